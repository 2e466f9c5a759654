package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.bullet.service.base.al;
import com.bytedance.ies.xbridge.base.runtime.depend2.IHostRouterDepend;
import com.bytedance.ies.xbridge.model.b.c_2;
import com.bytedance.ies.xbridge.p_2;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.app.ActivityTracker;

import java.util.Map;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Bridge dependency for the host router: schema opens go through SmartRouter, and closes dispatch
 * a schema to the service registered under the container's bid.
 */
@Metadata
public final class HostRouterDepend implements IHostRouterDepend {

  /**
   * Every method checks this first; when a patch supports the call, the patch's result is returned
   * and the body below is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Dispatches a schema to the bid's service. An explicit fallback takes priority over the
   * container's schema data. If neither is present, nothing is dispatched.
   */
  private final void closeViaBid(c_2 hostContext, String fallback) {
    if (PatchProxy.proxy(new Object[]{hostContext, fallback}, this, patchRedirect, false, 46594).isSupported) {
      return;
    }

    // Uses "default_bid" when the context carries no bid
    com.bytedance.ies.bullet.core.a.a_2 bidHolder;
    String bid;
    if (hostContext == null || (bidHolder = hostContext.b(com.bytedance.ies.bullet.core.a.a_2.class)) == null
        || (bid = bidHolder.a) == null) {
      bid = "default_bid";
    }

    if (fallback != null) {
      dispatchSchemaByBid(bid, fallback);
    } else {
      // Without an explicit target, take the one from the container's schema data
      com.bytedance.ies.xbridge.model.b.a_2 providerHolder;
      com.bytedance.ies.bullet.core.d.a.b_2 containerService;
      com.bytedance.ies.bullet.service.base.h.f schemaConfig;
      if (hostContext != null && (providerHolder = hostContext.a(com.bytedance.ies.bullet.core.d.a.b_2.class)) != null
          && (containerService = (com.bytedance.ies.bullet.core.d.a.b_2) providerHolder.b()) != null) {
        schemaConfig = containerService.b(com.bytedance.ies.bullet.service.base.h.f.class);
      } else {
        schemaConfig = null;
      }
      // Only a schema config of the a_2 type carries the target. Any other type, or no config,
      // ends the close without dispatching.
      com.bytedance.ies.bullet.service.base.h.a_2 schema = !(schemaConfig instanceof com.bytedance.ies.bullet.service.base.h.a_2)
          ? null : (com.bytedance.ies.bullet.service.base.h.a_2) schemaConfig;
      if (schema != null) {
        String fallback2 = schema.a;
        if (fallback2 != null) {
          dispatchSchemaByBid(bid, fallback2);
        }
      }
    }
  }

  /**
   * If no al service is registered for the bid, nothing happens, so an unknown bid is silently
   * ignored.
   */
  private final void dispatchSchemaByBid(String bid, String fallback) {
    if (PatchProxy.proxy(new Object[]{bid, fallback}, this, patchRedirect, false, 46591).isSupported) {
      return;
    }

    al bullet = com.bytedance.ies.bullet.service.base.d.e.b.a().a(bid, al.class);
    if (bullet != null) {
      al.a_2.a(bullet, fallback, null, 2, null);
    }
  }

  /**
   * Opens on the bottom activity tracked by ActivityTracker, not on the context passed in, and
   * always returns true.
   */
  private final boolean openRoute(Context context, String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 46588);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;

    ActivityTracker activityTracker = ActivityTracker.Companion.getInstance();
    Context target = activityTracker.getBottomActivity();

    SmartRouter.buildRoute(target, url).open();

    return true;
  }

  @Override
  public com.bytedance.ies.xbridge.base.runtime.depend.a_2 provideRouteOpenExceptionHandler(c_2 model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46593);
    if (proxyResult.isSupported) return (com.bytedance.ies.xbridge.base.runtime.depend.a_2) proxyResult.result;
    return IHostRouterDepend.a_2.a(this,model);
  }

  @Override
  public java.util.List<com.bytedance.ies.xbridge.base.runtime.depend.a_2> provideRouteOpenHandlerList(c_2 model) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 46595);
    if (proxyResult.isSupported) return (java.util.List<com.bytedance.ies.xbridge.base.runtime.depend.a_2>) proxyResult.result;

    // One handler serves both web and lynx. The list is mutable, so callers can add to it.
    java.util.List<com.bytedance.ies.xbridge.base.runtime.depend.a_2> list = CollectionsKt.mutableListOf(
        new com.bytedance.ies.xbridge.base.runtime.depend.a_2[]{new SchemaHandler(model)});
    return list;
  }

  @Override
  public boolean closeView(c_2 model, p_2 context, String url, boolean defaultFromCurrent) {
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
              model.b(XBridgeParams.class);
            }
            break;
          case LYNX:
            if (model != null) {
              model.b(XBridgeParams.class);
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
  public boolean openSchema(c_2 model, String url, Map<String, ?> extra, p_2 bridgeContext, Context context) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, url, extra, bridgeContext, context}, this, patchRedirect, false, 46589);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    return IHostRouterDepend.a_2.a(this,model, url, extra, bridgeContext, context);
  }

  /**
   * Static entry point the inner SchemaHandler uses to reach openRoute. It is patch-checked as a
   * static call, hence the null receiver.
   */
  public static final boolean openRouteFor(HostRouterDepend instance, Context activity, String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instance, activity, url}, null, patchRedirect, true, 46592);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }

    return instance.openRoute(activity, url);
  }

  /**
   * Route handler that claims the web and lynx contexts and opens every url through openRoute.
   */
  @Metadata
  public final class SchemaHandler extends com.bytedance.ies.xbridge.base.runtime.depend.a_2 {

    public static ChangeQuickRedirect patchRedirect;

    public final c_2 bridgeContext;

    @Override
    public java.util.List<p_2> a() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46587);
      if (proxyResult.isSupported) return (java.util.List<p_2>) proxyResult.result;
      // This handler serves only these two contexts.
      return CollectionsKt.listOf(new p_2[]{p_2.WEB, p_2.LYNX});
    }

    @Override
    public boolean a(String url, Map<String, ?> extra, Context activity) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, extra, activity}, this, patchRedirect, false, 46586);
      if (proxyResult.isSupported) return (Boolean) proxyResult.result;
      // Returns true unless a patch supplies another result, because openRoute never returns
      // false.
      return HostRouterDepend.openRouteFor(HostRouterDepend.this, activity, url);
    }

    public SchemaHandler(c_2 ctx) {
      bridgeContext = ctx;
    }
  }

}
