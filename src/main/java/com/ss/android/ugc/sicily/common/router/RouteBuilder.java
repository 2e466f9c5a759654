/*
 * Base for fluent builders that open a SmartRouter route. The constructor builds the route from a
 * URL template, withParam and withParams attach typed parameters, and open launches it. Subclasses
 * decide through isAvailable whether the target can be opened; when it cannot, open shows a toast,
 * runs onFailure and returns false. The self-type T lets chained calls return the concrete
 * subclass. The open$default methods serve default-argument calls by nulling the callbacks the
 * mask selects.
 */
package com.ss.android.ugc.sicily.common.router;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public abstract class RouteBuilder<T extends RouteBuilder<T>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Context context;
  public final SmartRoute route;

  public abstract boolean isAvailable();

  public RouteBuilder(Context context, String urlTemplate) {
    this.context = context;
    // The route is built here and shared by every later withParam and open call on this builder.
    this.route = SmartRouter.buildRoute(this.context, urlTemplate);
  }

  public final T withParam(String key, Object value) {
    T t;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 48199);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    t = (T) this;
    // Only Integer, Long, Float, String and Boolean values reach the route; other types, Double or
    // null among them, are skipped and the builder is still returned.
    if (value instanceof Integer) {
      t.route.withParam(key, ((Number) value).intValue());
    } else if (value instanceof Long) {
      t.route.withParam(key, ((Number) value).longValue());
    } else if (value instanceof Float) {
      t.route.withParam(key, ((Number) value).floatValue());
    } else if (value instanceof String) {
      t.route.withParam(key, (String) value);
    } else if (value instanceof Boolean) {
      t.route.withParam(key, ((Boolean) value).booleanValue());
    }
    return t;
  }

  public final T withParams(Map<String, ? extends Object> map) {
    T t;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 48205);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }
    t = (T) this;
    // A null map adds nothing; each entry goes through withParam, so the same type filter applies.
    if (map != null) {
      for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
        t.withParam(entry.getKey(), entry.getValue());
      }
    }
    return t;
  }

  public final boolean open(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onSuccess, onFailure}, this, changeQuickRedirect, false, 48201);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    } else if (isAvailable()) {
      this.route.open();
      if (onSuccess == null) {
        return true;
      }
      onSuccess.invoke();
      return true;
    } else {
      // The toast is shown before onFailure runs, and false is returned whether or not onFailure
      // was given.
      ToastUtils.show(this.context, "");
      if (onFailure != null) {
        onFailure.invoke();
      }
      return false;
    }
  }

  /**
   * Same flow as the two-argument open, except the route is opened with requestCode.
   */
  public final boolean open(int requestCode, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(requestCode), onSuccess, onFailure}, this, changeQuickRedirect, false, 48203);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    } else if (isAvailable()) {
      this.route.open(requestCode);
      if (onSuccess == null) {
        return true;
      }
      onSuccess.invoke();
      return true;
    } else {
      ToastUtils.show(this.context, "");
      if (onFailure != null) {
        onFailure.invoke();
      }
      return false;
    }
  }

  // Default-argument bridge for open(onSuccess, onFailure): mask bits 1 and 2 drop the callbacks.
  public static boolean open$default(RouteBuilder routeBuilder, Function0 onSuccess, Function0 onFailure, int mask, Object marker) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeBuilder, onSuccess, onFailure, new Integer(mask), marker}, null, changeQuickRedirect, true, 48206);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    // A non-null marker marks a super call, which this bridge refuses by throwing.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: open");
    }
    // For example mask 3 opens with no callbacks, while mask 1 keeps only onFailure.
    return routeBuilder.open((mask & 1) != 0 ? null : onSuccess, (mask & 2) != 0 ? null : onFailure);
  }

  // Default-argument bridge for open(requestCode, onSuccess, onFailure): mask bits 2 and 4 drop the callbacks.
  public static boolean open$default(RouteBuilder routeBuilder, int requestCode, Function0 onSuccess, Function0 onFailure, int mask, Object marker) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeBuilder, new Integer(requestCode), onSuccess, onFailure, new Integer(mask), marker},
        null, changeQuickRedirect, true, 48204);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: open");
    }
    // Bit 1 is requestCode's position and is not read here; mask 6 opens with neither callback.
    return routeBuilder.open(requestCode, (mask & 2) != 0 ? null : onSuccess, (mask & 4) != 0 ? null : onFailure);
  }
}
