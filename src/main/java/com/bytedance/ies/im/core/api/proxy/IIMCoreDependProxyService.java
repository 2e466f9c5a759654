/*
 * Declares eight getters, each handing core code one dependency object: a logger, a session
 * marker, a client bridge, a search delegate, a session, a context and two listeners. The getter
 * names don't always match their types: getWsDepend returns an ImChannelListener and
 * getNetworkDepend an ImSessionListener.
 */
package com.bytedance.ies.im.core.api.proxy;

import com.bytedance.ies.im.core.api.bridge.ImChannelListener;
import com.bytedance.ies.im.core.api.bridge.ImContext;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.bytedance.ies.im.core.api.bridge.ImSession;
import com.bytedance.ies.im.core.api.bridge.ImSessionListener;
import com.bytedance.ies.im.core.api.bridge.SessionMarker;
import com.bytedance.ies.im.core.api.conversation.ImCoreBridge;
import com.bytedance.im.core.search.FtsDelegate;

import kotlin.Metadata;

@Metadata
public interface IIMCoreDependProxyService {

    ImLogger getLoggerDepend();

    SessionMarker getCommonDepend();

    ImCoreBridge getClientBridge();

    FtsDelegate getSearchBridge();

    ImSession getAccountDepend();

    ImContext getRuntimeDepend();

    ImChannelListener getWsDepend();

    ImSessionListener getNetworkDepend();
}
