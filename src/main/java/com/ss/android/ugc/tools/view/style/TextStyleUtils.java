/*
 * Reads styling attributes from a view's AttributeSet and applies them: a typeface and font
 * padding to a TextView, and a single-colour background shape built through
 * GradientDrawableBuilder. Typeface lookups go through TypefaceManager, whose provider and
 * fallback factory decide what comes back. Each attribute reader obtains its own TypedArray over a
 * fixed attribute list, reads one index and recycles it, returning Integer.MIN_VALUE or false when
 * the attribute is absent. The $default variants use a bit mask to replace one boolean argument
 * before delegating. Each public method first calls PatchProxy.proxy and returns its result when
 * it reports isSupported.
 */
package com.ss.android.ugc.tools.view.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.util.FontType;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class TextStyleUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Reads the boolean at index 1 of the three-attribute list, or false when it is absent;
     * applyTypefaceFromAttrs uses it as secondaryFlag when useShortAttrs is true.
     */
    public static final boolean readStyleFlagOne(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71766);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{2130968665, 2130968666, 2130968667});
        boolean value = array.getBoolean(1, false);
        // Recycling must come after the read, because the TypedArray can't be used once it has
        // been handed back.
        array.recycle();
        return value;
    }

    /**
     * Reads the boolean at index 2 of the three-attribute list, or false when it is absent;
     * applyTypefaceFromAttrs uses it as paddingFlag when useShortAttrs is true.
     */
    public static final boolean readStyleFlagTwo(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71764);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{2130968665, 2130968666, 2130968667});
        boolean value = array.getBoolean(2, false);
        array.recycle();
        return value;
    }

    /**
     * Returns the int at index 0 of the three-attribute list, or Integer.MIN_VALUE when it is
     * absent, which applyTypefaceFromAttrs treats as "no typeface id".
     */
    public static final int readIntAttrZero(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71775);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{2130968665, 2130968666, 2130968667});
        int value = array.getInt(0, Integer.MIN_VALUE);
        array.recycle();
        return value;
    }

    /**
     * Works like readIntAttrZero, but over the 26-attribute list that the later readers and the
     * drawable factories also use, and it reads index 7.
     */
    public static final int readIntAttrSeven(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71773);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        TypedArray array = view.getContext()
                .obtainStyledAttributes(attrs,
                new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
                2130969976, 2130969977, 2130969978});
        int value = array.getInt(7, Integer.MIN_VALUE);
        array.recycle();
        return value;
    }

    /**
     * Reads the boolean at index 9 of the 26-attribute list, or false when it is absent; it serves
     * as paddingFlag when useShortAttrs is false.
     */
    public static final boolean readFontPaddingFlag(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71772);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TypedArray array = view.getContext()
                .obtainStyledAttributes(attrs,
                new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
                2130969976, 2130969977, 2130969978});
        boolean value = array.getBoolean(9, false);
        array.recycle();
        return value;
    }

    /**
     * Reads the boolean at index 8 of the 26-attribute list, or false when it is absent; it serves
     * as secondaryFlag when useShortAttrs is false.
     */
    public static final boolean readSecondaryFlag(TextView view, AttributeSet attrs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, attrs}, null, patchRedirect, true, 71774);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TypedArray array = view.getContext()
                .obtainStyledAttributes(attrs,
                new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
                2130969976, 2130969977, 2130969978});
        boolean value = array.getBoolean(8, false);
        array.recycle();
        return value;
    }

    // Resolves the typeface from the view's attributes, falling back to the default typeface.
    public static final void applyTypefaceFromAttrs(TextView view, AttributeSet attrs, boolean useShortAttrs) {
        if (PatchProxy.proxy(new Object[]{view, attrs, Byte.valueOf(useShortAttrs ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 71767).isSupported) {
            return;
        }
        Typeface typeface;
        // With attrs null there is nothing to read, so the default typeface is used and font
        // padding is left as it was.
        if (attrs != null) {
            int typefaceId;
            // useShortAttrs selects the three-attribute list at index 0; otherwise the
            // 26-attribute list at index 7 is read.
            if (useShortAttrs) {
                typefaceId = readIntAttrZero(view, attrs);
            } else {
                typefaceId = readIntAttrSeven(view, attrs);
            }
            // MIN_VALUE means the attribute was absent. A present id goes to the provider, which
            // may still return null, and that null is not replaced by the default typeface.
            if (typefaceId != Integer.MIN_VALUE) {
                typeface = TypefaceManager.getTypefaceForResId(typefaceId);
            } else {
                typeface = TypefaceManager.getDefaultTypeface();
            }
        } else {
            typeface = TypefaceManager.getDefaultTypeface();
        }
        if (attrs != null) {
            // Each flag read obtains and recycles its own TypedArray, so this block parses the
            // attributes two more times.
            boolean paddingFlag = useShortAttrs ? readStyleFlagTwo(view, attrs) : readFontPaddingFlag(view, attrs);
            boolean secondaryFlag = useShortAttrs ? readStyleFlagOne(view, attrs) : readSecondaryFlag(view, attrs);
            // Font padding is only ever switched on here, never off. For example, a null typeface
            // with secondaryFlag false takes the second branch and turns padding on, while a found
            // typeface with paddingFlag false leaves padding unchanged.
            if (typeface != null && paddingFlag) {
                view.setIncludeFontPadding(true);
            } else if (typeface == null && !secondaryFlag) {
                view.setIncludeFontPadding(true);
            }
        }
        // A null typeface, which comes from an unset provider or factory, leaves the view's
        // current typeface in place.
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /**
     * Looks up the FontType.MEDIUM typeface by name through TypefaceManager; it gets null when no
     * provider is set or the provider has no match.
     */
    public static final void applyMediumFont(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 71763).isSupported) {
            return;
        }
        Typeface mediumTypeFace = TypefaceManager.getTypefaceForName(FontType.MEDIUM);
        if (mediumTypeFace != null) {
            view.setTypeface(mediumTypeFace);
        } else {
            // Fall back to a bold style of the current typeface.
            view.setTypeface(view.getTypeface(), 1);
        }
    }

    /**
     * Returns null when context is null or the resolved enabled flag is false, and otherwise a
     * drawable filled with a single colour. The attribute at index 2 overrides the enabled
     * argument, so the argument only counts when that attribute is absent or attrs is null.
     */
    public static final GradientDrawable createGradientDrawable(Context context, AttributeSet attrs, boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attrs, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, null,
                patchRedirect, true, 71776);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        if (context == null) {
            return null;
        }
        // The default colour, used when attrs is null or the colour attribute at index 0 is
        // absent.
        int color = context.getResources().getColor(R.color.text_style_default);
        boolean isCircle;
        float cornerRadius;
        boolean topCornersOnly;
        if (attrs != null) {
            // Colour (index 0), circle flag (1), enabled (2), radius (15) and top-corners flag
            // (25) all come from this one TypedArray, which is recycled before any building
            // starts.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                    2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                    2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
                    2130969976, 2130969977, 2130969978});
            isCircle = array.getBoolean(1, false);
            cornerRadius = array.getDimension(15, 0.0F);
            topCornersOnly = array.getBoolean(25, false);
            color = array.getColor(0, color);
            enabled = array.getBoolean(2, enabled);
            array.recycle();
        } else {
            isCircle = false;
            cornerRadius = 0.0F;
            topCornersOnly = false;
        }
        if (enabled) {
            // The stroke reuses the fill colour with width 0.
            GradientDrawableBuilder builder = GradientDrawableBuilder.builder.build().setColor(color).setStroke(color, 0);
            if (isCircle) {
                // 1 is GradientDrawable.OVAL, so circles skip all corner settings.
                builder.setShape(1);
            } else {
                // 0 is GradientDrawable.RECTANGLE, which is the only shape here that takes corner
                // radii.
                builder.setShape(0);
                if (topCornersOnly) {
                    // GradientDrawable reads eight values as x,y pairs for top-left, top-right,
                    // bottom-right and bottom-left. A radius of 12 gives {12,12,12,12,0,0,0,0},
                    // which rounds only the two top corners.
                    builder.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F});
                } else {
                    builder.setCornerRadius(cornerRadius);
                }
            }
            return builder.build();
        }
        return null;
    }

    /**
     * Uses the same attribute handling and null cases as createGradientDrawable but returns the
     * configured builder without building it, so callers can change further settings before
     * calling build().
     */
    public static final GradientDrawableBuilder createGradientBuilder(Context context, AttributeSet attrs, boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attrs, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, null,
                patchRedirect, true, 71778);
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        if (context == null) {
            return null;
        }
        int color = context.getResources().getColor(R.color.text_style_default);
        boolean isCircle;
        float cornerRadius;
        boolean topCornersOnly;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959,
                    2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                    2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
                    2130969976, 2130969977, 2130969978});
            isCircle = array.getBoolean(1, false);
            cornerRadius = array.getDimension(15, 0.0F);
            topCornersOnly = array.getBoolean(25, false);
            color = array.getColor(0, color);
            enabled = array.getBoolean(2, enabled);
            array.recycle();
        } else {
            isCircle = false;
            cornerRadius = 0.0F;
            topCornersOnly = false;
        }
        if (enabled) {
            GradientDrawableBuilder builder = GradientDrawableBuilder.builder.build().setColor(color).setStroke(color, 0);
            if (isCircle) {
                builder.setShape(1);
            } else {
                builder.setShape(0);
                if (topCornersOnly) {
                    builder.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F});
                } else {
                    builder.setCornerRadius(cornerRadius);
                }
            }
            return builder;
        }
        return null;
    }

    /**
     * Returns null for null input. mutate() runs before the filter so that the tint lands on this
     * drawable's own state and not on state shared with other drawables from the same resource;
     * SRC_IN keeps the drawable's alpha and replaces its colour with color.
     */
    public static final Drawable tintDrawable(Drawable drawable, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable, Integer.valueOf(color)}, null, patchRedirect, true, 71777);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if (drawable == null) {
            return drawable;
        }
        Drawable mutated = drawable.mutate();
        mutated.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return mutated;
    }

    public static GradientDrawable createGradientDrawable$default(Context context, AttributeSet attributeSet, boolean enabled, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attributeSet, Byte.valueOf(enabled ? (byte) 1 : (byte) 0),
                Integer.valueOf(mask), marker}, null, patchRedirect, true, 71770);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        // Bit 4 of mask forces enabled to true whatever was passed: mask 4 with enabled false
        // calls createGradientDrawable(..., true), while mask 0 keeps false.
        return createGradientDrawable(context, attributeSet, (mask & 4) != 0 ? true : enabled);
    }

    public static GradientDrawableBuilder createGradientBuilder$default(Context context, AttributeSet attributeSet, boolean enabled, int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attributeSet, Byte.valueOf(enabled ? (byte) 1 : (byte) 0),
                Integer.valueOf(mask), marker}, null, patchRedirect, true, 71769);
        if (result.isSupported) {
            return (GradientDrawableBuilder) result.result;
        }
        // Same mask rule as createGradientDrawable$default: bit 4 forces enabled to true before
        // delegating to createGradientBuilder.
        return createGradientBuilder(context, attributeSet, (mask & 4) != 0 ? true : enabled);
    }

    public static void applyTypefaceFromAttrs$default(TextView textView, AttributeSet attributeSet, boolean useShortAttrs, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{textView, attributeSet, Byte.valueOf(useShortAttrs ? (byte) 1 : (byte) 0), Integer.valueOf(mask), marker}, null, patchRedirect,
                true, 71771).isSupported) {
            return;
        }
        // Bit 2 of mask forces useShortAttrs to false, which selects the 26-attribute list; mask 0
        // keeps the value that was passed.
        applyTypefaceFromAttrs(textView, attributeSet, (mask & 2) != 0 ? false : useShortAttrs);
    }
}
