/*
 * Drives the shared AudioPlayer for luckydogOperateAudio, where type picks play, stop or pause for
 * the given url. Play answers later through an AudioCallback that carries the player's own
 * message. Stop and pause reply success straight after their call. A missing type or url, or any
 * other type, replies code 0 with a message naming the cause.
 */
package com.bytedance.ug.sdk.luckydog.base.legacybridge;

import android.text.TextUtils;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.bytedance.ug.sdk.luckydog.base.audio.AudioPlayer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class OperateAudioHandler {

    public static final Companion2 Companion = new Companion2(null);

    @BridgeMethod(value = "luckydogOperateAudio")
    public final void handleOperateAudio(
            @BridgeParam(value = "type") String type,
            @BridgeParam(value = "url") String audioUrl,
            @BridgeParam(value = "is_focus") boolean isFocus,
            @BridgeParam(value = "is_loop") boolean isLoop,
            @BridgeContext IBridgeContext callback
    ) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(type)) {
            callback.callback(BridgeResults.buildResult(0, null, "type is null"));
            return;
        }

        // The url is required for every type, so stop or pause with an empty url fails here before
        // reaching the player.
        if (TextUtils.isEmpty(audioUrl)) {
            callback.callback(BridgeResults.buildResult(0, null, "audioUrl is null"));
            return;
        }

        if (type != null) {
            // Each case checks the hash first and confirms with equals, so matching is exact and
            // case-sensitive: "Play", or any string with a colliding hash, falls through to "type
            // is invalid".
            switch (type.hashCode()) {
                case 3443508:
                    if (type.equals("play")) {
                        // The activity comes from the bridge context; no reply is sent here,
                        // because AudioCallback sends it when the player reports a result.
                        AudioPlayer.getInstance().play(
                                callback.getActivity(),
                                audioUrl,
                                isFocus,
                                isLoop,
                                new AudioCallback(callback)
                        );
                        return;
                    }
                    break;
                case 3540994:
                    if (type.equals("stop")) {
                        AudioPlayer.getInstance().stop(audioUrl);
                        // This reply does not wait on any outcome from the player; it follows the
                        // call directly, and the same holds for pause.
                        callback.callback(BridgeResults.buildResult(1, null, "stop audio success"));
                        return;
                    }
                    break;
                case 106440182:
                    if (type.equals("pause")) {
                        AudioPlayer.getInstance().pause(audioUrl);
                        callback.callback(BridgeResults.buildResult(1, null, "pause audio success"));
                        return;
                    }
                    break;
            }
        }

        callback.callback(BridgeResults.buildResult(0, null, "type is invalid"));
    }

    @Metadata
    public static final class Companion2 {
        public Companion2() {}

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
