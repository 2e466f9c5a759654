/*
 * Base for operations on a feed item. bind stores the item, the view listener and the host that
 * supplies a Bundle; start either asks for login, when needsLogin is true and nobody is signed in,
 * or calls refreshData, which pushes the item to the cache and is extended by subclasses to do the
 * work. Results go out through stateSubject, and release disposes the request held in disposable.
 * The expected order is bind, then start, then release.
 */
package com.ss.android.ugc.sicily.operator;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.BundleProvider;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorResult;
import com.ss.android.ugc.core.operator_api.OperatorSession;
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public abstract class OperatorBase implements OperatorSession {
  public static ChangeQuickRedirect changeQuickRedirect;

  public BundleProvider host;

  public SicilyStruct struct;

  public OperatorEventListener viewCallback;

  public io.reactivex.disposables.Disposable disposable;

  public OperatorViewHolder binding;

  /**
   * A PublishSubject delivers only to observers subscribed before an emission, so callers should
   * subscribe through observeResults before start.
   */
  public io.reactivex.subjects.PublishSubject<OperatorResult> stateSubject;

  /**
   * Filled by CacheServiceProvider on the first getCacheService call.
   */
  public final Lazy cacheService;

  @Override
  public Observable<OperatorResult> observeResults() {
    return this.stateSubject;
  }

  private final void pushStructToCache() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54285).isSupported) {
      return;
    }
    // Nothing is written to the cache when no item is bound.
    SicilyStruct sicilyStruct = this.struct;
    if (sicilyStruct != null) {
      getCacheService().update(sicilyStruct);
    }
  }

  @Override
  public void release() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54286).isSupported) {
      return;
    }
    // Only the request is cancelled; the item, listener and subject stay set, so the operator can
    // be bound and started again.
    io.reactivex.disposables.Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public void refreshData() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54280).isSupported) {
      return;
    }
    pushStructToCache();
  }

  @Override
  public void start() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54282).isSupported) {
      return;
    }
    // Ask the user to log in first; the operation continues once the user has changed
    if (needsLogin() && !AccountProxy2.shared.isLogin()) {
      AccountProxy2 accountProxy = AccountProxy2.shared;
      Activity topActivity = ActivityTracker.Companion.getInstance().getTopActivity();
      // The login call takes a FragmentActivity; any other top activity, or none, is passed as
      // null.
      accountProxy.login((FragmentActivity) (!(topActivity instanceof FragmentActivity) ? null : topActivity), null, new AccountListenerAdapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUserChanged(UserStruct struct) {
          if (PatchProxy.proxy(new Object[]{struct}, this, changeQuickRedirect, false, 54279).isSupported) {
            return;
          }
          super.onUserChanged(struct);
          // The operation runs only when this callback fires; start() itself returns without
          // running it.
          OperatorBase.this.refreshData();
        }
      });
      return;
    }
    refreshData();
  }

  public OperatorBase(OperatorViewHolder binding) {
    this.binding = binding;
    // Each operator gets its own result stream.
    this.stateSubject = io.reactivex.subjects.PublishSubject.create();
    this.cacheService = LazyKt.lazy(CacheServiceProvider.INSTANCE);
  }

  public final void operate(InteractionEvent event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 54281).isSupported) {
      return;
    }
    getCacheService().operate(event);
  }

  /**
   * Until bind runs, struct, viewCallback and host are null; the base skips the cache push then.
   */
  @Override
  public void bind(SicilyStruct struct, OperatorEventListener listener, BundleProvider host) {
    if (PatchProxy.proxy(new Object[]{struct, listener, host}, this, changeQuickRedirect, false, 54287).isSupported) {
      return;
    }
    this.struct = struct;
    this.viewCallback = listener;
    this.host = host;
  }

  public final ISicilyCacheService getCacheService() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54284);
    return (ISicilyCacheService) (proxy.isSupported ? proxy.result : this.cacheService.getValue());
  }

  /**
   * Login is required unless a subclass overrides this, as DislikeOperator does.
   */
  public boolean needsLogin() {
    return true;
  }
}
