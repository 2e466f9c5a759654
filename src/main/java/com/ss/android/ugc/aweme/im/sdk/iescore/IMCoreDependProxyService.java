/*
 * Supplies the IM core with its host-side dependencies: each getter hands back an existing static
 * instance field from the client, websocket, logging, search, platform API and account classes,
 * and none of them builds a new object. The core receives bridge, logger, context, channel
 * listener, search delegate, session listener and session objects through the
 * IIMCoreDependProxyService interface, so it sees only these return types and never the concrete
 * classes behind them.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore;

import com.bytedance.im.core.search.FtsDelegate;
import com.bytedance.ies.im.core.api.bridge.ImChannelListener;
import com.bytedance.ies.im.core.api.bridge.ImContext;
import com.bytedance.ies.im.core.api.bridge.ImLogger;
import com.bytedance.ies.im.core.api.bridge.ImSession;
import com.bytedance.ies.im.core.api.bridge.ImSessionListener;
import com.bytedance.ies.im.core.api.bridge.SessionMarker;
import com.bytedance.ies.im.core.api.conversation.ImCoreBridge;
import com.bytedance.ies.im.core.api.proxy.IIMCoreDependProxyService;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.im.sdk.iescore.client.ClientBridgeImpl;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.AccountDepend;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.CommonDepend;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.ImWsDispatcher;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.LoggerDepend;
import com.ss.android.ugc.aweme.im.sdk.iescore.api.PlatformApi;
import com.ss.android.ugc.aweme.im.sdk.iescore.ws.RuntimeDepend;

public class IMCoreDependProxyService implements IIMCoreDependProxyService {
  @Override
  public ImCoreBridge getClientBridge() {
    return ClientBridgeImpl.instance;
  }
  
  /**
   * The shared common dependency reaches the core typed as a SessionMarker.
   */
  @Override
  public SessionMarker getCommonDepend() {
    return CommonDepend.instance;
  }
  
  @Override
  public ImLogger getLoggerDepend() {
    return LoggerDepend.instance;
  }
  
  @Override
  public ImContext getRuntimeDepend() {
    return RuntimeDepend.instance;
  }
  
  @Override
  public ImChannelListener getWsDepend() {
    return ImWsDispatcher.instance;
  }
  
  @Override
  public FtsDelegate getSearchBridge() {
    return ImSearchHelper.INSTANCE;
  }
  
  /**
   * The platform API's nested implementation is what the core gets as its session listener.
   */
  @Override
  public ImSessionListener getNetworkDepend() {
    return PlatformApi.PlatformApiImpl.INSTANCE;
  }
  
  @Override
  public ImSession getAccountDepend() {
    return AccountDepend.instance;
  }
}
