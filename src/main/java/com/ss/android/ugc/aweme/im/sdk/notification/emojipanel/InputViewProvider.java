/*
 * Supplies the views EmojiPanelController needs; getRootLayout must give the MeasureLinearLayout
 * whose keyboard observable reports keyboard changes.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;

public interface InputViewProvider {
    MeasureLinearLayout getRootLayout();

    EditText getInputField();

    ImageView getSendButton();

    ViewGroup getEmojiContainer();
}
