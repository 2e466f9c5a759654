/*
 * Sends a like or unlike for the bound post and updates the view at once, before the server
 * answers. refreshData checks the post and the network, then picks the action from the current
 * like flag. It shows the new count through the bound view holder, reports a "like" event for
 * likes, and calls the server on an I/O thread, handling the answer on the main thread. On
 * success, operate applies the action, a successful result goes to the state subject and the
 * listener is dismissed. On failure, the listener gets the message, a failed result is emitted and
 * an error is shown. The inherited struct, binding, viewCallback and disposable fields carry state
 * across these steps.
 */
package com.ss.android.ugc.sicily.operator.digg;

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
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.DiggStatus2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.operator.OperatorBase;
import com.ss.android.ugc.sicily.operator.OperatorViewHolder;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 点赞功能实现，根据当前点赞状态判断是点赞还是取消点赞，并刷新点赞数
 */
public final class DiggOperator extends OperatorBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The client is built by SicilyClientFactory on the first getValue and reused for every later
     * request from this operator.
     */
    public final Lazy client = LazyKt.lazy(SicilyClientFactory.INSTANCE);

    /**
     * Called only for a like, never for an unlike; without a bound post nothing is sent.
     */
    private final void reportLikeEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54357).isSupported) {
            return;
        }
        final SicilyStruct sicilyStruct = struct;
        if (sicilyStruct == null) {
            return;
        }
        // The host's bundle supplies the entry context; when the host or its bundle is null, every
        // field read from the bundle is sent as null.
        final BundleProvider hostValue = host;
        Bundle bundle = null;
        if (hostValue != null) {
            bundle = hostValue.getBundle();
        }
        String str = (String) null;
        EventLogger.EventBuilder eventBuilder = EventLogger.helper.newEvent()
                .groupId(FeedStructKt.getAwemeId(struct))
                .enterMethod(bundle != null ? bundle.getString("enter_method") : null)
                .contentType(FeedStructKt.getFeedTypeName(struct));
        UserStruct author = FeedStructKt.getAuthor(struct);
        // The author id is null when the post has no author; the event goes out under the name
        // "like".
        eventBuilder.authorId(author != null ? author.getUid() : str)
                .imprId(bundle != null ? bundle.getString("impr_id") : null)
                .enterFrom(bundle != null ? bundle.getString("enter_from") : null)
                .tabName(bundle != null ? bundle.getString("tab_name") : null)
                .flowType(bundle != null ? bundle.getString("flow_type") : str)
                .send("like");
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54350).isSupported) {
            return;
        }
        // The parent's refresh runs before any guard below, so it still happens when no request is
        // made.
        super.refreshData();
        final SicilyStruct currentStruct = struct;
        // Without a post or a post id there is nothing to send, so the view is left unchanged and
        // no request is made.
        if (currentStruct == null || FeedStructKt.getAwemeId(currentStruct) == null) {
            return;
        }
        // When offline, a toast is shown on the top activity, or on the application context if
        // there is none, and nothing else happens.
        if (!NetworkUtils2.isNetworkAvailable(AppInfo2.instance.getContext())) {
            Context context = ActivityTracker.Companion.getInstance().getTopActivity();
            if (context == null) {
                context = AppInfo2.instance.getContext();
            }
            ToastUtils.show(context, R.string.network_unavailable);
            return;
        }
        // The action is the opposite of the current flag: a liked post gets Undigg, an unliked one
        // gets Digg. It is captured here so the error handler picks the message for the action
        // that was sent, even if the struct changes meanwhile.
        final DiggStatus2 capturedStatus = FeedStructKt.isUserDigged(struct) ? DiggStatus2.Undigg : DiggStatus2.Digg;
        // positive is true for a like and false for an unlike, matching the action chosen above.
        final InteractionEvent event = new InteractionEvent(struct, InteractionType.DIGG, !FeedStructKt.isUserDigged(struct));
        Long longValue;
        AwemeStatisticsStruct as = struct == null ? (AwemeStatisticsStruct) null : FeedStructKt.getStatistics(struct);
        if (as == null || (longValue = as.getDiggCount()) == null) {
            longValue = 0L;
        }
        // The view shows the expected result at once. With 10 likes and no like yet, it shows 11
        // with a selected icon; unliking at 10 shows 9. Unliking at 0 passes -1, which
        // DiggCountUpdater shows as its label.
        if (capturedStatus == DiggStatus2.Digg) {
            final OperatorViewHolder holder = binding;
            if (holder != null) {
                holder.bindProgress(longValue + 1, true);
            }
            reportLikeEvent();
        } else {
            final OperatorViewHolder holder2 = binding;
            if (holder2 != null) {
                holder2.bindProgress(longValue - 1, false);
            }
        }
        // 调试信息，构建后未被使用
        final SicilyStruct logStruct = struct;
        final AwemeStatisticsStruct logStatistics = logStruct != null ? FeedStructKt.getStatistics(logStruct) : null;
        final SicilyStruct diggStruct = struct;
        new StringBuilder().append("startOperate action positive: ").append(event.positive)
                .append(" , model count: ").append(logStatistics != null ? logStatistics.getDiggCount() : null)
                .append(" , digg: ").append(diggStruct != null ? Boolean.valueOf(FeedStructKt.isUserDigged(diggStruct)) : null)
                .append(" , type : ").append(capturedStatus.getValue()).toString();
        // The listener hears that the action started before the request is sent.
        final OperatorEventListener lastCallback = viewCallback;
        if (lastCallback != null) {
            lastCallback.onStart(event);
        }
        // A request still running is disposed, so only the newest request's handlers run; a quick
        // second tap drops the first request's callbacks.
        final io.reactivex.disposables.Disposable lastDisposable = disposable;
        if (lastDisposable != null && !lastDisposable.isDisposed()) {
            final io.reactivex.disposables.Disposable disposable2 = disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        // The post id and the action's value go to the commit endpoint. The call runs on the I/O
        // scheduler, and its handlers run on the Android main thread, where views may be touched.
        disposable = RxCallAdapter
                .toObservable(SicilyBffBasicClient.DefaultImpls.invokeSicilyV1CommitItemDigg$default(getBffClient(),
                        FeedStructKt.getAwemeId(struct), Integer.valueOf(capturedStatus.getValue()),
                        0, (Object) null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SicilyBffBasicClient.CommitItemDiggResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    /**
                     * Consume the given value.
                     *
                     * @param commitItemDiggResponse the value
                     */
                    @Override
                    public void accept(final SicilyBffBasicClient.CommitItemDiggResponse commitItemDiggResponse) {
                        if (PatchProxy.proxy(new Object[]{commitItemDiggResponse}, this, changeQuickRedirect, false, 54348).isSupported) {
                            return;
                        }
                        // operate receives the event built at request start, only after the server
                        // accepts it; the view count was already changed before sending.
                        DiggOperator.applyAction(DiggOperator.this, event);
                        // Subscribers of the state subject get a success result.
                        DiggOperator.getStateSubject(DiggOperator.this).onNext(new OperatorResult(true, null, 2, null));
                        OperatorEventListener lastCallback = DiggOperator.getCallback(DiggOperator.this);
                        if (lastCallback != null) {
                            lastCallback.onDismiss();
                        }
                        SicilyStruct countStruct = DiggOperator.getSicilyStruct(DiggOperator.this);
                        AwemeStatisticsStruct statistics = countStruct != null ? FeedStructKt.getStatistics(countStruct) : null;
                        StringBuilder builder = new StringBuilder().append("onsuccess action positive: ").append(event.positive)
                                .append(" , model count: ").append(statistics != null ? statistics.getDiggCount() : null)
                                .append(" , digg: ");
                        SicilyStruct diggStruct = DiggOperator.getSicilyStruct(DiggOperator.this);
                        builder.append(diggStruct != null ? Boolean.valueOf(FeedStructKt.isUserDigged(diggStruct)) : null).toString();
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    /**
                     * Consume the given value.
                     *
                     * @param throwable the value
                     */
                    public final void accept(final Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 54349).isSupported) {
                            return;
                        }
                        // On failure operate is not called, so the post's like flag stays as it
                        // was; the listener gets the throwable's message.
                        OperatorEventListener lastCallback = DiggOperator.getCallback(DiggOperator.this);
                        if (lastCallback != null) {
                            lastCallback.onMessage(throwable.getMessage());
                        }
                        // Subscribers of the state subject get a failure result.
                        DiggOperator.getStateSubject(DiggOperator.this).onNext(new OperatorResult(false, null, 2, null));
                        ErrorHandler errorHandler = ErrorHandler.instance;
                        Context context = ActivityTracker.Companion.getInstance().getTopActivity();
                        // The error is shown on the top activity. The captured action picks the
                        // text: digg_failed for a like, digg_cancel_failed for an unlike.
                        errorHandler.showErrorResId(context, throwable, capturedStatus == DiggStatus2.Digg ? R.string.digg_failed : R.string.digg_cancel_failed);
                    }
                });
    }

    public final void pushStructToCache() {
    }

    public final void onPause() {
    }

    private SicilyBffBasicClient getBffClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54356);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient) proxy.result;
        }
        // The first call builds the client through the lazy holder; later calls return that same
        // object.
        return (SicilyBffBasicClient) client.getValue();
    }

    public DiggOperator(OperatorViewHolder operatorViewHolder) {
        super(operatorViewHolder);
    }

    /**
     * Static accessors used by the response handlers to reach this operator's fields and operate.
     */
    public static final io.reactivex.subjects.PublishSubject getStateSubject(DiggOperator $this) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 54353);
        // These accessors read the field at call time, so a handler sees the operator's state when
        // the response arrives, not when the request started.
        return proxy.isSupported ? (io.reactivex.subjects.PublishSubject) proxy.result : $this.stateSubject;
    }

    public static final OperatorEventListener getCallback(DiggOperator $this) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 54355);
        return proxy.isSupported ? (OperatorEventListener) proxy.result : $this.viewCallback;
    }

    public static final SicilyStruct getSicilyStruct(DiggOperator $this) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{$this}, null, changeQuickRedirect, true, 54351);
        return proxy.isSupported ? (SicilyStruct) proxy.result : $this.struct;
    }

    public static final void applyAction(DiggOperator $this, InteractionEvent event) {
        if (PatchProxy.proxy(new Object[]{$this, event}, null, changeQuickRedirect, true, 54354).isSupported) {
            return;
        }
        // The event carries the positive flag fixed at request start, so operate applies the same
        // action that was sent to the server.
        $this.operate(event);
    }
}
