/*
 * Contract through which preload requests and their outcomes reach the controller and scheduler;
 * the nested helper gives onReset an empty default body.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import kotlin.Metadata;

@Metadata
public interface PreloadCallback {

    @Metadata
    public final class PreloadCallbackDefaultsKt {
        public static void onReset(PreloadCallback preloadCallback) {
        }
    }

    void onFinish(PlayItem playItem, PreloadResult preloadResult);

    void onRequest(PlayItem playItem, int i);

    void onReset();
}
