/*
 * Adapts an AudioPlayer result into a bridge reply: onResult maps the success flag to code 1 or 0
 * and sends the player's message back through the stored bridge context.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.audio.AudioPlayer;

import kotlin.Metadata;

@Metadata
public final class AudioCallback implements AudioPlayer.AudioPlayerCallback {

    public final IBridgeContext callback;

    @Override
    public final void onResult(boolean success, String message) {
        callback.callback(BridgeResults.buildResult(success ? 1 : 0, null, message));
    }

    public AudioCallback(IBridgeContext e) {
        this.callback = e;
    }
}
