// Stand-in for the Smaato SDK's IconClicksConsumer (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.IconClicks;

import java.util.List;

/**
 * Sets the Icon's IconClicks from a parse result, null included, and merges its errors.
 */
public final class IconClicksConsumer implements NonNullConsumer<ParseResult<IconClicks>> {

    public final Icon.Builder iconBuilder;
    public final List<ParseError> errors;

    public IconClicksConsumer(Icon.Builder iconBuilder, List<ParseError> errors) {
        this.iconBuilder = iconBuilder;
        this.errors = errors;
    }

    @Override
    public void accept(ParseResult<IconClicks> result) {
        iconBuilder.setIconClicks(result.value);
        errors.addAll(result.errors);
    }
}
