/*
 * Routes list-loading outcomes from RecommendListModel to RecommendView. Each outcome goes to the
 * load-more or the refresh callback, chosen by the model's isLoadMore flag at the moment the
 * result arrives. Every callback does nothing unless both model and view are bound, and loadMore
 * is passed straight to the model.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.recommend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.AsyncRequest;
import com.ss.android.ugc.aweme.friends.model.FriendItem;

import kotlin.Metadata;

@Metadata
public final class RecommendPresenter
  extends AsyncRequest<RecommendListModel, RecommendView>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private final boolean isViewBound()
  {
    // Guards each callback, so results that arrive with no model or view are dropped.
    return (model != null) && (view != null);
  }
  
  @Override
  public void updateView()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22662).isSupported) {
      return;
    }
    if (!isViewBound()) {
      return;
    }
    if (model.isLoadMore) {
      view.showLoadMoreEmpty();
    } else {
      view.showRefreshEmpty();
    }
  }
  
  @Override
  public void handleError(Exception e)
  {
    if (PatchProxy.proxy(new Object[] { e }, this, changeQuickRedirect, false, 22666).isSupported) {
      return;
    }
    if (!isViewBound()) {
      return;
    }
    if (model.isLoadMore) {
      view.showLoadMoreError(e);
    } else {
      view.showRefreshError(e);
    }
  }
  
  @Override
  public void handleSuccess()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22663).isSupported) {
      return;
    }
    if (!isViewBound()) {
      return;
    }
    if (model.isLoadMore) {
      // Both branches pass model.data, the page as last stored by the model's handleData.
      view.showLoadMoreSuccess(model.data);
    } else {
      view.showRefreshSuccess(model.data);
    }
  }
  
  public final void loadMore()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22668).isSupported) {
      return;
    }
    RecommendListModel model = this.model;
    // With no model attached, loadMore does nothing.
    if (model != null) {
      model.loadMore();
    }
  }
}
