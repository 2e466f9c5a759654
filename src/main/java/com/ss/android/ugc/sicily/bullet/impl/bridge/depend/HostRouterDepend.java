/*
 * Serves the bridge's router requests: it opens schemas and closes containers. Route opening goes
 * to one SchemaHandler, which covers web and Lynx and calls the private openRoute through the
 * static openRouteFor. openRoute opens the URL with SmartRouter from the bottom activity that
 * ActivityTracker holds. closeView finds a bid from the host context's BulletConfig and asks the
 * IRouterService registered under that bid to close a container: either the one the URL names or
 * the container id from the container schema config. Each method first consults PatchProxy and,
 * when the call is reported supported, returns the proxied result instead of running its body.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.service.base.IRouterService;
import com.bytedance.ies.bullet.service.base.container.store.EmptyStore;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.schema.ContainerSchemaConfig;
import com.bytedance.ies.bullet.service.base.schema.SchemaConfig;
import com.bytedance.ies.xbridge.BridgeContext;
import com.bytedance.ies.xbridge.base.runtime.depend.RouteOpenHandler;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostRouterDepend;
import com.bytedance.ies.xbridge.model.context.ContextProvider;
import com.bytedance.ies.xbridge.model.context.HostContextModel;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.ActivityTracker2;

import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

@Metadata
public final class HostRouterDepend implements IHostRouterDepend {

  /**
   * Redirect handed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Resolves the bid, then picks the container to close: the fallback argument if given, else the
   * schema config's container id. For example, with no BulletConfig and a fallback of "page_1", it
   * calls dispatchSchemaByBid("default_bid", "page_1").
   */
  private final void closeViaBid(HostContextModel hostContext, String fallback) {
    if (PatchProxy.proxy(new Object[]{hostContext, fallback}, this, patchRedirect, false, 46594).isSupported) {
      return;
    }

    // Uses "default_bid" when the context carries no bid
    BulletConfig bidHolder;
    String bid;
    // The chained assignments short-circuit, so a null model, a missing BulletConfig or a null bid
    // each lead to the default.
    if (hostContext == null || (bidHolder = hostContext.getService(BulletConfig.class)) == null
        || (bid = bidHolder.bid) == null) {
      bid = "default_bid";
    }

    if (fallback != null) {
      dispatchSchemaByBid(bid, fallback);
    } else {
      // Without an explicit target, take the one from the container's schema data
      ContextProvider<ServiceContainer> providerHolder;
      ServiceContainer containerService;
      SchemaConfig schemaConfig;
      // The container is reached through a provider, and a null at any step leaves schemaConfig
      // null.
      if (hostContext != null && (providerHolder = hostContext.getProvider(ServiceContainer.class)) != null
          && (containerService = providerHolder.provide()) != null) {
        schemaConfig = containerService.get(SchemaConfig.class);
      } else {
        schemaConfig = null;
      }
      // Only a container schema config carries the target. Any other type, or no config, ends
      // the close without dispatching.
      ContainerSchemaConfig schema = !(schemaConfig instanceof ContainerSchemaConfig)
          ? null : (ContainerSchemaConfig) schemaConfig;
      if (schema != null) {
        String fallback2 = schema.containerId;
        if (fallback2 != null) {
          dispatchSchemaByBid(bid, fallback2);
        }
      }
    }
  }

  /**
   * If no router service is registered for the bid, nothing happens, so an unknown bid is
   * silently ignored.
   */
  private final void dispatchSchemaByBid(String bid, String fallback) {
    if (PatchProxy.proxy(new Object[]{bid, fallback}, this, patchRedirect, false, 46591).isSupported) {
      return;
    }

    // The lookup is keyed by both the bid and the interface class, so each bid can register its
    // own router service.
    IRouterService bullet = ServiceCenter.Companion.getInstance().get(bid, IRouterService.class);
    if (bullet != null) {
      // A new EmptyStore is built for every close, so no stored data travels with the request.
      bullet.closeContainer(fallback, new EmptyStore());
    }
  }

  /**
   * The context argument plays no part in routing: the route starts from the tracker's bottom
   * activity. The method returns true once open() returns.
   */
  private final boolean openRoute(Context context, String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 46588);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    ActivityTracker2 activityTracker = ActivityTracker.Companion.getInstance();
    Context target = activityTracker.getBottomActivity();

    SmartRouter.buildRoute(target, url).open();

    return true;
  }

  @Override
  public RouteOpenHandler provideRouteOpenExceptionHandler(HostContextModel model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46593);
    if (proxyResult.isSupported) return (RouteOpenHandler) proxyResult.result;
    return IHostRouterDepend.DefaultImpls.provideRouteOpenExceptionHandler(this, model);
  }

  /**
   * Each call builds a fresh mutable list holding one SchemaHandler bound to the given model.
   */
  @Override
  public java.util.List<RouteOpenHandler> provideRouteOpenHandlerList(HostContextModel model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46595);
    if (proxyResult.isSupported) return (java.util.List<RouteOpenHandler>) proxyResult.result;

    java.util.List<RouteOpenHandler> list = CollectionsKt.mutableListOf(
        new RouteOpenHandler[]{new SchemaHandler(model)});
    return list;
  }

  /**
   * A non-empty URL that parses as an integer closes nothing. Any other non-empty URL is used as
   * the container to close: "42" is skipped, while "page_1" closes "page_1" under the resolved
   * bid. An empty or null URL closes the container named by the schema config. The result is true
   * whenever the method body runs.
   */
  @Override
  public boolean closeView(HostContextModel model, BridgeContext context, String url, boolean defaultFromCurrent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, context, url, new Byte(defaultFromCurrent ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 46596);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    if (!TextUtils.isEmpty(url)) {
      if (url == null || StringsKt.toIntOrNull(url) == null) {
        closeViaBid(model, url);
      }
    } else {
        switch (context) {
          case WEB:
            if (model != null) {
              model.getService(XBridgeParams.class);
            }
            break;
          case LYNX:
            if (model != null) {
              model.getService(XBridgeParams.class);
            }
            break;
          default:
            new XBridgeParams("-1");
            break;
        }
      closeViaBid(model,null);
    }
    return true;
  }

  @Override
  public boolean openSchema(HostContextModel model, String url, Map<String, ?> extra, BridgeContext bridgeContext, Context context) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, url, extra, bridgeContext, context}, this, patchRedirect, false, 46589);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    return IHostRouterDepend.DefaultImpls.openSchema(this, model, url, extra, bridgeContext, context);
  }

  /**
   * Static entry that lets the inner SchemaHandler reach the private openRoute. Its PatchProxy
   * call passes no instance.
   */
  public static final boolean openRouteFor(HostRouterDepend instance, Context activity, String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instance, activity, url}, null, patchRedirect, true, 46592);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }

    return instance.openRoute(activity, url);
  }

  /**
   * Inner, non-static class, so openSchema can pass the enclosing HostRouterDepend.this. The model
   * it is built with is kept in bridgeContext.
   */
  @Metadata
  public final class SchemaHandler extends RouteOpenHandler {

    public static ChangeQuickRedirect patchRedirect;

    public final HostContextModel bridgeContext;

    @Override
    public java.util.List<BridgeContext> getSupportedPlatforms() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46587);
      if (proxyResult.isSupported) return (java.util.List<BridgeContext>) proxyResult.result;
      // Limits this handler to web and Lynx bridge contexts.
      return CollectionsKt.listOf(new BridgeContext[]{BridgeContext.WEB, BridgeContext.LYNX});
    }

    @Override
    public boolean openSchema(String url, Map<String, ?> extra, Context activity) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, extra, activity}, this, patchRedirect, false, 46586);
      if (proxyResult.isSupported) return (Boolean) proxyResult.result;
      // The extra map is not forwarded. The activity is passed along, but openRoute routes from
      // the tracked bottom activity.
      return HostRouterDepend.openRouteFor(HostRouterDepend.this, activity, url);
    }

    public SchemaHandler(HostContextModel ctx) {
      bridgeContext = ctx;
    }
  }

}
