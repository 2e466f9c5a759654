package com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.api;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.coldboot.result.ControlResult;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 冷启播放的接口。
 */
public interface ColdBootApi {

    /**
     * Prepares the first video's session before the feed asks for it, and hands it over at start.
     */
    interface ColdBootControl {
        void release();

        ControlResult preRender(MediaSource source, ExtendedPlayListener listener);

        ControlResult startSession(PlaybackSession session, MediaSource source, OnUIPlayListener listener, Function0<Unit> onError);

        void setPlayListener(PlayerProvider listener);

        /**
         * The owner of a control.
         */
        interface ControlHost {
        }
    }
}
