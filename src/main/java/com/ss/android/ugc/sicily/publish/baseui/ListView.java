/*
 * View contract driven by ListPresenter, with one method per load phase and type. In each data
 * method the boolean tells whether more items can still be loaded. ListPresenter does not call
 * hideLoading.
 */
package com.ss.android.ugc.sicily.publish.baseui;

import java.util.List;

import kotlin.Metadata;

@Metadata
public abstract interface ListView<T>
  extends BaseView
{
  public abstract void hideLoading();
  
  public abstract void showEmptyState();
  
  public abstract void showLoadMoreData(List<? extends T> paramList, boolean paramBoolean);
  
  public abstract void showLoadMoreError(Exception paramException);
  
  public abstract void showLoadMoreLoading();
  
  public abstract void showOtherData(List<? extends T> paramList, boolean paramBoolean);
  
  public abstract void showOtherError(Exception paramException);
  
  public abstract void showRefreshData(List<? extends T> list, boolean paramBoolean);
  
  public abstract void showRefreshError(Exception paramException);
  
  public abstract void showRefreshLoading();
}
