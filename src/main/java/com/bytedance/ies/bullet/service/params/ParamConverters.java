/*
 * Holds one class-keyed registry for each of UIColor, StatusBarStyle, ActionType, ThemeMode and
 * PanelPosition. During class initialization it fills each registry with a reader and a writer for
 * three carriers: Uri with Uri.Builder, Map, and Bundle. Readers are registered through setter and
 * writers through mapper. Every UIColor reader sends its text through parseColor, which accepts
 * named colors and 3, 6 or 8 digit hex, with or without a leading #.
 */
package com.bytedance.ies.bullet.service.params;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ParamConverters {
    /**
     * Exact, case-sensitive names mapped to hex text. It is assigned in the static block after
     * registration, so it stays null until class initialization finishes.
     */
    public static final Map<String, String> NAMED_COLORS;
    public static final ParamConverters INSTANCE = new ParamConverters();
    public static final ParamAccessor<UIColor> colorRegistry = new ClassKeyedRegistry<>(UIColor.class);
    public static final ParamAccessor<StatusBarStyle> intRegistry = new ClassKeyedRegistry<>(StatusBarStyle.class);
    public static final ParamAccessor<ActionType> stringRegistry = new ClassKeyedRegistry<>(ActionType.class);
    public static final ParamAccessor<ThemeMode> uriRegistry = new ClassKeyedRegistry<>(ThemeMode.class);
    public static final ParamAccessor<PanelPosition> textRegistry = new ClassKeyedRegistry<>(PanelPosition.class);

    static {
        // This runs after INSTANCE and the registry fields are initialized, since the register
        // methods read those fields. Nothing here may call parseColor, because parseColor needs
        // NAMED_COLORS, which is assigned below.
        INSTANCE.registerUriConverters();
        INSTANCE.registerMapConverters();
        INSTANCE.registerBundleConverters();
        Map<String, String> namedColors = new LinkedHashMap<>();
        namedColors.put("white", "#FFFFFFFF");
        namedColors.put("black", "#FF000000");
        namedColors.put("transparent", "#00000000");
        NAMED_COLORS = namedColors;
    }

    public final ParamAccessor<UIColor> getColorRegistry() {
        return colorRegistry;
    }

    public final ParamAccessor<ActionType> getStringRegistry() {
        return stringRegistry;
    }

    public final ParamAccessor<ThemeMode> getUriRegistry() {
        return uriRegistry;
    }

    public final ParamAccessor<PanelPosition> getTextRegistry() {
        return textRegistry;
    }

    /**
     * Readers take a Uri while writers take a Uri.Builder, so each type is registered under two
     * different classes.
     */
    private final void registerUriConverters() {
        colorRegistry.setter(Uri.class, new UriColorReader());
        colorRegistry.mapper(Uri.Builder.class, new UriColorWriter());
        intRegistry.setter(Uri.class, new UriIntReader());
        intRegistry.mapper(Uri.Builder.class, new UriIntWriter());
        stringRegistry.setter(Uri.class, new UriStringReader());
        stringRegistry.mapper(Uri.Builder.class, new UriStringWriter());
        uriRegistry.setter(Uri.class, new UriUriReader());
        uriRegistry.mapper(Uri.Builder.class, new UriUriWriter());
        textRegistry.setter(Uri.class, new UriTextReader());
        textRegistry.mapper(Uri.Builder.class, new UriTextWriter());
    }

    private final void registerMapConverters() {
        // The raw Class cast is needed because Map.class cannot carry the Map<String, ?> type
        // arguments that the converters use.
        colorRegistry.setter((Class) Map.class, new MapColorReader());
        colorRegistry.mapper((Class) Map.class, new MapColorWriter());
        intRegistry.setter((Class) Map.class, new MapIntReader());
        intRegistry.mapper((Class) Map.class, new MapIntWriter());
        stringRegistry.setter((Class) Map.class, new MapStringReader());
        stringRegistry.mapper((Class) Map.class, new MapStringWriter());
        uriRegistry.setter((Class) Map.class, new MapUriReader());
        uriRegistry.mapper((Class) Map.class, new MapUriWriter());
        textRegistry.setter((Class) Map.class, new MapTextReader());
        textRegistry.mapper((Class) Map.class, new MapTextWriter());
    }

    private final void registerBundleConverters() {
        colorRegistry.setter(Bundle.class, new BundleColorReader());
        colorRegistry.mapper(Bundle.class, new BundleColorWriter());
        intRegistry.setter(Bundle.class, new BundleIntReader());
        intRegistry.mapper(Bundle.class, new BundleIntWriter());
        stringRegistry.setter(Bundle.class, new BundleStringReader());
        stringRegistry.mapper(Bundle.class, new BundleStringWriter());
        uriRegistry.setter(Bundle.class, new BundleUriReader());
        uriRegistry.mapper(Bundle.class, new BundleUriWriter());
        textRegistry.setter(Bundle.class, new BundleTextReader());
        textRegistry.mapper(Bundle.class, new BundleTextWriter());
    }

    /**
     * Moves the last two characters to the front, so 8-digit RRGGBBAA text becomes AARRGGBB, e.g.
     * "11223344" becomes "44112233". Other lengths pass through unchanged.
     */
    private final String normalizeArgbHex(String value) {
        if(value.length() != 8) {
            return value;
        }
        return kotlin.text.StringsKt.takeLast(value, 2) + kotlin.text.StringsKt.dropLast(value, 2);
    }

    /**
     * Doubles each of the three digits behind an opaque FF alpha, e.g. "f0a" becomes "FFff00aa".
     * Other lengths pass through unchanged.
     */
    private final String expandShortHex(String value) {
        if(value.length() != 3) {
            return value;
        }
        return "FF" + value.charAt(0) + value.charAt(0) + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2);
    }

    /**
     * Returns UIColor(-2) for any text that matches no branch or that throws while parsing, e.g.
     * when Color.parseColor meets non-hex digits.
     */
    public final UIColor parseColor(String value) {
        UIColor invalidColor = new UIColor(-2);
        try {
            // Named colors are checked before the # is stripped and before the length switch, so
            // "black" never reaches hex parsing.
            if(ParamConverters.NAMED_COLORS.keySet().contains(value)) {
                return new UIColor(Color.parseColor(ParamConverters.NAMED_COLORS.get(value)));
            }
            // Only one leading # is dropped, so "#f00" becomes "f00" and then "#FFff0000".
            if(kotlin.text.StringsKt.startsWith(value, "#", false)) {
                value = kotlin.text.StringsKt.drop(value, 1);
            }
            switch(value.length()) {
            case 3:
                return new UIColor(Color.parseColor("#" + expandShortHex(value)));
            case 6:
                // Six digits get an opaque FF alpha, so "00ff00" becomes "#FF00ff00".
                return new UIColor(Color.parseColor("#FF" + value));
            case 8:
                // Eight digits are read as RGBA and reordered, so "#11223344" becomes "#44112233".
                return new UIColor(Color.parseColor("#" + normalizeArgbHex(value)));
            }
        }
        catch(Exception e) {
            // The exception is printed and swallowed, and control falls through to the invalid
            // color.
            e.printStackTrace();
        }
        return invalidColor;
    }
}
