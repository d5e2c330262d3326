/*
 * Receives the parse result for one Category element and splits it into a shared list of
 * categories and a shared list of errors; each call per element can grow both lists.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Category;

import java.util.List;

public final class CategoryConsumer implements NonNullConsumer<ParseResult<Category>> {
    @NonNull
    public final List<Category> categories;
    @NonNull
    public final List<ParseError> errors;


    public CategoryConsumer(@NonNull List<Category> categories, @NonNull List<ParseError> errors) {
        this.categories = categories;
        this.errors = errors;
    }

    @Override
    public void accept(@NonNull ParseResult<Category> result) {
        // A null value is skipped so categories holds only parsed entries, while the errors are
        // still kept, since a failed Category may carry the reason.
        if (result.value != null) {
            categories.add(result.value);
        }
        errors.addAll(result.errors);
    }
}
