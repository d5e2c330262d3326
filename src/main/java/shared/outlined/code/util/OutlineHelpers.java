package shared.outlined.code.util;

import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

/**
 * Error-list steps shared by the VAST parse consumers.
 */
public final class OutlineHelpers {

    private OutlineHelpers() {
    }

    /** Appends source to target; every caller passes target again as the unused second list. */
    public static void addErrors(List<ParseError> target, List<ParseError> unused, List<ParseError> source) {
        target.addAll(source);
    }

    /** Adds one error for elementName whose cause wraps the original exception under message. */
    public static void addParseError(String message, Exception cause, String elementName, List<ParseError> errors) {
        errors.add(ParseError.buildFrom(elementName, new Exception(message, cause)));
    }
}
