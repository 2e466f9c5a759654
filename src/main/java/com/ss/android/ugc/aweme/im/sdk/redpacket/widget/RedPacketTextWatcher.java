package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.text.TextWatcher;

/**
 * Text watcher of the send panels' fields: they only react after a change, so the two other
 * callbacks do nothing.
 */
public abstract class RedPacketTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
