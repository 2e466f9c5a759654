package com.ss.android.ugc.aweme.im.sdk.chat.input;

import android.view.View;

/**
 * Click on the chat input field. Subclasses call through to this and then react to the click.
 */
public class InputClickListener implements View.OnClickListener {
    /** When the input was last clicked, in milliseconds. */
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        lastClickTime = System.currentTimeMillis();
    }
}
