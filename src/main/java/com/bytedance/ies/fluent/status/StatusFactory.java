/*
 * Maps a load type to a status object. Loading, success and empty statuses are shared constants,
 * one set per load type. REFRESH reuses the INIT set, so loadingFor(REFRESH) returns a status
 * whose getRequestType is INIT. Errors are built anew on each call because each one carries its
 * own throwable.
 */
package com.bytedance.ies.fluent.status;

import com.bytedance.ies.fluent.c.LoadType;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

@Metadata
public final class StatusFactory {

  /**
   * Three load types times four status kinds give these twelve constants; REFRESH has none of its
   * own.
   */
  public static final LoadingStatus initLoading = new LoadingStatus(LoadType.INIT);
  public static final SuccessStatus initSuccess = new SuccessStatus(LoadType.INIT);
  public static final EmptyStatus initRealEmpty = new EmptyStatus(LoadType.INIT, true);
  public static final EmptyStatus initNotEmpty = new EmptyStatus(LoadType.INIT, false);
  public static final LoadingStatus loadBeforeLoading = new LoadingStatus(LoadType.LOAD_BEFORE);
  public static final SuccessStatus loadBeforeSuccess = new SuccessStatus(LoadType.LOAD_BEFORE);
  public static final EmptyStatus loadBeforeRealEmpty = new EmptyStatus(LoadType.LOAD_BEFORE, true);
  public static final EmptyStatus loadBeforeNotEmpty = new EmptyStatus(LoadType.LOAD_BEFORE, false);
  public static final LoadingStatus loadMoreLoading = new LoadingStatus(LoadType.LOAD_MORE);
  public static final SuccessStatus loadMoreSuccess = new SuccessStatus(LoadType.LOAD_MORE);
  public static final EmptyStatus loadMoreRealEmpty = new EmptyStatus(LoadType.LOAD_MORE, true);
  public static final EmptyStatus loadMoreNotEmpty = new EmptyStatus(LoadType.LOAD_MORE, false);

  /**
   * Only the load-more constants have accessors; the others are reached through the For methods or
   * directly as public fields.
   */
  public static final LoadingStatus getLoadMoreLoading() {
    return loadMoreLoading;
  }

  public static final SuccessStatus getLoadMoreSuccess() {
    return loadMoreSuccess;
  }

  public static final EmptyStatus getLoadMoreRealEmpty() {
    return loadMoreRealEmpty;
  }

  public static final EmptyStatus getLoadMoreNotEmpty() {
    return loadMoreNotEmpty;
  }

  public static final StatusType loadingFor(LoadType loadType) {
    // A null loadType throws NullPointerException on the switch. A LoadType constant not listed
    // here reaches default and throws NoWhenBranchMatchedException.
    switch (loadType) {
      case REFRESH:
      case INIT:
        return initLoading;
      case LOAD_BEFORE:
        return loadBeforeLoading;
      case LOAD_MORE:
        return loadMoreLoading;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final StatusType successFor(LoadType loadType) {
    switch (loadType) {
      case REFRESH:
      case INIT:
        return initSuccess;
      case LOAD_BEFORE:
        return loadBeforeSuccess;
      case LOAD_MORE:
        return loadMoreSuccess;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static final StatusType errorFor(LoadType loadType, Throwable throwable) {
    // Never shared: each call allocates a new status, and the throwable is stored as given, null
    // included.
    return new ErrorStatus(loadType, throwable);
  }

  public static final StatusType emptyFor(LoadType loadType, boolean realEmpty) {
    switch (loadType) {
      case REFRESH:
      case INIT:
        // realEmpty picks between the two empty constants of a type; for example,
        // emptyFor(REFRESH, true) returns initRealEmpty.
        return realEmpty ? initRealEmpty : initNotEmpty;
      case LOAD_BEFORE:
        return realEmpty ? loadBeforeRealEmpty : loadBeforeNotEmpty;
      case LOAD_MORE:
        return realEmpty ? loadMoreRealEmpty : loadMoreNotEmpty;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
