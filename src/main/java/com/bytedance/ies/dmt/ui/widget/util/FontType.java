package com.bytedance.ies.dmt.ui.widget.util;

/**
 * The font types of the design system's text.
 */
public final class FontType {
    public static final String REGULAR = "regular";
    public static final String MEDIUM = "medium";
    public static final String TITLE = "title";

    private FontType() {
    }
}
