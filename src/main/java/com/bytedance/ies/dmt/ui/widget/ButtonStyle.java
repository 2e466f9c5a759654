package com.bytedance.ies.dmt.ui.widget;

/**
 * Visual style of a button or label.
 */
public enum ButtonStyle {

    /**
     * LabelView's default; LabelView renders anything other than BORDER this way.
     */
    SOLID,

    BORDER,
}
