/*
 * Singleton Callable that enables AppLog's event filter. call delegates to setEventFilter, which
 * passes the application context from AppContextManager and the value 1. It then returns Unit for
 * the background Task that runs it.
 */
package com.ss.android.ugc.aweme.statistic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class EventFilterTask<V> implements Callable {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final EventFilterTask INSTANCE = new EventFilterTask<>();

  @Override
  public Object call() {
    setEventFilter();
    return Unit.INSTANCE;
  }

  public final void setEventFilter() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39815).isSupported) {
      return;
    }
    AppLog.setEventFilterEnable(AppContextManager.INSTANCE.getApplicationContext(), 1);
  }
}
