/*
 * Paged-list loader that picks a load type for each request and, once the base load has started,
 * calls refresh or loadMore. The chosen type stays in loadType, where the presenter reads it when
 * the start, success or error callbacks arrive.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public abstract class ListLoader<T, K>
  extends AsyncLoader<K>
{
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Read by ListPresenter to decide whether more can be loaded; this class never sets it.
   */
  public boolean isLastPage;
  // 1: refresh, 2: other, 4: load more
  public int loadType = 1;
  
  public boolean isEmpty()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54946);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    return com.bytedance.common.utility.collection.CollectionUtils.isEmpty(getItems());
  }
  
  @Override
  public boolean load(Object... paramVarArgs)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramVarArgs }, this, quickRedirect, false, 54949);
    if (localPatchProxyResult.isSupported) {
      return ((Boolean)localPatchProxyResult.result).booleanValue();
    }
    // doLoad runs inside super.load before loadType is updated, so during doLoad it still holds
    // the previous request's type.
    if (super.load(paramVarArgs))
    {
      loadType = resolveLoadType(paramVarArgs);
      int type = loadType;
      // Types other than 1 and 4, such as 2, run doLoad only; neither refresh nor loadMore is
      // called.
      if (type == 1) {
        refresh(paramVarArgs);
      } else if (type == 4) {
        loadMore(paramVarArgs);
      }
      return true;
    }
    return false;
  }
  
  public abstract boolean hasMore();
  
  public abstract List<T> getItems();
  
  public abstract void loadMore(Object... paramVarArgs);
  
  /**
   * Empty hook that this class never calls.
   */
  public void onLoaded(Object... paramVarArgs) {}
  
  public abstract void refresh(Object... paramVarArgs);
  
  public int resolveLoadType(Object[] paramArrayOfObject)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramArrayOfObject }, this, quickRedirect, false, 54951);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    // An empty list forces a refresh when shouldLoadFirst allows it, so load(4) with no items
    // resolves to 1. Otherwise the first argument must be an Integer, and a call with no arguments
    // throws ArrayIndexOutOfBoundsException.
    if ((shouldLoadFirst()) && (isEmpty())) {
      return 1;
    }
    return ((Integer)paramArrayOfObject[0]).intValue();
  }
  
  public boolean shouldLoadFirst()
  {
    return true;
  }
}
