/*
 * Sends a dislike for the bound feed item. start() in OperatorBase calls refreshData straight away
 * because needsLogin is false; refreshData first lets the base push the item to the cache, stops
 * with a toast when the network is down, then logs a dislike event, records a DISLIKE
 * InteractionEvent in the cache service and tells the view it started. The server request runs on
 * the io scheduler and reports on the main thread: success emits a true OperatorResult and
 * dismisses the view callback, failure passes the message on, emits false and shows the error.
 */
package com.ss.android.ugc.sicily.operator;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.BundleProvider;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorResult;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.app.AppContextHolder;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class DislikeOperator extends OperatorBase {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Created on the first getBffClient call, so an operator that never reaches the request builds
   * no client.
   */
  public final Lazy bffClient = LazyKt.lazy(BffClientProvider.INSTANCE);

  private final SicilyBffBasicClient getBffClient() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54293);
    return (SicilyBffBasicClient) (proxy.isSupported ? proxy.result : this.bffClient.getValue());
  }

  private final void reportDislike() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54294).isSupported) {
      return;
    }
    // Without a bound item there is no id to log, so no event is sent.
    if (this.struct == null) {
      return;
    }
    // With no host, or a null bundle, impr_id, enter_from, tab_name and flow_type are all logged
    // as null.
    BundleProvider host = this.host;
    Bundle bundle;
    if (host != null) {
      bundle = host.getBundle();
    } else {
      bundle = null;
    }
    EventLogger.helper.newEvent()
            .groupId(FeedStructKt.getAwemeId(this.struct))
            .contentType(FeedStructKt.getFeedTypeName(this.struct))
            .imprId(bundle != null ? bundle.getString("impr_id") : null)
            .enterFrom(bundle != null ? bundle.getString("enter_from") : null)
            .tabName(bundle != null ? bundle.getString("tab_name") : null)
            .flowType(bundle != null ? bundle.getString("flow_type") : null)
            .send("dislike");
  }

  @Override
  public boolean needsLogin() {
    // Dislike works signed out, so start() skips the login prompt.
    return false;
  }

  @Override
  public void refreshData() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54292).isSupported) {
      return;
    }
    // Runs before the network check, so the item is pushed to the cache even when the dislike is
    // dropped offline.
    super.refreshData();
    if (!NetworkUtils2.isNetworkAvailable(AppContextHolder.instance.getContext())) {
      Context topActivity = ActivityTracker.Companion.getInstance().getTopActivity();
      ToastUtils.show(topActivity == null ? AppContextHolder.instance.getContext() : topActivity, R.string.network_unavailable);
      return;
    }
    reportDislike();
    // 4 is the default-argument mask of the event constructor
    InteractionEvent interactionEvent = new InteractionEvent(this.struct, InteractionType.DISLIKE, false, 4, null);
    // The cache service records the dislike before the server answers; an error below does not
    // undo it here.
    operate(interactionEvent);
    OperatorEventListener listener = this.viewCallback;
    if (listener != null) {
      listener.onStart(interactionEvent);
    }
    io.reactivex.disposables.Disposable disposable = this.disposable;
    // A request still running from an earlier refreshData is disposed, so only the latest one
    // delivers a result.
    if (disposable != null && !disposable.isDisposed()) {
      io.reactivex.disposables.Disposable disposable2 = this.disposable;
      if (disposable2 != null) {
        disposable2.dispose();
      }
    }
    // 4094 marks every argument after the item id as a default
    this.disposable = RxCallAdapter.toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1CommitDislikeItem$default(getBffClient(),
            FeedStructKt.getAwemeId(this.struct), 4094, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object t) {
        // Called on the main thread because of observeOn.
        handleSuccess((SicilyBffBasicClient.DislikeItemResponse) t);
      }

      public final void handleSuccess(SicilyBffBasicClient.DislikeItemResponse t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 54290).isSupported) {
          return;
        }
        // Subscribers of observeResults get the success first, then the view gets onDismiss.
        DislikeOperator.this.stateSubject.onNext(new OperatorResult(true, null, 2, null));
        OperatorEventListener listener = DislikeOperator.this.viewCallback;
        if (listener != null) {
          listener.onDismiss();
        }
      }
    }, new io.reactivex.functions.Consumer() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(Object t) {
        handleError((Throwable) t);
      }

      public final void handleError(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 54291).isSupported) {
          return;
        }
        // Order on failure: the message goes to the view, subscribers get false, then ErrorHandler
        // shows the error on the top activity, which may be null.
        OperatorEventListener listener = DislikeOperator.this.viewCallback;
        if (listener != null) {
          listener.onMessage(t.getMessage());
        }
        DislikeOperator.this.stateSubject.onNext(new OperatorResult(false, null, 2, null));
        ErrorHandler.instance.showError(ActivityTracker.Companion.getInstance().getTopActivity(), t);
      }
    });
  }

  public DislikeOperator() {
    // No view holder, so binding stays null for this operator.
    super(null);
  }
}
