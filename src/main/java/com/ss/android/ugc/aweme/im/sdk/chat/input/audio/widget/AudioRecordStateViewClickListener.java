/*
 * Stateless click listener whose onClick does nothing; the shared INSTANCE can be reused wherever
 * a do-nothing handler is needed.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget;

import android.view.View;

public final class AudioRecordStateViewClickListener implements View.OnClickListener {

    public static final AudioRecordStateViewClickListener INSTANCE = new AudioRecordStateViewClickListener();


    @Override
    public final void onClick(View v) {
        // Intentionally does nothing.
    }
}
