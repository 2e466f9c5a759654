/*
 * Turns a ListLoader's loadType into ListView calls when a load starts, succeeds or fails. Each
 * method does nothing if the loader or the view is unset.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ListPresenter<T extends ListLoader>
  extends BasePresenter<T, ListView>
  implements ListLoadCallback
{
  public static ChangeQuickRedirect quickRedirect;
  
  @Override
  public void onLoadStarted()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54955).isSupported) {
      return;
    }
    if ((loader == null) || (view == null)) {
      return;
    }
    // Only refresh and load-more show a loading state; type 2 starts without one.
    switch (loader.loadType)
    {
    case 1: 
      view.showRefreshLoading();
      return;
    case 4: 
      view.showLoadMoreLoading();
      return;
    default: 
      return;
    }
  }
  
  @Override
  public void onSuccess()
  {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54963).isSupported) {
      return;
    }
    if ((loader == null) || (view == null)) {
      return;
    }
    // Type 1 with no items shows the empty state. Load-more, and type 6, report more only when
    // hasMore is true and isLastPage is false; for example, hasMore true with isLastPage true
    // passes false. Type 2 looks only at isLastPage.
    switch (loader.loadType)
    {
    case 1: 
      if (loader.isEmpty())
      {
        view.showEmptyState();
        return;
      }
      view.showRefreshData(loader.getItems(), loader.hasMore());
      return;
    case 2: 
      view.showOtherData(loader.getItems(), !loader.isLastPage);
      return;
    case 4: 
    case 6: 
      view.showLoadMoreData(loader.getItems(), (loader.hasMore()) && (!loader.isLastPage));
      return;
    default: 
      return;
    }
  }
  
  @Override
  public void onError(Exception paramException)
  {
    if (PatchProxy.proxy(new Object[] { paramException }, this, quickRedirect, false, 54957).isSupported) {
      return;
    }
    if ((loader == null) || (view == null)) {
      return;
    }
    // Type 6 has no error case here, so a failed load of that type reaches no view method.
    switch (loader.loadType)
    {
    case 1: 
      view.showRefreshError(paramException);
      return;
    case 2: 
      view.showOtherError(paramException);
      return;
    case 4: 
      view.showLoadMoreError(paramException);
      return;
    default: 
      return;
    }
  }
}
