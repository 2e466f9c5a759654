// Stands for the maker's exview UI library: a round avatar image with a border of a chosen colour
// and width.
package com.ss.android.ugc.exview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class SmartAvatarBorderView extends SimpleDraweeView {
    private int borderColor;
    private float borderWidth;

    public SmartAvatarBorderView(Context context) {
        super(context);
    }

    public SmartAvatarBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartAvatarBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The border colour, given as a colour resource. */
    public void setBorderColor(int colorRes) {
        this.borderColor = ContextCompat.getColor(getContext(), colorRes);
        applyBorder();
    }

    /** The border width in pixels. */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
        applyBorder();
    }

    private void applyBorder() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle().setBorder(this.borderColor, this.borderWidth));
    }
}
