package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

/**
 * Gives the listener the player's events are forwarded to.
 */
public class ListenerHelper {
    public OnUIPlayListener wrap(OnUIPlayListener listener) {
        return listener;
    }
}
