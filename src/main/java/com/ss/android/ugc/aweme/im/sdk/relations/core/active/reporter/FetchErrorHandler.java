/*
 * Handles a failed active-status fetch stream by logging the error message with the number of user
 * and conversation entries collected so far. It then still reports those partial maps through the
 * callback. The maps are the same instances the success consumer fills, so the report holds every
 * batch processed before the failure.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class FetchErrorHandler<T> implements Consumer {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Map userStatusMap;
  public final Map convStatusMap;
  public final ReportCallback callback;
  @Override
  public void accept(Object o) {
    handleFetchError((Throwable) o);
  }
  /**
   * Runs on the main thread, where the stream is observed. Failure and completion both end in
   * onReport, so the caller cannot tell them apart from the callback alone.
   */
  public final void handleFetchError(Throwable it) {
    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 26987).isSupported) {
      return;
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("UserActiveStatusRepo fetchUserActiveStatusInternal onError: ");
    stringBuilder.append(it.getMessage());
    stringBuilder.append(", ");
    stringBuilder.append(userStatusMap.size());
    stringBuilder.append(" ");
    stringBuilder.append(convStatusMap.size());
    AppLogger.log(stringBuilder.toString());
    callback.onReport(userStatusMap, convStatusMap);
  }
  public FetchErrorHandler(Map userStatusMap, Map convStatusMap, ReportCallback callback) {
    this.userStatusMap = userStatusMap;
    this.convStatusMap = convStatusMap;
    this.callback = callback;
  }
}
