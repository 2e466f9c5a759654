/*
 * Holds one page of the interest list, read from JSON through the Gson field names: the items,
 * whether more pages exist, a total count and the cursor for the next request. equals and hashCode
 * both use exactly these four fields, so two pages with equal items and equal paging values
 * compare equal and hash alike. The constructor with a mask applies per-argument defaults, which
 * the no-argument constructor uses to start from an empty page.
 */
package com.ss.android.ugc.sicily.account.impl.verify;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterestResponse extends BaseResponse {
  @SerializedName("interest_list")
  public List<InterestStruct> interestList;

  @SerializedName("has_more")
  public boolean hasMore;

  @SerializedName("total")
  public int total;

  @SerializedName("cursor")
  public int cursor;

  public InterestResponse(final List<InterestStruct> interestList, final boolean hasMore, final int total,
                          final int cursor) {
    this.interestList = interestList;
    this.hasMore = hasMore;
    this.total = total;
    this.cursor = cursor;
  }

  @Override public boolean equals(Object obj) {
    boolean equals;
    // Fields inherited from BaseResponse take no part in this comparison.
    if (this != obj) {
      final InterestResponse other;
      if (obj instanceof InterestResponse
          && Intrinsics.areEqual(this.interestList, (other = (InterestResponse) obj).interestList)
          && this.hasMore == other.hasMore
          && this.total == other.total
          && this.cursor == other.cursor) {
        equals = true;
      } else {
        equals = false;
      }
    } else {
      equals = true;
    }
    return equals;
  }

  @Override public String toString() {
    return "InterestResponse(tagList=" + this.interestList + ", hasMore=" + this.hasMore + ", total=" + this.total + ", cursor=" + this.cursor + ")";
  }

  // Bits of mask pick the default value of each argument, as for Kotlin default arguments.
  public InterestResponse(final List interestList, final boolean hasMore, final int total, final int cursor,
                          final int mask, final DefaultConstructorMarker marker) {
    // Each bit picks one default: 1 a new empty list, 2 false, 4 a zero total and 8 a zero cursor.
    this(((mask & 1)) != 0 ? new ArrayList() : interestList, (mask & 2) != 0 ? false : hasMore, (mask & 4) != 0 ? 0 : total, (mask & 8) != 0 ? 0 : cursor);
  }

  @Override public int hashCode() {
    int numCode;
    if (this.interestList != null) {
      numCode = this.interestList.hashCode();
    } else {
      numCode = 0;
    }
    // Integer.valueOf(x).hashCode() is x itself. For example, a null list, hasMore true, total 2
    // and cursor 5 give ((0*31+1)*31+2)*31+5 = 1028.
    final int result = ((numCode * 31 + (this.hasMore ? 1 : 0)) * 31 + Integer.valueOf(this.total).hashCode()) * 31 + Integer.valueOf(this.cursor).hashCode();
    return result;
  }

  public InterestResponse() {
    // Mask 15 sets all four bits, so the page starts with a new empty ArrayList, hasMore false and
    // a zero total and cursor.
    this(null, false, 0, 0, 15, null);
  }
}
