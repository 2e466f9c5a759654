/*
 * Receives playback events: start and stop of a Message2's audio, and player release.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.audio;

import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;

@Metadata
public interface AudioPlayListener {

    void onAudioStart(Message2 message);

    void onAudioStop(Message2 message);

    void onAudioRelease();
}
