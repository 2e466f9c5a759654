package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import android.text.style.ImageSpan;

import kotlin.ranges.IntRange;

/**
 * One image span of a RichTextLayout's text, laid out as a single item: the chars it covers (range
 * is inclusive, in the layout's text) and the span that measures and draws it.
 */
public final class SpanItem {
    public final String text;
    public final IntRange range;
    public final ImageSpan span;

    public SpanItem(String text, IntRange range, ImageSpan span) {
        this.text = text;
        this.range = range;
        this.span = span;
    }

    public final int getStart() {
        return range.getFirst();
    }

    /**
     * Exclusive end, one past the last covered char.
     */
    public final int getEnd() {
        return range.getLast() + 1;
    }

    public final int getLength() {
        return getEnd() - getStart();
    }
}
