package com.bytedance.ies.dmt.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

/**
 * A settings row: a text on the left and an optional icon on the right, or a switch once the row
 * is given a checked state.
 */
public class CommonItemView extends LinearLayout {
    private final DmtTextView leftTextView;
    private final ImageView rightIconView;
    private Switch checkSwitch;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new DmtTextView(context);
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightIconView = new ImageView(context);
        rightIconView.setVisibility(GONE);
        addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    public CharSequence getTextLeft() {
        return leftTextView.getText();
    }

    /**
     * Shows the drawable on the right; 0 hides the icon.
     */
    public void setRightIconRes(int resId) {
        if (resId == 0) {
            rightIconView.setImageDrawable(null);
            rightIconView.setVisibility(GONE);
        } else {
            rightIconView.setImageResource(resId);
            rightIconView.setVisibility(VISIBLE);
        }
    }

    /** Shows the row's switch, in the given state. */
    public void setChecked(boolean checked) {
        if (checkSwitch == null) {
            checkSwitch = new Switch(getContext());
            checkSwitch.setClickable(false);
            addView(checkSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        checkSwitch.setChecked(checked);
    }

    /** The switch's state; false while the row has none. */
    public boolean isChecked() {
        return checkSwitch != null && checkSwitch.isChecked();
    }
}
