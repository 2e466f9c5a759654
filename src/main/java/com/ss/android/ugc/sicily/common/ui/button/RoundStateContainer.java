/*
 * A rounded, clickable frame for arbitrary child views. It uses the same drawables as the text
 * button: a selected/normal background state list and a pressed-mask foreground state list,
 * recolored in place by the setters and rounded by a shared cornerRadius. It reads the same styled
 * attribute array as RoundStateButton, but here index 0 is the id of a child text view.
 * onFinishInflate looks up that child and makes its text fake-bold.
 */
package com.ss.android.ugc.sicily.common.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class RoundStateContainer extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    public final GradientDrawable defaultMask;
    public final GradientDrawable normalBackground;
    public final GradientDrawable pressedMask;
    public final int[] pressedState;
    public final GradientDrawable selectedBackground;
    public final int[] selectedState;
    public float cornerRadius;
    /**
     * -1 means no child id was given, which skips the bold step.
     */
    public int textViewId;

    private final void updateCornerRadius() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 48628).isSupported) {
            return;
        }
        this.pressedMask.setCornerRadius(this.cornerRadius);
        this.normalBackground.setCornerRadius(this.cornerRadius);
        this.selectedBackground.setCornerRadius(this.cornerRadius);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 48636).isSupported) {
            return;
        }
        super.onFinishInflate();
        // Children declared in XML are added only after the constructor runs, so this lookup has
        // to wait until inflation is finished.
        if (this.textViewId != -1) {
            View findViewById = findViewById(this.textViewId);
            // A missing child, or one with that id that is not a TextView, is skipped instead of
            // being cast.
            TextView textView = findViewById instanceof TextView ? (TextView) findViewById : null;
            if (textView != null) {
                textView.getPaint().setFakeBoldText(true);
            }
        }
    }

    /**
     * Takes a color resource id and resolves it through the context.
     */
    public final void setNormalBackgroundColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48633).isSupported) {
            return;
        }
        this.normalBackground.setColor(ContextCompat.getColor(getContext(), i2));
    }

    public final void setPressedMaskColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48637).isSupported) {
            return;
        }
        this.pressedMask.setColor(ContextCompat.getColor(getContext(), i2));
    }

    public final void setRadius(float f2) {
        // An equal radius returns early and leaves the drawables untouched.
        if (PatchProxy.proxy(new Object[]{new Float(f2)}, this, patchRedirect, false, 48632).isSupported || this.cornerRadius == f2) {
            return;
        }
        this.cornerRadius = f2;
        updateCornerRadius();
    }

    public final void setSelectedBackgroundColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48629).isSupported) {
            return;
        }
        this.selectedBackground.setColor(ContextCompat.getColor(getContext(), i2));
    }

    /**
     * This method is private here. After construction, callers recolor through the resource-id
     * setters, which change the same drawables.
     */
    private final void setButtonBackground(int i2, Integer num) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2), num}, this, patchRedirect, false, 48635).isSupported) {
            return;
        }
        this.normalBackground.setColor(i2);
        GradientDrawable gradientDrawable = this.selectedBackground;
        if (num != null) {
            i2 = num.intValue();
        }
        // The selected color is num when non-null; otherwise it is the normal color i2.
        gradientDrawable.setColor(i2);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(this.selectedState, this.selectedBackground);
        // The wildcard goes last because a state list takes the first match, which lets the
        // selected entry win while the view is selected.
        stateListDrawable.addState(StateSet.WILD_CARD, this.normalBackground);
        setBackground(stateListDrawable);
    }

    public RoundStateContainer(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.pressedState = new int[]{16842919};
        this.selectedState = new int[]{16842913};
        this.defaultMask = new GradientDrawable();
        this.pressedMask = new GradientDrawable();
        this.normalBackground = new GradientDrawable();
        this.selectedBackground = new GradientDrawable();
        // Very large starting radius; GradientDrawable caps it at half the shorter side, so
        // without a radius attribute the ends are fully round.
        this.cornerRadius = Integer.MAX_VALUE;
        this.textViewId = -1;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                new int[]{2130969189, 2130969457, 2130969511, 2130969551, 2130969639, 2130969844, 2130969869,
                2130969871, 2130969881});
        this.pressedMask.setColor(typedArray.getColor(2, ContextCompat.getColor(context, R.color.pressed_mask)));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(this.pressedState, this.pressedMask);
        stateListDrawable.addState(StateSet.WILD_CARD, this.defaultMask);
        // Only the id is kept here. The child itself does not exist yet during construction.
        this.textViewId = typedArray.getResourceId(0, -1);
        setForeground(stateListDrawable);
        int color = typedArray.getColor(1, 0);
        // With neither color attribute set, both states get 0, which is transparent. With only the
        // normal color set, the selected state reuses it.
        setButtonBackground(color, Integer.valueOf(typedArray.getColor(4, color)));
        this.cornerRadius = typedArray.getDimension(3, this.cornerRadius);
        updateCornerRadius();
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle();
        setClickable(true);
    }

    public /* synthetic */ RoundStateContainer(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces the style attribute
        // with 0. The one-argument constructor passes 6.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public RoundStateContainer(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundStateContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
