/*
 * A seek bar whose thumb, track and text colour are built in code from its XML attributes rather
 * than taken from the theme. The track is a LayerDrawable: a round-rect background with a
 * ClipDrawable holding a second round rect on top. The clipDrawable field links the two methods:
 * initFromAttributes creates it, and setProgress keeps its level matched to the progress. Every
 * constructor ends in the three-argument one, which runs initFromAttributes after the superclass
 * is set up. Each method first asks PatchProxy and returns early when it reports the call as
 * supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.tools.view.DrawableFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackSeekBar extends FilterBeautySeekBar {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until initFromAttributes runs, which happens only after the superclass constructor, so
     * setProgress must tolerate null.
     */
    public ClipDrawable clipDrawable;
    /**
     * Opaque white, the default thumb colour and the RGB base of the dimmed text colour.
     */
    public final int baseColor = Color.parseColor("#FFFFFFFF");

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public void setProgress(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 60126).isSupported) {
            return;
        }
        super.setProgress(i);
        ClipDrawable clipDrawable = this.clipDrawable;
        if (clipDrawable != null) {
            // ClipDrawable levels run from 0 to 10000, so progress is scaled against max; for
            // example, progress 30 of max 100 gives level 3000, showing 30% of the fill.
            clipDrawable.setLevel((i * 10000) / getMax());
        }
    }

    private final void initFromAttributes(Context context, AttributeSet attributeSet) {
        if (PatchProxy.proxy(new Object[]{context, attributeSet}, this, patchRedirect, false, 60129).isSupported) {
            return;
        }
        // Default colour for the background track layer, which attribute index 0 can override.
        int color = getResources().getColor(2131100755);
        int thumbColor = this.baseColor;
        int trackSize;
        int thumbWidth;
        int thumbHeight;
        boolean dimText;
        if (attributeSet != null) {
            // The getDimension, getBoolean, getColor and getDrawable calls below index positions
            // in this array, not attribute ids, so reordering the array changes what each call
            // reads.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                    new int[]{2130968686, 2130968706, 2130968785, 2130968863, 2130969004, 2130969074, 2130969108,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130969203, 2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969230,
                    2130969248, 2130969324, 2130969344, 2130969445, 2130969456, 2130969462, 2130969466, 2130969490,
                    2130969491, 2130969610, 2130969634, 2130969636, 2130969661, 2130969662, 2130969798, 2130969870,
                    2130969879, 2130969883, 2130969887, 2130969888, 2130969890, 2130969897, 2130969917, 2130969934,
                    2130969980, 2130969988, 2130969989});
            trackSize = (int) obtainStyledAttributes.getDimension(32, 0.0f);
            thumbWidth = (int) obtainStyledAttributes.getDimension(44, 0.0f);
            thumbHeight = (int) obtainStyledAttributes.getDimension(43, 0.0f);
            dimText = obtainStyledAttributes.getBoolean(38, false);
            color = obtainStyledAttributes.getColor(0, color);
            thumbColor = obtainStyledAttributes.getColor(42, thumbColor);
            Drawable drawable = obtainStyledAttributes.getDrawable(41);
            // The array is recycled only after every value is read, including the drawable, which
            // stays usable after recycle.
            obtainStyledAttributes.recycle();
            // An explicit thumb drawable attribute wins; otherwise an oval in thumbColor sized
            // thumbWidth by thumbHeight is used, and both sizes default to 0.
            if (drawable != null) {
                setThumb(drawable);
            } else {
                setThumb(DrawableFactory.createSizedOval(thumbColor, thumbColor, 0, thumbWidth, thumbHeight));
            }
        } else {
            // Without attributes, all sizes are zero, the thumb is a 0 by 0 white oval and the
            // text is not dimmed.
            trackSize = 0;
            thumbHeight = 0;
            thumbWidth = 0;
            dimText = false;
            setThumb(DrawableFactory.createSizedOval(thumbColor, thumbColor, 0, thumbWidth, thumbHeight));
        }
        // A split track leaves a gap in the track around the thumb instead of drawing under it.
        setSplitTrack(true);
        int color2 = getResources().getColor(R.color.music_ui_pack_text);
        Drawable createRoundRect = DrawableFactory.createRoundRect(color2, color2, 0, trackSize);
        // Gravity 8388611 is Gravity.START and orientation 1 is ClipDrawable.HORIZONTAL, so the
        // fill grows from the start edge as the level rises.
        this.clipDrawable = new ClipDrawable(createRoundRect, 8388611, 1);
        // Any setProgress calls made before this point found clipDrawable null, so the level is
        // set here from the current progress.
        this.clipDrawable.setLevel((getProgress() * 10000) / getMax());
        // Layer order matters: the full-width background is drawn first and the clipped fill over
        // it.
        Drawable[] drawableArr = {DrawableFactory.createRoundRect(color, color, 0, trackSize), this.clipDrawable};
        setProgressDrawable(new LayerDrawable(drawableArr));
        // The mask keeps the RGB of baseColor and the OR sets the alpha byte to 0x80.
        if (dimText) {
            // Base color at half opacity
            setTextColor((this.baseColor & 16777215) | -2147483648);
        }
    }

    // Kotlin default-arguments constructor: bit 2 defaults the attribute set, bit 4 the style.
    public MusicUIPackSeekBar(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        // Unlike the layouts in this package, the default style here is the platform seekBarStyle,
        // not 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? android.R.attr.seekBarStyle : i);
    }

    public MusicUIPackSeekBar(Context context) {
        this(context, null, 0, 6, null);
    }

    public MusicUIPackSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MusicUIPackSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs after super so that getProgress and getMax already hold the values the superclass
        // applied.
        initFromAttributes(context, attributeSet);
    }
}
