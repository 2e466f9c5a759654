package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import java.util.HashMap;

/**
 * Punctuation blank widths measured by RichTextLayout, kept per text size so later layouts of the
 * same size skip measuring them again.
 */
public final class CharWidthCache {
    private final HashMap<Float, HashMap<Character, Float>> widthsBySize = new HashMap<>();

    /**
     * The widths stored for this text size, or null when none are.
     */
    public synchronized HashMap<Character, Float> get(float textSize) {
        return widthsBySize.get(textSize);
    }

    public synchronized void put(float textSize, HashMap<Character, Float> widths) {
        widthsBySize.put(textSize, widths);
    }
}
