package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

/**
 * The width cache every RichTextLayout starts with, shared by all of them.
 */
public final class WidthCaches {
    public static final CharWidthCache DEFAULT = new CharWidthCache();

    private WidthCaches() {
    }
}
