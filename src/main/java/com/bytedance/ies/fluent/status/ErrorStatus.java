/*
 * Status for a failed request, holding the load type and the throwable; StatusFactory builds a new
 * one on each call because the throwable differs.
 */
package com.bytedance.ies.fluent.status;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ErrorStatus extends StatusType {
  public final LoadType requestType;

  @Override
  public LoadType getRequestType() {
    return this.requestType;
  }

  public ErrorStatus(LoadType loadType, Throwable throwable) {
    super(null);
    this.requestType = loadType;
    this.throwable = throwable;
  }

  public final Throwable throwable;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorStatus)) {
      return false;
    }
    ErrorStatus errorStatus = (ErrorStatus) obj;
    if (getRequestType() != errorStatus.getRequestType()) {
      return false;
    }
    // areEqual handles null. Throwable does not override equals, so two distinct exceptions are
    // unequal even when their messages match.
    return Intrinsics.areEqual(this.throwable, errorStatus.throwable);
  }

  @Override
  public int hashCode() {
    int hashCode = getRequestType().hashCode() * 31;
    Throwable error = this.throwable;
    // A null throwable adds 0 to the request type's hash times 31; requestType itself must be
    // non-null.
    int hashCode2 = error == null ? 0 : error.hashCode();
    return hashCode + hashCode2;
  }

  @Override
  public String toString() {
    return "ErrorStatus(requestType=" + getRequestType() + ", throwable=" + this.throwable + ')';
  }
}
