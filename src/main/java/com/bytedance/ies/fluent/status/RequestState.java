/*
 * Four lifecycle states of a request.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;

@Metadata
public enum RequestState {
  INIT,
  LOADING,
  SUCCESS,
  FAILED;

  public static final RequestState[] allStates() {
    RequestState[] states = values();
    // Returns a new array on each call, in declaration order, so callers may modify it.
    return new RequestState[]{states[0], states[1], states[2], states[3]};
  }

  public final boolean isRefreshing() {
    return this == LOADING;
  }

  public final boolean isSuccess() {
    return this == SUCCESS;
  }

  private RequestState() {
  }
}
