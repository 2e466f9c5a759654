package com.ss.android.ugc.sicily.account.impl.verify;

import com.bytedance.ies.fluent.c.a_2;
import com.bytedance.ies.fluent.c.c_2;
import com.ss.android.ugc.sicily.account.impl.api.InterestApi;
import com.ss.android.ugc.sicily.account.impl.util.InterestDiffUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cursor-based paging over the interests of one category. The first INIT page can be served from
 * initialResponse without a request.
 */
public final class InterestPagingSource implements a_2 {
  public static final Companion Companion = new Companion(null);

  public int currentCursor;

  public final InterestResponse initialResponse;
  public final int categoryId;

  public InterestPagingSource() {
    // Mask 3 applies both defaults: no initial response and the default category id.
    this(null, 0, 3, null);
  }

  public InterestPagingSource(InterestResponse initialResponse, int categoryId) {
    this.initialResponse = initialResponse;
    this.categoryId = categoryId;
  }

  @Override public Object a(c_2 loadType, Object fetchResponse) {
    return computeCursor(loadType, (InterestResponse) fetchResponse);
  }

  /**
   * Returns the token for the next page. null stops paging in that direction. INIT and REFRESH
   * restart at cursor 0, and LOAD_BEFORE never pages backward.
   */
  public Integer computeCursor(c_2 loadType, InterestResponse fetchResponse) {
    switch (loadType) {
      case INIT: {
        currentCursor = 0;
        return currentCursor;
      }
      case LOAD_MORE: {
        // Checked before currentCursor is updated, so reaching the end leaves the last cursor in
        // place.
        if (fetchResponse != null && !fetchResponse.hasMore) {
          return null;
        }

        // With no response, LOAD_MORE restarts at cursor 0.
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

  @Override public List a(Object fetchResponse) {
    return getInterests((InterestResponse) fetchResponse);
  }

  public List<InterestStruct> getInterests(InterestResponse fetchResponse) {
    // A missing response yields a null list, not an empty one.
    return fetchResponse == null ? null : fetchResponse.interestList;
  }

  @Override public Object b(c_2 loadType, Object pageToken) {
    return loadInterestPage(loadType, (Integer) pageToken);
  }

  public InterestResponse loadInterestPage(c_2 loadType, Integer pageToken) {
    // A null token means there is no page to load, so no request is made.
    if (pageToken != null) {
      // Only INIT reuses initialResponse. REFRESH fetches again.
      if (loadType == c_2.INIT && this.initialResponse != null) {
        return this.initialResponse;
      }
      return InterestApi.INSTANCE.fetchInterestListNow(categoryId, pageToken);
    }
    return null;
  }

  @Override public int a() {
    return a_2.a_3.a(this);
  }

  @Override public Object c(c_2 loadType, Object pageToken) {
    return loadInterestItem(loadType, (Integer) pageToken);
  }

  public InterestStruct loadInterestItem(c_2 loadType, Integer pageToken) {
    return (InterestStruct) a_2.a_3.a(this, loadType, pageToken);
  }

  // Bits of mask pick the default value of each argument, as for Kotlin default arguments.
  public InterestPagingSource(InterestResponse interestResponse, int categoryId, int mask,
                              DefaultConstructorMarker marker) {
    this(((mask & 1) != 0) ? null : interestResponse, ((mask & 2) != 0) ? InterestDiffUtil.INSTANCE.getDefaultCategoryId() : categoryId);
  }

  /**
   * a compares identity, and b compares contents via equals.
   */
  public static final class InterestDiffCallback implements com.bytedance.ies.fluent.adapter.g {
    @Override public boolean a(Object oldItem, Object newItem) {
      return areSameReference((InterestStruct) oldItem, (InterestStruct) newItem);
    }

    @Override public boolean b(Object oldItem, Object newItem) {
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
