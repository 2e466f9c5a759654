package com.ss.android.ugc.aweme.im.service;

import com.ss.android.ugc.aweme.AppStateCallback;

/**
 * The host proxy as the in-app push code sees it: the call proxy and the app-state callbacks.
 */
public interface IIMHostProxy {
    IIMXRtcProxy getXrtcProxy();

    void registerAppStateCallback(AppStateCallback appStateCallback);
}
