/*
 * Status for a request of a given load type that is in progress. Two instances are equal when
 * their load types match, so shared StatusFactory constants and newly built ones compare equal.
 */
package com.bytedance.ies.fluent.status;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;

@Metadata
public final class LoadingStatus extends StatusType {
  public final LoadType requestType;

  @Override
  public LoadType getRequestType() {
    return this.requestType;
  }

  public LoadingStatus(LoadType loadType) {
    super(null);
    this.requestType = loadType;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof LoadingStatus) && getRequestType() == ((StatusType) obj).getRequestType();
  }

  @Override
  public int hashCode() {
    // The hash is the load type's own hash, consistent with equals; a null type throws.
    return getRequestType().hashCode();
  }

  @Override
  public String toString() {
    return "LoadingStatus(requestType=" + getRequestType() + ')';
  }
}
