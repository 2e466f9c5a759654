/*
 * A plain mutable holder of the display settings every picker shares, with defaults given at
 * declaration. Subclass constructors set layoutId, and the builders' constructors set context.
 * PickerBuilder's setters change the colors, text size, formatter and title in place, and the
 * remaining fields keep these defaults unless assigned directly.
 */
package com.bytedance.ies.xelement.picker.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bytedance.ies.xelement.picker.formatter.Formatter;
import com.bytedance.ies.xelement.picker.formatter.LabelProvider;
import com.bytedance.ies.xelement.picker.view.WheelView;

public class PickerConfig {
    public Context context;
    public int layoutId;
    public ViewGroup container;
    /**
     * Defaults to false, as isLinkage does; container, title, confirmText and cancelText start
     * null.
     */
    public boolean isTouchDismissible;
    /**
     * 对齐方式
     */
    public int gravity = Gravity.CENTER;
    /**
     * 中心文本的颜色
     */
    public int centerTextColor = 0xFF057DFF;
    /**
     * 选中的文本的颜色
     */
    public int selectedTextColor = 0xFF057DFF;
    /**
     * 分割线的颜色
     */
    public int dividerColor = 0xFF000000;
    /**
     * 分割线阴影颜色
     */
    public int dividerShadowColor = 0xFFFFFFFF;
    /**
     * 滚动器背景颜色
     */
    public int backgroundColor = 0xFFF5F5F5;
    /**
     * 每个item文本的对齐方式
     */
    public int itemGravity = Gravity.CENTER;
    /**
     * 默认的文本大小
     */
    public int textSize = 18;
    /**
     * 选中的文本大小
     */
    public int selectedTextSize = 18;

    public int outerTextColor = 0xffa8a8a8;
    public int shadowColor = 0xff2a2a2a;
    public int disabledTextColor = 0xffd5d5d5;

    public int selectedOuterTextColor = 0xffffffff;

    /**
     * 行间距倍数
     */
    public float lineSpacingMultiplier = 1.6f;
    /**
     * 是否循环滚动
     */
    public boolean isCyclic = true;
    /**
     * 是否显示分割线
     */
    public boolean isDividerVisible = true;

    /**
     * 是否滚动联动
     */
    public boolean isLinkage;

    /**
     * The typeface and width mode are shared constants, so every config starts with the same
     * references.
     */
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.WidthMode wheelWidthMode = WheelView.WidthMode.FILL;
    public int visibleItemCount = 5;
    public String title;
    public String confirmText;
    public String cancelText;

    public LabelProvider labelProvider;

    /**
     * The only formatter that PickerBuilder.setFormatter writes; the subclass configs add their
     * own formatters alongside it.
     */
    public Formatter formatter;


}
