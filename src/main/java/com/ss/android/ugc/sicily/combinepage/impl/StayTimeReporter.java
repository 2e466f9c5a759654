/*
 * Reports how long a combined page stayed shown. The generic invoke unboxes its argument, and the
 * long overload sends a "stay_time" event with that duration and the page name given at
 * construction.
 */
package com.ss.android.ugc.sicily.combinepage.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StayTimeReporter extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final String pageName;

  public StayTimeReporter(String paramString) {
    super(1);
    this.pageName = paramString;
  }

  @Override
  public Object invoke(Object paramObject) {
    // The argument must be a Number, or the cast throws. The result is always Unit.
    invoke(((Number) paramObject).longValue());
    return Unit.INSTANCE;
  }

  public final void invoke(long paramLong) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(paramLong)}, this, changeQuickRedirect, false, 46876);
    if(result.isSupported){return;}

    // Sends one event per call, with the duration taken as given.
    EventLogger.helper.newEvent().duration(paramLong).put("page", pageName).send("stay_time");
  }
}
