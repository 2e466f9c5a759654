package com.ss.android.ugc.aweme.im.sdk.chat.model;

import android.graphics.Typeface;

/**
 * Turns the "font_weight" of a rich text style into a Typeface style: weight 2 is bold (the
 * weight mentions are sent with), any other weight is regular.
 */
public final class FontWeightConverter {
    public static final int FONT_WEIGHT_BOLD = 2;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final int toTypefaceStyle(int fontWeight) {
            return fontWeight == FONT_WEIGHT_BOLD ? Typeface.BOLD : Typeface.NORMAL;
        }
    }
}
