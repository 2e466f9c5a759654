/*
 * Stateless mapper that reduces a request status to its statusType field; the panel's load-state
 * stream passes through the shared INSTANCE before deciding whether list changes animate.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.sicily.comment.api.request.CommentRequestBuilder;

import io.reactivex.functions.Function;

public final class EventExtractor<T, R> implements
    Function<RequestStatus<CommentRequestBuilder>, StatusType> {
  public static final EventExtractor INSTANCE = new EventExtractor();

  @Override
  public StatusType apply(RequestStatus<CommentRequestBuilder> requestStatus) {
    return requestStatus.statusType;
  }
}
