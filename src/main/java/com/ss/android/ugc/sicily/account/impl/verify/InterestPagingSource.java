/*
 * Supplies pages of interests for one category to a Loader2-based list. createParam turns a load
 * type and the previous response into a cursor token, fetch turns that token into a response, and
 * toItems pulls the item list out of that response. A null token means no page is loaded, and
 * currentCursor records the last cursor handed out. A response given at construction is served for
 * INIT instead of a network call, and InterestDiffCallback tells the adapter how to compare items.
 */
package com.ss.android.ugc.sicily.account.impl.verify;

import com.bytedance.ies.fluent.c.Loader2;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.account.impl.api.InterestApi;
import com.ss.android.ugc.sicily.account.impl.util.InterestDiffUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterestPagingSource implements Loader2 {
  public static final Companion Companion = new Companion(null);

  /**
   * Last cursor returned by computeCursor; reset to 0 on INIT and REFRESH.
   */
  public int currentCursor;

  public final InterestResponse initialResponse;
  public final int categoryId;

  public InterestPagingSource() {
    // Mask 3 sets both default bits, giving no initial response and the category id from
    // InterestDiffUtil.
    this(null, 0, 3, null);
  }

  public InterestPagingSource(InterestResponse initialResponse, int categoryId) {
    this.initialResponse = initialResponse;
    this.categoryId = categoryId;
  }

  @Override public Object createParam(LoadType loadType, Object fetchResponse) {
    return computeCursor(loadType, (InterestResponse) fetchResponse);
  }

  public Integer computeCursor(LoadType loadType, InterestResponse fetchResponse) {
    // Example: after a response with hasMore true and cursor 20, LOAD_MORE sets and returns 20.
    // With hasMore false it returns null and leaves currentCursor unchanged. LOAD_BEFORE always
    // returns null, so paging only goes forward.
    switch (loadType) {
      case INIT: {
        currentCursor = 0;
        return currentCursor;
      }
      case LOAD_MORE: {
        if (fetchResponse != null && !fetchResponse.hasMore) {
          return null;
        }

        // With no previous response, LOAD_MORE starts again from cursor 0.
        if (fetchResponse == null) {
          currentCursor = 0;
        } else {
          currentCursor = fetchResponse.cursor;
        }
        return currentCursor;
      }
      case LOAD_BEFORE: {
        return null;
      }
      case REFRESH: {
        currentCursor = 0;
        return currentCursor;
      }
      default: {
        return null;
      }
    }
  }

  @Override public List toItems(Object fetchResponse) {
    return getInterests((InterestResponse) fetchResponse);
  }

  public List<InterestStruct> getInterests(InterestResponse fetchResponse) {
    // A null response yields null, not an empty list.
    return fetchResponse == null ? null : fetchResponse.interestList;
  }

  @Override public Object fetch(LoadType loadType, Object pageToken) {
    return loadInterestPage(loadType, (Integer) pageToken);
  }

  public InterestResponse loadInterestPage(LoadType loadType, Integer pageToken) {
    // A null token, such as LOAD_MORE returns once hasMore is false, yields no response and makes
    // no request.
    if (pageToken != null) {
      // Only INIT reuses the initial response; REFRESH also passes token 0 but always queries the
      // API.
      if (loadType == LoadType.INIT && this.initialResponse != null) {
        return this.initialResponse;
      }
      return InterestApi.instance.fetchInterestListNow(categoryId, pageToken);
    }
    return null;
  }

  @Override public int getPageSize() {
    return Loader2.LoaderDefaults.defaultPageSize(this);
  }

  @Override public Object fetchItem(LoadType loadType, Object pageToken) {
    return loadInterestItem(loadType, (Integer) pageToken);
  }

  public InterestStruct loadInterestItem(LoadType loadType, Integer pageToken) {
    return (InterestStruct) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, pageToken);
  }

  // Bits of mask pick the default value of each argument, as for Kotlin default arguments.
  public InterestPagingSource(InterestResponse interestResponse, int categoryId, int mask,
                              DefaultConstructorMarker marker) {
    this(((mask & 1) != 0) ? null : interestResponse, ((mask & 2) != 0) ? InterestDiffUtil.INSTANCE.getDefaultCategoryId() : categoryId);
  }

  /**
   * areItemsTheSame compares identity, and areContentsTheSame compares contents via equals.
   */
  public static final class InterestDiffCallback implements com.bytedance.ies.fluent.adapter.DiffCallback {
    /**
     * Identity rather than equals decides whether two items are the same entry; areContentsTheSame
     * then uses equals.
     */
    @Override public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return areSameReference((InterestStruct) oldItem, (InterestStruct) newItem);
    }

    @Override public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return areContentsEqual((InterestStruct) oldItem, (InterestStruct) newItem);
    }

    public boolean areContentsEqual(InterestStruct interestStruct,
                                    InterestStruct newItem) {
      return Intrinsics.areEqual(interestStruct, newItem);
    }

    public boolean areSameReference(InterestStruct interestStruct,
                                    InterestStruct newItem) {
      return interestStruct == newItem;
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
