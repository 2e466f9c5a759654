/*
 * Notifications from EmojiPanelController about keyboard, panel, focus and text changes.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

public interface InputCallback {
    void onInputFocus();

    void onKeyboardShow();

    void onKeyboardStateChange(boolean show);

    void onPanelHide();

    void onPanelShow();

    void onInputTextChanged(String str);
}
