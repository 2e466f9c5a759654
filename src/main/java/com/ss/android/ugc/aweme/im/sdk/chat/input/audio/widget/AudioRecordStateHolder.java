/*
 * Wraps a panel inflated from a ViewStub and forwards recording-state calls to the
 * AudioRecordStateView found in it. Every show method calls show() before delegating, while
 * dismiss only restores the recording display. view is set only in bindView, so calls made before
 * it run have no target.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget;

import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.exview.ExPanel;

public class AudioRecordStateHolder extends ExPanel {
    public AudioRecordStateView view;

    public AudioRecordStateHolder(ViewStub root) {
        super(root);
    }

    @Override
    public void bindView(final View inflated) {
        // Every other method in this class goes through this reference.
        view = inflated.findViewById(R.id.voice_input_state_view);
    }

    public void post(Runnable runnable) {
        view.post(runnable);
    }

    public void dismiss() {
        view.restoreRecordingState();
    }

    public void showPressed() {
        show();
        view.showPressed();
    }

    public void showCountdown(long remainMillis) {
        show();
        view.showCountdown(remainMillis);
    }

    public void updateVolume(int volume) {
        view.setVolumeLevel(volume);
    }

    public void showRecording(int secondsRemain) {
        show();
        view.showRecording(secondsRemain);
    }

    public void updateSecondsRemain(long secondsRemain) {
        view.setSecondsRemain(secondsRemain);
    }

    public void showCancel() {
        show();
        view.showCancel();
    }

    public void showReleased() {
        show();
        view.showReleased();
    }
}
