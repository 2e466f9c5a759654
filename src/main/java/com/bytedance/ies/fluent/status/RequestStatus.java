/*
 * Pairs a status with the parameter of the request it belongs to, as a value type compared on both
 * fields, with null handled on each side.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RequestStatus<RequestParam> {
  public final RequestParam requestParam;
  public final StatusType statusType;

  public RequestStatus(StatusType statusType, RequestParam requestParam) {
    this.statusType = statusType;
    this.requestParam = requestParam;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RequestStatus)) {
      return false;
    }
    RequestStatus requestStatus = (RequestStatus) obj;
    if (!Intrinsics.areEqual(this.statusType, requestStatus.statusType)) {
      return false;
    }
    return Intrinsics.areEqual(this.requestParam, requestStatus.requestParam);
  }

  @Override
  public int hashCode() {
    // statusType must be non-null here, while a null param adds 0; a status hashing to s with no
    // param gives s*31.
    int hashCode = this.statusType.hashCode() * 31;
    RequestParam param = this.requestParam;
    int hashCode2 = param == null ? 0 : param.hashCode();
    return hashCode + hashCode2;
  }

  @Override
  public String toString() {
    return "RequestStatus(statusType=" + this.statusType + ", requestParam=" + this.requestParam + ')';
  }
}
