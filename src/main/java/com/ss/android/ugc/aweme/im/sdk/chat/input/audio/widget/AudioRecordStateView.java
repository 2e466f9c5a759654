package com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The overlay shown over the chat while a voice message records. It takes the clicks, so the list
 * underneath is not touched while recording. Its prompt tells the state: recording (with the
 * microphone's volume level), the last seconds left, about to cancel, or released.
 */
public class AudioRecordStateView extends FrameLayout {
    private final TextView promptView;
    /** The volume level last reported, 0 to 5. */
    private int volumeLevel;
    /** Whether the countdown of the last seconds is on show. */
    private boolean countingDown;

    public AudioRecordStateView(Context context) {
        this(context, null);
    }

    public AudioRecordStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(AudioRecordStateViewClickListener.INSTANCE);
        promptView = new TextView(context);
        promptView.setGravity(Gravity.CENTER);
        addView(promptView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Back to the recording prompt, as after the finger slid back from cancel. */
    public void restoreRecordingState() {
        showRecording(volumeLevel);
    }

    public void showPressed() {
        countingDown = false;
        promptView.setText("按住说话");
    }

    public void showRecording(int volume) {
        countingDown = false;
        setVolumeLevel(volume);
        promptView.setText("手指上滑，取消发送");
    }

    public void setVolumeLevel(int volume) {
        volumeLevel = volume;
        promptView.setAlpha(0.5f + Math.max(0, Math.min(volume, 5)) / 10f);
    }

    public void showCountdown(long remainMillis) {
        countingDown = true;
        setSecondsRemain(remainMillis);
    }

    /** Updates the countdown, if it is on show, with the time left in ms. */
    public void setSecondsRemain(long remainMillis) {
        if (countingDown) {
            promptView.setText("还可以说 " + (remainMillis + 999) / 1000 + " 秒");
        }
    }

    public void showCancel() {
        countingDown = false;
        promptView.setText("松开手指，取消发送");
    }

    public void showReleased() {
        countingDown = false;
        promptView.setText("已松开");
    }
}
