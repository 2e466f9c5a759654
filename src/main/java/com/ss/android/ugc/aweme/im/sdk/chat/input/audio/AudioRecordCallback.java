/*
 * Callbacks for recording start, end and cancel, the recorded file with its time, and the Message2
 * built and sent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import com.bytedance.im.core.model.Message2;

import java.io.File;

public interface AudioRecordCallback {

    void onRecordStart();

    void onRecordEnd();

    void onRecordCancel();

    void onAudioReady(File file, long time);

    void onMessageReady(Message2 message);

    void onMessageSent(Message2 message);
}
