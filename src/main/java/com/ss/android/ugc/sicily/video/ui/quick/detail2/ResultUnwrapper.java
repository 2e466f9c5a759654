/*
 * An RxJava Function that maps each RequestStatus to its statusType field. VideoPreloader applies
 * INSTANCE to the view model's request status stream, so its subscriber sees only StatusType
 * values.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusType;

public final class ResultUnwrapper<T, R> implements Function {
  public static ChangeQuickRedirect quickRedirect;

  public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

  @Override
  public Object apply(Object obj) {
    return unwrap((RequestStatus) obj);
  }

  public final StatusType unwrap(RequestStatus<Object> requestStatus) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {requestStatus}, this, quickRedirect, false, 68989);
    if (result.isSupported) {
      return (StatusType) result.result;
    }
    // A null RequestStatus throws NullPointerException here, and inside an Rx map that error
    // reaches the stream's error consumer.
    return requestStatus.statusType;
  }
}
