/*
 * A rounded, clickable frame that holds one centered single-line text view and two drawable
 * layers. Its background is a state list that uses selectedBackground while the view is selected
 * and normalBackground otherwise. Its foreground is a state list that draws pressedMask over the
 * text while pressed and the uncolored defaultMask otherwise. The constructor reads text, size,
 * color, boldness, the three colors and the radius from styled attributes. Later setters recolor
 * the same GradientDrawable objects in place, so changes show through the state lists already
 * installed, and updateCornerRadius applies the shared cornerRadius to the three colored
 * drawables.
 */
package com.ss.android.ugc.sicily.common.ui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class RoundStateButton extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    public final GradientDrawable defaultMask;
    public final GradientDrawable normalBackground;
    public final GradientDrawable pressedMask;
    /**
     * The state set the foreground list matches to show pressedMask.
     */
    public final int[] pressedState;
    public final GradientDrawable selectedBackground;
    /**
     * The state set the background list matches to show selectedBackground.
     */
    public final int[] selectedState;
    public final AppCompatTextView textView;
    /**
     * Radius in pixels shared by pressedMask, normalBackground and selectedBackground; setRadius
     * changes it.
     */
    public float cornerRadius;

    public final AppCompatTextView getTextView() {
        return this.textView;
    }

    /**
     * defaultMask is not rounded here; this class never gives it a color.
     */
    private final void updateCornerRadius() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 48616).isSupported) {
            return;
        }
        this.pressedMask.setCornerRadius(this.cornerRadius);
        this.normalBackground.setCornerRadius(this.cornerRadius);
        this.selectedBackground.setCornerRadius(this.cornerRadius);
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id, not a number to
     * display.
     */
    public final void setText(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48620).isSupported) {
            return;
        }
        this.textView.setText(i2);
    }

    public final void setTextColor(ColorStateList colorStateList) {
        if (PatchProxy.proxy(new Object[]{colorStateList}, this, patchRedirect, false, 48624).isSupported) {
            return;
        }
        this.textView.setTextColor(colorStateList);
    }

    /**
     * The size is in density-independent pixels, scaled by screen density only. setTextSpSize also
     * follows the user's font scale.
     */
    public final void setTextDpSize(float f2) {
        if (PatchProxy.proxy(new Object[]{new Float(f2)}, this, patchRedirect, false, 48625).isSupported) {
            return;
        }
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f2);
    }

    public final void setTextSpSize(float f2) {
        if (PatchProxy.proxy(new Object[]{new Float(f2)}, this, patchRedirect, false, 48626).isSupported) {
            return;
        }
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f2);
    }

    /**
     * Takes a color resource id and resolves it through the context. setButtonBackground takes a
     * ready color int instead.
     */
    public final void setNormalBackgroundColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48619).isSupported) {
            return;
        }
        this.normalBackground.setColor(ContextCompat.getColor(getContext(), i2));
    }

    public final void setPressedMaskColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48627).isSupported) {
            return;
        }
        this.pressedMask.setColor(ContextCompat.getColor(getContext(), i2));
    }

    public final void setRadius(float f2) {
        // An equal radius returns early and skips updating the three drawables.
        if (PatchProxy.proxy(new Object[]{new Float(f2)}, this, patchRedirect, false, 48613).isSupported || this.cornerRadius == f2) {
            return;
        }
        this.cornerRadius = f2;
        updateCornerRadius();
    }

    public final void setSelectedBackgroundColor(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48617).isSupported) {
            return;
        }
        this.selectedBackground.setColor(ContextCompat.getColor(getContext(), i2));
    }

    public final void setText(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, patchRedirect, false, 48615).isSupported) {
            return;
        }
        this.textView.setText(charSequence);
    }

    public final void setTextBold(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 48621).isSupported) {
            return;
        }
        this.textView.getPaint().setFakeBoldText(z);
    }

    public final void setTextColorRes(int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, patchRedirect, false, 48618).isSupported) {
            return;
        }
        this.textView.setTextColor(ContextCompat.getColor(getContext(), i2));
    }

    /**
     * i2 is a color int for the normal state. When num is non-null it colors the selected state;
     * otherwise the selected state also gets i2. For example, (c, null) paints both states c. Each
     * call installs a new state list as the background.
     */
    public final void setButtonBackground(int i2, Integer num) {
        if (PatchProxy.proxy(new Object[]{new Integer(i2), num}, this, patchRedirect, false, 48623).isSupported) {
            return;
        }
        this.normalBackground.setColor(i2);
        GradientDrawable gradientDrawable = this.selectedBackground;
        if (num != null) {
            i2 = num.intValue();
        }
        gradientDrawable.setColor(i2);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(this.selectedState, this.selectedBackground);
        // The wildcard matches every state, and a state list takes the first matching entry. It
        // must therefore come after selectedState, or the selected color would never show.
        stateListDrawable.addState(StateSet.WILD_CARD, this.normalBackground);
        setBackground(stateListDrawable);
    }

    public RoundStateButton(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        this.pressedState = new int[]{16842919};
        this.selectedState = new int[]{16842913};
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setGravity(Gravity.CENTER);
        appCompatTextView.setMaxLines(1);
        appCompatTextView.setIncludeFontPadding(false);
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        this.textView = appCompatTextView;
        this.defaultMask = new GradientDrawable();
        this.pressedMask = new GradientDrawable();
        this.normalBackground = new GradientDrawable();
        this.selectedBackground = new GradientDrawable();
        // A very large starting radius. GradientDrawable caps a corner radius at half the shorter
        // side, so a button with no radius attribute gets fully round ends.
        this.cornerRadius = Integer.MAX_VALUE;
        addView(this.textView, new LayoutParams(-1, -1));
        // Values are read by their index in this array: 5 text, 8 text size, 7 text color, 6 bold
        // flag, 2 pressed mask color, 1 normal color, 4 selected color, 3 corner radius. Index 0
        // is not read here.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                new int[]{2130969189, 2130969457, 2130969511, 2130969551, 2130969639, 2130969844, 2130969869,
                2130969871, 2130969881});
        this.textView.setText(typedArray.getString(5));
        AppCompatTextView appCompatTextView2 = this.textView;
        // getDimension returns pixels, and the fallback is the current size, also in pixels.
        // Without the attribute the size stays unchanged.
        appCompatTextView2.setTextSize(0, typedArray.getDimension(8, appCompatTextView2.getTextSize()));
        ColorStateList colorStateList = typedArray.getColorStateList(7);
        // Without a color attribute, a fixed color int is used instead of the text view's default
        // color.
        setTextColor(colorStateList != null ? colorStateList : ColorStateList.valueOf(-16777216));
        if (typedArray.getBoolean(6, false)) {
            this.textView.getPaint().setFakeBoldText(true);
        }
        this.pressedMask.setColor(typedArray.getColor(2, ContextCompat.getColor(context, R.color.pressed_mask)));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(this.pressedState, this.pressedMask);
        stateListDrawable.addState(StateSet.WILD_CARD, this.defaultMask);
        // As a FrameLayout foreground, the mask draws above the text and tints the whole button
        // while it is pressed.
        setForeground(stateListDrawable);
        int color = typedArray.getColor(1, 0);
        // The selected color falls back to the normal color, and the normal color falls back to 0,
        // which is fully transparent.
        setButtonBackground(color, Integer.valueOf(typedArray.getColor(4, color)));
        this.cornerRadius = typedArray.getDimension(3, this.cornerRadius);
        updateCornerRadius();
        // A TypedArray must be recycled after reading and must not be used afterwards.
        typedArray.recycle();
        // Being clickable lets the frame take touches and enter the pressed state that the
        // foreground reacts to.
        setClickable(true);
    }

    public /* synthetic */ RoundStateButton(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style
        // attribute with 0. The one-argument constructor passes 6, so both are defaulted.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public static /* synthetic */ void setButtonBackground$default(RoundStateButton roundStateButton, int i2, Integer num, int i3, Object obj) {
        if (PatchProxy.proxy(new Object[]{roundStateButton, new Integer(i2), num, new Integer(i3), obj}, null, patchRedirect, true, 48614).isSupported) {
            return;
        }
        // A non-null last argument throws. Otherwise bit 2 of the mask turns num into null, so the
        // selected state reuses i2.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setButtonBackground");
        }
        roundStateButton.setButtonBackground(i2, (i3 & 2) != 0 ? null : num);
    }

    public RoundStateButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundStateButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
