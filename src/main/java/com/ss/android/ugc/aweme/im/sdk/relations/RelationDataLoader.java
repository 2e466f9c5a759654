/*
 * Loads the recommended-friend list and hands it to an attached view, running the network call on
 * an I/O thread and delivering the result on the Android main thread. attachView stores the view
 * and starts a load at once, so attaching is the usual entry point. The isLoading flag is shared
 * by loadData and the observer callbacks. It is set before subscribing and cleared in both
 * onSuccess and onError, so a second request cannot start while one is running.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;

import kotlin.Metadata;

@Metadata
public final class RelationDataLoader implements UserListContract.Presenter {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * View that receives results. It may be null, and both callbacks check it first, so a result
   * that arrives with no view attached is dropped.
   */
  public UserListContract.View2 listener;

  public boolean isLoading;

  @Override
  public void loadData() {
    if (PatchProxy
        .proxy(new Object[0], this, patchRedirect, false, 26124).isSupported) {
      return;
    }
    // Repeated calls while a request is in flight return here. The flag is reset only by the
    // success or error callback, so a request that never completes blocks all later loads.
    if (this.isLoading) {
      return;
    }
    UserListContract.View2 localView2 = this.listener;
    this.isLoading = true;
    Single.fromObservable(ImApiUtil.getRecommendUserFriend())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver() {
          public static ChangeQuickRedirect patchRedirect;

          @Override
          public void onSuccess(Object paramAnonymousT) {
            // The observer is a raw SingleObserver, so the value arrives as Object and is cast
            // here; a value of any other type throws ClassCastException.
            handleResponse((RelationListResponse) paramAnonymousT);
          }

          public void handleResponse(RelationListResponse paramAnonymousRelationListResponse) {
            if (PatchProxy.proxy(new Object[]{paramAnonymousRelationListResponse}, this, patchRedirect, false, 26123).isSupported) {
              return;
            }
            RelationDataLoader.this.isLoading = false;
            UserListContract.View2 localView2 = RelationDataLoader.this.listener;
            if (localView2 != null) {
              localView2.showUsers(paramAnonymousRelationListResponse);
            }
          }

          @Override
          public void onError(Throwable paramAnonymousThrowable) {
            if (PatchProxy.proxy(new Object[]{paramAnonymousThrowable}, this, patchRedirect, false, 26121).isSupported) {
              return;
            }
            RelationDataLoader.this.isLoading = false;
            AppLogger.logError(paramAnonymousThrowable);
            UserListContract.View2 localView2 = RelationDataLoader.this.listener;
            if (localView2 != null) {
              localView2.hideLoading();
            }
          }

          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable paramAnonymousb) {
            if (PatchProxy.proxy(new Object[]{paramAnonymousb}, this, patchRedirect, false, 26122).isSupported) {
              return;
            }
          }
        });
  }

  @Override
  public void attachView(UserListContract.View2 paramUserListContract) {
    if (PatchProxy
        .proxy(new Object[]{paramUserListContract}, this, patchRedirect, false, 26125).isSupported) {
      return;
    }
    this.listener = paramUserListContract;
    loadData();
  }
};
