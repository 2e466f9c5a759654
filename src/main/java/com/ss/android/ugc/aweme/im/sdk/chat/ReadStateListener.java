package com.ss.android.ugc.aweme.im.sdk.chat;

import androidx.lifecycle.Observer;

/**
 * A view that follows the read state of the chat: it observes the SpotReadState values that the
 * activity's ReadStateViewModel posts and gets each one in onSpotReadStateChanged.
 */
public interface ReadStateListener extends Observer {
    void onSpotReadStateChanged(SpotReadState spotReadState);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Hands the observed read state on to the listener. */
        public static void onChanged(ReadStateListener listener, SpotReadState spotReadState) {
            listener.onSpotReadStateChanged(spotReadState);
        }
    }
}
