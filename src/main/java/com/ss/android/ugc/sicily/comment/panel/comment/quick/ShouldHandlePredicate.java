/*
 * Stream filter that passes only success and empty statuses, the same test as the panel's
 * isInsertEvent; the panel applies its INSTANCE to refresh results before checking for the
 * inserted comment.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.bytedance.ies.fluent.status.SuccessStatus;

import io.reactivex.functions.Predicate;

public final class ShouldHandlePredicate<T> implements Predicate<StatusType> {
  public static final ShouldHandlePredicate INSTANCE = new ShouldHandlePredicate();

  @Override
  public boolean test(StatusType statusType) {
    return statusType instanceof SuccessStatus || statusType instanceof EmptyStatus;
  }
}
