/*
 * Callback contract through which a panel is shown, hidden, made visible or enabled, and reset.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

/**
 * 面板显示或隐藏的回调
 */
@kotlin.Metadata
public interface EditPanelCallbacks {
    void onShow();

    void setVisible(boolean visible);

    void onHide();

    void setEnabled(boolean enable);

    void onReset();
}
