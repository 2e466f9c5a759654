/*
 * A small label made of an icon and text, inflated from dmt_label_view into this FrameLayout. Its
 * look depends on two settings: style picks solid or border drawables, and mode picks day (0) or
 * night (any other value). Both setNightMode and setup apply the style again with the current
 * fields. iconTintRes is -1 when no icon tint should be applied.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.common.NightModeAware;
import com.bytedance.ies.dmt.ui.common.ThemeConfig;
import com.bytedance.ies.dmt.ui.util.image.IconTinter;
import com.ss.android.ugc.sicily.R;

public class LabelView extends FrameLayout implements NightModeAware {

    public ImageView icon;
    public TextView label;
    /**
     * The starting mode is read from ThemeConfig when the view is built. Field initializers run
     * before init in the three-argument constructor, so the first applyStyle already sees this
     * mode, SOLID and -1.
     */
    public int mode = ThemeConfig.getInstance().mode;
    public ButtonStyle style = ButtonStyle.SOLID;
    public int iconTintRes = -1;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setNightMode(int mode) {
        if (this.mode != mode) {
            this.mode = mode;
            applyStyle();
        }
    }

    /**
     * Returns "" instead of null when the label or its text is missing, so callers can use the
     * result directly.
     */
    public String getTextString(){
        if (label == null){
            return "";
        }
        if (label.getText() == null) {
            return "";
        }
        return label.getText().toString();
    }

    private void init(Context context) {
        // The layout is attached to this view, so the returned view is this one and the child
        // lookups search its new children.
        View v = LayoutInflater.from(context).inflate(R.layout.dmt_label_view, this, true);
        icon = (ImageView) v.findViewById(R.id.button_icon);
        label = (TextView) v.findViewById(R.id.button_label);
        applyStyle();
    }

    private void applyStyle() {
        if (style == ButtonStyle.SOLID) {
            applySolidStyle();
            return;
        }

        applyBorderStyle();
    }

    /**
     * In solid style the text color is the same by day and by night, and only the background
     * changes with the mode.
     */
    private void applySolidStyle() {
        if (mode == 0) {
            this.setBackgroundResource(R.drawable.dmt_label_solid_bg);
        } else {
            this.setBackgroundResource(R.drawable.dmt_label_solid_bg_night);
        }
        label.setTextColor(getContext().getResources().getColor(R.color.dmt_label_solid_text));

        if (iconTintRes != -1) {
            IconTinter.tint(getContext(), icon, iconTintRes, R.color.dmt_label_solid_text);
        }
    }

    /**
     * In border style the background, the text color and the icon tint all change with the mode.
     */
    private void applyBorderStyle() {
        if (mode == 0) {
            this.setBackgroundResource(R.drawable.dmt_label_border_bg);
            label.setTextColor(getContext().getResources().getColor(R.color.dmt_label_border_text));

            if (iconTintRes != -1) {
                IconTinter.tint(getContext(), icon, iconTintRes, R.color.dmt_label_border_text);
            }
        } else {
            this.setBackgroundResource(R.drawable.dmt_label_border_bg_night);
            label.setTextColor(getContext().getResources().getColor(R.color.dmt_label_border_text_night));

            if (iconTintRes != -1) {
                IconTinter.tint(getContext(), icon, iconTintRes, R.color.dmt_label_border_text_night);
            }
        }
    }

    /**
     * The fields are saved before the style is applied, so a later setNightMode redraws with this
     * style and tint. Any style other than BORDER is drawn as solid.
     */
    public void setup(ButtonStyle style, int iconTintRes, String text) {
        this.iconTintRes = iconTintRes;
        this.style = style;

        if (style == ButtonStyle.BORDER) {
            applyBorderStyle();
        } else {
            applySolidStyle();
        }

        label.setText(text);
    }
}
