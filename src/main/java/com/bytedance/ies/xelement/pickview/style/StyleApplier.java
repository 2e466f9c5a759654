/*
 * Delivers parsed style pairs to views through listener interfaces. Each apply method looks up its
 * fixed keys in the (key, value) list. It calls the matching setter only when a key is present, so
 * styles that are missing leave the view unchanged. The border, text and size setters are called
 * in a fixed order, for example width before color.
 */
package com.bytedance.ies.xelement.pickview.style;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StyleApplier {

    public static final StyleApplier INSTANCE = new StyleApplier();

    public final void applyBorderStyle(List<Pair<String, String>> styleMap, BorderStyleListener view) {
        String width = findStyleValue(styleMap, StyleKeys.getBorderWidth());
        if (width != null) {
            view.setBorderWidth(width);
        }

        String color = findStyleValue(styleMap, StyleKeys.getBorderColor());
        if (color != null) {
            view.setBorderColor(color);
        }
    }

    public final void applyTextStyle(List<Pair<String, String>> styleMap, TextStyleListener view) {
        String fontSize = findStyleValue(styleMap, StyleKeys.getFontSize());
        if (fontSize != null) {
            view.setFontSize(fontSize);
        }

        String color = findStyleValue(styleMap, StyleKeys.getColor());
        if (color != null) {
            view.setColor(color);
        }

        String fontWeight = findStyleValue(styleMap, StyleKeys.getFontWeight());
        if (fontWeight != null) {
            view.setFontWeight(fontWeight);
        }

    }

    public final void applySizeStyle(List<Pair<String, String>> styleMap, SizeStyleListener styleParamsListener) {
        String height = findStyleValue(styleMap, StyleKeys.getHeight());
        if (height != null) {
            styleParamsListener.setHeight(height);
        }

        String foreground = findStyleValue(styleMap, StyleKeys.getForeground());
        if (foreground != null) {
            styleParamsListener.setForeground(foreground);
        }
    }

    /**
     * This is a linear scan that returns the value of the first pair whose key equals the given
     * key, or null if there is none. For duplicate keys, the first one wins: [("color","red"),
     * ("color","blue")] gives "red".
     */
    private final String findStyleValue(List<Pair<String, String>> styleMap, String key) {
        Iterator<Pair<String, String>> iterator = styleMap.iterator();
        Pair<String, String> element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
            if (Intrinsics.areEqual(element.getFirst(), key)) {
                break;
            }
        } while (true);

        return element != null ? element.getSecond() : null;
    }
}
