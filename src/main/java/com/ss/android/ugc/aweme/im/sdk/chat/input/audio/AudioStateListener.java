/*
 * Notified when an audio state starts and when it stops.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

public interface AudioStateListener {

    void onStateStart();

    void onStateStop();
}
