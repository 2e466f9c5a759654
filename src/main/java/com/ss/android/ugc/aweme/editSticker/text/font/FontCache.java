/*
 * Process-wide caches that FontManager shares, both keyed by font name. One maps names to font
 * models and the other to loaded typefaces. Both are concurrent maps, so null keys or values are
 * rejected.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class FontCache {
    public static final Map<String, FontModel> fontModels = new ConcurrentHashMap<>();
    public static final Map<String, Typeface> fontTypefaces = new ConcurrentHashMap<>();
    public static final FontCache INSTANCE = new FontCache();

    public static final Map<String, FontModel> getFontModels() {
        return fontModels;
    }

    public static final Map<String, Typeface> getFontTypefaces() {
        return fontTypefaces;
    }

}
