/*
 * Status of a request tied to one origin item, carrying the status and the request parameter,
 * compared on all three fields.
 */
package com.bytedance.ies.fluent.status;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SubRequestStatus<Item, RequestParam> {
  public final Item origin;
  public final RequestParam requestParam;
  public final StatusType statusType;

  public SubRequestStatus(Item item, StatusType statusType, RequestParam requestParam) {
    this.origin = item;
    this.statusType = statusType;
    this.requestParam = requestParam;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SubRequestStatus)) {
      return false;
    }
    SubRequestStatus subRequestStatus = (SubRequestStatus) obj;
    // areEqual is null-safe, so two null origins match.
    if (!Intrinsics.areEqual(this.origin, subRequestStatus.origin)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.statusType, subRequestStatus.statusType)) {
      return false;
    }
    return Intrinsics.areEqual(this.requestParam, subRequestStatus.requestParam);
  }

  @Override
  public int hashCode() {
    Item item = this.origin;
    // Origin and param may be null and count as 0, but statusType may not be null. An origin
    // hashing to o, a status to s and a param to p give (o*31+s)*31+p.
    int hashCode = ((item == null ? 0 : item.hashCode()) * 31) + this.statusType.hashCode();
    RequestParam param = this.requestParam;
    return (hashCode * 31) + (param != null ? param.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SubRequestStatus(origin=" + this.origin + ", statusType=" + this.statusType + ", requestParam=" + this.requestParam + ')';
  }
}
