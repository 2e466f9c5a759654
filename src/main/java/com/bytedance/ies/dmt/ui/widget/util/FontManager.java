package com.bytedance.ies.dmt.ui.widget.util;

import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Gives text views the typeface of their font type: from the layout's "fontType" attribute, or
 * set in code.
 */
public final class FontManager {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final FontManager INSTANCE = new FontManager();

    private FontManager() {
    }

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * Applies the layout's font type, if it names one.
     */
    public void applyFont(TextView view, AttributeSet attrs) {
        String font = attrs == null ? null : attrs.getAttributeValue(APP_NAMESPACE, "fontType");
        if (font != null) {
            setFontType(view, font);
        }
    }

    /**
     * The typeface of a font type; null for a name that is no font type.
     */
    public Typeface getTypeface(String font) {
        if (FontType.MEDIUM.equals(font)) {
            return Typeface.create("sans-serif-medium", Typeface.NORMAL);
        } else if (FontType.TITLE.equals(font)) {
            return Typeface.create("sans-serif", Typeface.BOLD);
        } else if (FontType.REGULAR.equals(font)) {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return null;
    }

    public void setFontType(TextView view, String font) {
        if (FontType.MEDIUM.equals(font)) {
            view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else if (FontType.TITLE.equals(font)) {
            view.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
        } else if (FontType.REGULAR.equals(font)) {
            view.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        }
    }
}
