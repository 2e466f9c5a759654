/*
 * Button whose text color and rounded background follow its enabled state, with setEnableText and
 * setDisableText setting the label and flipping that state together. Colors are resolved into
 * fields when the instance is built. The constructor then installs a ColorStateList from
 * createTextColors and a StateListDrawable from createBackground, which configures and reuses the
 * two GradientDrawable fields. The extra constructors fill Kotlin default arguments through
 * defaultsMask.
 */
package com.ss.android.ugc.sicily.share.impl.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SaveButton extends AppCompatButton {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Field initializers run after super(...) returns but before the rest of the constructor body,
     * so these colors are ready when createTextColors and createBackground run.
     */
    public final int disabledTextColor = DisplayUtils.getColor2(R.color.text_hint);
    public final int enabledTextColor = DisplayUtils.getColor2(R.color.follow_button_unfollow_text);
    public final int enabledColor = DisplayUtils.getColor2(R.color.follow_button_unfollow_bg);
    public final int disabledColor = DisplayUtils.getColor2(R.color.follow_button_followed_bg);
    public final GradientDrawable enabledBackground = new GradientDrawable();
    public final GradientDrawable disabledBackground = new GradientDrawable();

    private final ColorStateList createTextColors() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67286);
        if (proxy.isSupported) {
            return (ColorStateList) proxy.result;
        }
        // Index i of colors pairs with index i of states; pressed and plain enabled both use
        // enabledTextColor, so pressing does not change the text color.
        int[] colors = new int[3];
        colors[0] = this.disabledTextColor;
        int i = this.enabledTextColor;
        colors[2] = i;
        colors[1] = i;
        // A negative attribute means the state must be absent, so the first spec matches a
        // disabled button.
        int[][] states = {new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}};
        return new ColorStateList(states, colors);
    }

    private final StateListDrawable createBackground() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67284);
        if (proxy.isSupported) {
            return (StateListDrawable) proxy.result;
        }
        GradientDrawable enabledDrawable = this.enabledBackground;
        enabledDrawable.setColor(this.enabledColor);
        // Shape 0 is GradientDrawable.RECTANGLE, which the 34dp corner radius turns into a rounded
        // rectangle.
        enabledDrawable.setShape(0);
        enabledDrawable.setCornerRadius(ViewUtilsKt.dpToPxFloat(34.0f));
        GradientDrawable disabledDrawable = this.disabledBackground;
        // Same shape and radius as the enabled drawable, so a change of state changes only the
        // fill color.
        disabledDrawable.setColor(this.disabledColor);
        disabledDrawable.setShape(0);
        disabledDrawable.setCornerRadius(ViewUtilsKt.dpToPxFloat(34.0f));
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A disabled button matches the first spec and an enabled one the second; there is no
        // separate pressed background.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, this.disabledBackground);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, this.enabledBackground);
        return stateListDrawable;
    }

    public final void setDisableText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 67287).isSupported) {
            return;
        }
        setText(text);
        // Disabling moves both the text color and the background to their disabled entries, and a
        // disabled view also does not perform clicks.
        setEnabled(false);
    }

    public final void setEnableText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 67282).isSupported) {
            return;
        }
        setText(text);
        // Enabling switches the text color and background back to the enabled entries.
        setEnabled(true);
    }

    public SaveButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // These run after super, so they replace any textColor or background given in the
        // AttributeSet.
        setTextColor(createTextColors());
        setBackground(createBackground());
    }

    public SaveButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultsMask replaces attributeSet with null, and bit 4 replaces defStyleAttr
        // with 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SaveButton(Context context) {
        // Mask 6 is 2 | 4, so both defaults apply and this becomes SaveButton(context, null, 0).
        this(context, null, 0, 6, null);
    }

    public SaveButton(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and sets only defStyleAttr to 0, so no default style attribute
        // from the theme is applied.
        this(context, attributeSet, 0, 4, null);
    }
}
