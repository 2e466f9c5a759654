/*
 * String constants for the style keys that the parser accepts and the applier looks up, with
 * static getters that return them.
 */
package com.bytedance.ies.xelement.pickview.style;

import kotlin.Metadata;

@Metadata
public final class StyleKeys {
    public static final String COLOR = "color";

    public static final String FONT_SIZE = "font-size";

    public static final String FONT_WEIGHT = "font-weight";

    public static final String BORDER_WIDTH = "border-width";

    public static final String BORDER_COLOR = "border-color";

    public static final String HEIGHT = "height";

    public static final String FOREGROUND = "foreground";

    public static final String getColor() {
        return COLOR;
    }

    public static final String getFontSize() {
        return FONT_SIZE;
    }

    public static final String getFontWeight() {
        return FONT_WEIGHT;
    }

    public static final String getBorderWidth() {
        return BORDER_WIDTH;
    }

    public static final String getBorderColor() {
        return BORDER_COLOR;
    }

    public static final String getHeight() {
        return HEIGHT;
    }

    public static final String getForeground() {
        return FOREGROUND;
    }
}
