/*
 * Receives recording outcomes; onRecordError gets -1 for too-short takes or a MediaRecorder code.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

public interface AudioRecordListener {

    void onRecordStart();

    void onRecordFinish();

    void onRecordCancel();

    void onRecordError(int errorCode);
}
