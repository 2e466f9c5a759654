/*
 * Keeps a text view's size inside a minimum and a maximum taken from its starting size or from
 * layout attributes. The constructor reads the inflated size in dp and sp, takes the maximum from
 * TextSizeMapper or an attribute and the minimum from the sp size or an attribute, then hands them
 * to setAutoSizeRange. That method stores both bounds in pixels, resizes text that falls outside
 * them and caps the extra line spacing. Later setTextSize calls convert to pixels and clamp into
 * the stored range. While fontManagerEnabled is true the constructor sets no range and setTextSize
 * does nothing.
 */
package com.ss.android.ugc.sicily.common.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.base.Typography;

import kotlin.Metadata;

@Metadata
public class AutoSizeTextView extends AppCompatTextView {
    public static ChangeQuickRedirect quickRedirect;
    public boolean fontManagerEnabled;
    /**
     * Only stored and returned by its accessors here; starts at Font130.
     */
    public Typography.FontLevel maxLevel = Typography.FontLevel.Font130;
    /**
     * Pixel bounds written by setAutoSizeRange; both are 0 until it runs.
     */
    public float maxTextSize;
    public float minTextSize;

    public final boolean getFontManagerEnable() {
        return this.fontManagerEnabled;
    }

    public AutoSizeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!this.fontManagerEnabled) {
            // The sp value has the font scale divided out, so it can be looked up in the mapper's
            // table. E.g. 42 px at density 3 and font scale 1 gives 14 sp, which mapFontSize turns
            // into a maximum of 18.
            float textSizeDp = TextSizeUtils.dpFromPx(getTextSize());
            float textSizeSp = TextSizeUtils.spFromPx(getTextSize());
            float maxSize = TextSizeMapper.INSTANCE.mapFontSize(textSizeSp);
            float minSize;
            if (attributeSet != null) {
                // Index 1 holds the maximum size, index 2 the minimum size.
                TypedArray typedArray = context.getResources()
                        .obtainAttributes(attributeSet, new int[]{2130969085, 2130969416, 2130969426});
                // Attributes override the defaults; a missing one falls back to the mapped maximum
                // or the current sp size.
                maxSize = typedArray.getFloat(1, TextSizeMapper.INSTANCE.mapFontSize(textSizeSp));
                minSize = typedArray.getFloat(2, textSizeSp);
                try {
                    // A failure while recycling is swallowed, so construction still finishes.
                    typedArray.recycle();
                } catch (Exception e) {
                    // ignored
                }
            } else {
                minSize = textSizeSp;
            }
            // The current dp size goes in as currentSize, so setAutoSizeRange checks it against
            // these bounds.
            setAutoSizeRange(maxSize, minSize, textSizeDp, textSizeSp);
        }
    }

    /**
     * Returns size unchanged inside [minTextSize, maxTextSize], maxTextSize when above it and
     * minTextSize otherwise, NaN included because both comparisons fail. E.g. with a range of
     * 30..60 px, 75 gives 60 and 20 gives 30.
     */
    private final float clampTextSize(float size) {
        float min = this.minTextSize;
        float max = this.maxTextSize;
        if (size >= min && size <= max) {
            return size;
        }
        float clamped = this.maxTextSize;
        if (!(size > clamped)) {
            clamped = this.minTextSize;
        }
        return clamped;
    }

    public final Typography.FontLevel getMaxLevel() {
        return this.maxLevel;
    }

    public final void setMaxLevel(Typography.FontLevel fontLevel) {
        if (PatchProxy.proxy(new Object[]{fontLevel}, this, quickRedirect, false, 48960).isSupported) {
            return;
        }
        this.maxLevel = fontLevel;
    }

    public AutoSizeTextView(Context context) {
        this(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void setTextSize(int unit, float size) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(unit), Float.valueOf(size)}, this, quickRedirect, false, 48961).isSupported && !this.fontManagerEnabled) {
            // Units: 0 = px, 1 = dip, 2 = sp.
            if (unit != 0) {
                if (unit != 1) {
                    if (unit != 2) {
                        // Other units such as pt, in and mm are applied first, then corrected by
                        // reading back the resulting pixel size.
                        super.setTextSize(unit, size);
                        if (getTextSize() > this.maxTextSize) {
                            super.setTextSize(0, this.maxTextSize);
                        } else if (getTextSize() < this.minTextSize) {
                            super.setTextSize(0, this.minTextSize);
                        }
                        return;
                    }
                    // The sp path applies the system font scale through spToPxCompat before
                    // clamping.
                    super.setTextSize(0, clampTextSize(TextSizeUtils.spToPxCompat(size)));
                    return;
                }
                super.setTextSize(0, clampTextSize(TextSizeUtils.dpToPxCompat(size)));
                return;
            }
            super.setTextSize(0, clampTextSize(size));
        }
    }

    /**
     * Treats maxSize and minSize as dp and stores them converted to pixels. The range test
     * compares currentSize with the unconverted bounds, while the resize uses the pixel bounds.
     * Extra line spacing above zero is kept while it lies between its sp value and
     * getLineSpacingFor of that value. Otherwise it is replaced by the cap when above it and by
     * the sp value when below, then converted back with a multiplier of 1.
     */
    public final void setAutoSizeRange(float maxSize, float minSize, float currentSize, float currentSpSize) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(maxSize), Float.valueOf(minSize), Float.valueOf(currentSize), Float.valueOf(currentSpSize)}, this, quickRedirect, false, 48962).isSupported) {
            if (currentSize < 0.0f) {
                TextSizeUtils.dpFromPx(getTextSize());
                TextSizeUtils.spFromPx(getTextSize());
            }
            this.maxTextSize = TextSizeUtils.dpToPxCompat(maxSize);
            this.minTextSize = TextSizeUtils.dpToPxCompat(minSize);
            if (!(currentSize >= minSize) || !(currentSize <= maxSize)) {
                float clampedSize;
                if (currentSize > maxSize) {
                    clampedSize = this.maxTextSize;
                } else {
                    clampedSize = this.minTextSize;
                }
                // A bound passed as pixels comes through clampTextSize unchanged, since it equals
                // an end of the range.
                setTextSize(0, clampedSize);
            }
            float dpFromPx = TextSizeUtils.dpFromPx(getLineSpacingExtra());
            float spFromPx = TextSizeUtils.spFromPx(getLineSpacingExtra());
            if (dpFromPx > 0.0f) {
                float lineSpacingFor = TextSizeMapper.INSTANCE.getLineSpacingFor(spFromPx);
                if (!(dpFromPx >= spFromPx) || !(dpFromPx <= lineSpacingFor)) {
                    setLineSpacing(TextSizeUtils.dpToPxCompat(dpFromPx > lineSpacingFor ? lineSpacingFor : spFromPx), 1.0f);
                }
            }
        }
    }
}
