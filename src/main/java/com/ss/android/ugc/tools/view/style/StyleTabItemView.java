package com.ss.android.ugc.tools.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab's custom view: its text takes the select color while the tab is selected and the
 * unselect color otherwise.
 */
public class StyleTabItemView extends TextView {
    private int selectColor;
    private int unSelectColor;

    public StyleTabItemView(Context context) {
        this(context, null);
    }

    public StyleTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setSelectColor(int color) {
        selectColor = color;
        updateTextColor();
    }

    public void setUnSelectColor(int color) {
        unSelectColor = color;
        updateTextColor();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateTextColor();
    }

    private void updateTextColor() {
        setTextColor(isSelected() ? selectColor : unSelectColor);
    }
}
