/*
 * Hands out the IM core's host-side dependencies: each instance getter fetches the
 * IIMCoreDependProxyService through ServiceLocator and returns what the same-named getter on that
 * proxy returns. Nothing is cached, so every call repeats the lookup and sees whichever proxy is
 * registered at that moment.
 */
package com.bytedance.ies.im.core.api;

import com.bytedance.im.core.search.FtsDelegate;
import com.bytedance.ies.im.core.api.bridge.ImChannelListener;
import com.bytedance.ies.im.core.api.bridge.ImContext;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.bytedance.ies.im.core.api.bridge.ImSession;
import com.bytedance.ies.im.core.api.bridge.ImSessionListener;
import com.bytedance.ies.im.core.api.conversation.ImCoreBridge;
import com.bytedance.ies.im.core.api.proxy.IIMCoreDependProxyService;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;

/**
 * IM 联通层
 */
@Metadata
public final class ImDependencies {
 
    public static final ImDependencies INSTANCE = new ImDependencies();

    /**
     * Looked up anew on every call, unlike ImInternals, which keeps its service. The getters below
     * therefore follow any change in what ServiceLocator returns.
     */
    public static final IIMCoreDependProxyService getDependProxy() {
        return ServiceLocator.get().getService(IIMCoreDependProxyService.class);
    }

    public final ImContext getRuntimeDepend() {
        return getDependProxy().getRuntimeDepend();
    }

    public final ImLogger getLoggerDepend() {
        return getDependProxy().getLoggerDepend();
    }

    public final ImSessionListener getNetworkDepend() {
        return getDependProxy().getNetworkDepend();
    }

    public final ImChannelListener getWsDepend() {
        return getDependProxy().getWsDepend();
    }

    public final ImSession getAccountDepend() {
        return getDependProxy().getAccountDepend();
    }

    public final ImCoreBridge getClientBridge() {
        return getDependProxy().getClientBridge();
    }

    public final FtsDelegate getSearchBridge() {
        return getDependProxy().getSearchBridge();
    }
}
