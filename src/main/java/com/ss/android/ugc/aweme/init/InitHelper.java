package com.ss.android.ugc.aweme.init;

import android.app.Application;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;
import com.ss.android.ugc.aweme.notice.ws.WsChannelBridge;

/**
 * Runs the long-link set-up of the start-up on demand, for a sender that may come before it.
 */
public final class InitHelper {

    private InitHelper() {
    }

    /**
     * Inits the ws bridge once, so that a SendMsgEvent posted afterwards finds its subscriber.
     */
    public static void ensureInit() {
        if (!WsChannelBridge.COMPANION.getInstance().initialized) {
            WsServiceHolder.instance.getWsChannelBridgeService()
                    .init((Application) AppContextManager.INSTANCE.getApplicationContext());
        }
    }
}
