// Stand-in for the Smaato SDK's RegistryXmlParser (the SDK itself is not part of this project).
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.fi.NonNullConsumer;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Serves what was loaded into it: parseClass hands the result registered for the element name,
 * parseString the next queued text, or the next queued exception to the error consumer.
 * Reading what was never loaded throws IllegalStateException.
 */
public class RegistryXmlParser {

    private final Map<String, ParseResult<?>> results = new HashMap<>();
    private final Queue<Object> strings = new ArrayDeque<>();

    public RegistryXmlParser registerResult(String name, ParseResult<?> result) {
        results.put(name, result);
        return this;
    }

    public RegistryXmlParser addString(String value) {
        strings.add(value);
        return this;
    }

    public RegistryXmlParser addError(Exception error) {
        strings.add(error);
        return this;
    }

    public void parseString(Consumer<String> valueConsumer, Consumer<Exception> errorConsumer) {
        Object next = strings.poll();
        if (next == null) {
            throw new IllegalStateException("No string queued");
        } else if (next instanceof Exception) {
            errorConsumer.accept((Exception) next);
        } else {
            valueConsumer.accept((String) next);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void parseClass(String name, NonNullConsumer<ParseResult<T>> resultConsumer) {
        ParseResult<T> result = (ParseResult<T>) results.get(name);
        if (result == null) {
            throw new IllegalStateException("No result registered for " + name);
        }
        resultConsumer.accept(result);
    }
}
