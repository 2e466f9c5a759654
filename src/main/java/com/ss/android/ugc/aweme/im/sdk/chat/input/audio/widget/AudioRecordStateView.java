package com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The overlay shown over the chat while a voice message records. It takes the clicks, so the list
 * underneath is not touched while recording.
 */
public class AudioRecordStateView extends FrameLayout {
    public AudioRecordStateView(Context context) {
        this(context, null);
    }

    public AudioRecordStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(AudioRecordStateViewClickListener.INSTANCE);
    }
}
