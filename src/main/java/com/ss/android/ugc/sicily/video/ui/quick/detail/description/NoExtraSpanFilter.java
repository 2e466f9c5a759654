/*
 * Stateless SpanFilter singleton whose filter returns false for every TextExtraStruct, null
 * included, without reading it.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.description;

import com.ss.android.ugc.sicily.common.ui.text.MentionTextView;
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct;

import kotlin.Metadata;

@Metadata
public final class NoExtraSpanFilter implements MentionTextView.SpanFilter {
    public static final NoExtraSpanFilter INSTANCE = new NoExtraSpanFilter();

    @Override
    public final boolean filter(TextExtraStruct textExtraStruct) {
        return false;
    }
}
