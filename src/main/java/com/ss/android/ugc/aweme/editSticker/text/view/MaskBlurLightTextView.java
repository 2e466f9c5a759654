package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that can draw a blurred glow of one colour around its text, for fonts that come
 * with a light effect. Without a glow colour it draws as a plain text view.
 */
public class MaskBlurLightTextView extends AppCompatTextView {

    public MaskBlurLightTextView(Context context) {
        super(context);
    }

    public MaskBlurLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskBlurLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The glow is an unshifted shadow of the text, its radius a quarter of the text size.
     */
    public void setMaskBlurColor(int color) {
        setShadowLayer(getTextSize() / 4f, 0f, 0f, color);
    }
}
