/*
 * Toggles whether the current content item is collected and reports the outcome. refreshData reads
 * the shared struct, checks the network and chooses Collect or Uncollect from the current
 * collected flag. It shows the new count at once through the bound view holder, then sends the
 * collect request on an IO thread and handles the reply on the main thread. On success it forwards
 * the interaction to operate, emits a positive OperatorResult on the state subject, dismisses the
 * listener and marks the profile collection tab for refresh. On failure it reports the message,
 * emits a negative result and shows an error toast.
 */
package com.ss.android.ugc.sicily.operator.collect;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.BundleProvider;
import com.ss.android.ugc.core.operator_api.OperatorEventListener;
import com.ss.android.ugc.core.operator_api.OperatorResult;
import com.ss.android.ugc.core.profile_api.ProfileServiceProxy;
import com.ss.android.ugc.core.profile_api.ProfileTabId;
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
import com.ss.android.ugc.sicily.gateway.sicily.CollectAction;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.operator.OperatorBase;
import com.ss.android.ugc.sicily.operator.OperatorViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class CollectOperator extends OperatorBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first getValue through ClientProvider, so no network client exists until a
     * request is sent.
     */
    public final Lazy client = LazyKt.lazy(ClientProvider.INSTANCE);

    public final void onStop() {
    }

    public final void pushStructToCache() {
    }

    public CollectOperator(OperatorViewHolder operatorViewHolder) {
        super(operatorViewHolder);
    }

    /**
     * Sends the favourite_video event for the current struct. It is called only on the Collect
     * path, before the request, so a request that later fails is still logged.
     */
    private final void logCollectEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54317).isSupported) {
            return;
        }
        if (this.struct == null) {
            return;
        }
        // Host bundle fields are optional: with no host or no bundle, impr_id, enter_from,
        // tab_name and flow_type are all sent as null.
        BundleProvider bundleProvider = this.host;
        Bundle bundle = null;
        if (bundleProvider != null) {
            bundle = bundleProvider.getBundle();
        }
        // The event's group id is the struct's aweme id and its content type is the struct's feed
        // type name.
        EventLogger.EventBuilder builder = EventLogger.helper.newEvent().groupId(FeedStructKt.getAwemeId(this.struct)).contentType(FeedStructKt.getFeedTypeName(this.struct));
        // A struct without an author sends a null author id.
        UserStruct author = FeedStructKt.getAuthor(this.struct);
        builder.authorId(author == null ? null : author.getUid()).imprId(bundle == null ? null : bundle.getString("impr_id")).enterFrom(bundle == null ? null : bundle.getString("enter_from")).tabName(bundle == null ? null : bundle.getString("tab_name")).flowType(bundle == null ? null : bundle.getString("flow_type")).send("favourite_video");
    }

    /**
     * Returns the lazily built client unless the redirect hook supplies one.
     */
    private final SicilyBffBasicClient getClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54314);
        return (SicilyBffBasicClient) (proxy.isSupported ? proxy.result : this.client.getValue());
    }

    @Override // com.ss.android.ugc.sicily.operator.OperatorBase
    public void refreshData() {
        SicilyContentType feedType;
        AwemeStatisticsStruct statistics;
        StringBuilder sb;
        AwemeStatisticsStruct statistics2;
        // super.refreshData runs first, ahead of every check in this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54311).isSupported) {
            super.refreshData();
            // Nothing happens without a struct or an aweme id, because the id is the key sent in
            // the request.
            if (this.struct != null && FeedStructKt.getAwemeId(this.struct) != null) {
                // When offline, a toast is shown on the top activity, or on the application
                // context if no activity is tracked. The method then returns before any optimistic
                // update or request.
                if (!NetworkUtils2.isNetworkAvailable(AppInfo2.instance.getContext())) {
                    Context context = ActivityTracker.Companion.getInstance().getTopActivity();
                    ToastUtils.show(context == null ? AppInfo2.instance.getContext() : context, R.string.network_unavailable);
                    return;
                }
                // The action is the opposite of the current state: a collected item is uncollected
                // and an uncollected item is collected. The event's positive flag is true only for
                // Collect.
                CollectAction collectAction = FeedStructKt.isCollected(this.struct) ? CollectAction.Uncollect : CollectAction.Collect;
                InteractionEvent interactionEvent = new InteractionEvent(this.struct, InteractionType.COLLECT, !FeedStructKt.isCollected(this.struct));
                SicilyStruct sicilyStruct = this.struct;
                // A missing statistics object or collect count counts as 0.
                long j = 0;
                if (!(sicilyStruct == null || (statistics2 = FeedStructKt.getStatistics(sicilyStruct)) == null)) {
                    Long collectCount = statistics2.getCollectCount();
                    if (collectCount != null) {
                        j = collectCount.longValue();
                    }
                }
                // Optimistically update the shown count before the request completes
                if (collectAction == CollectAction.Collect) {
                    // For example, an uncollected item with a count of 10 shows 11 and a selected
                    // icon. Only this branch logs the collect event.
                    logCollectEvent();
                    OperatorViewHolder binding = this.binding;
                    if (binding != null) {
                        binding.bindProgress(1 + j, true);
                    }
                } else {
                    OperatorViewHolder binding2 = this.binding;
                    if (binding2 != null) {
                        // A collected item with a count of 10 shows 9 and an unselected icon.
                        binding2.bindProgress(j - 1, false);
                    }
                }
                StringBuilder sb2 = new StringBuilder("startOperate action positive: ");
                sb2.append(interactionEvent.positive);
                sb2.append(" , model count: ");
                SicilyStruct sicilyStruct2 = this.struct;
                Long l = null;
                if (sicilyStruct2 == null || (statistics = FeedStructKt.getStatistics(sicilyStruct2)) == null) {
                    sb = sb2;
                } else {
                    sb = sb2;
                    l = statistics.getCollectCount();
                }
                sb.append(l);
                sb2.append(" , digg: ");
                SicilyStruct sicilyStruct3 = this.struct;
                sb2.append(sicilyStruct3 == null ? null : Boolean.valueOf(FeedStructKt.isCollected(sicilyStruct3)));
                sb2.append(" , action : ");
                sb2.append(collectAction.getValue());
                sb2.toString();
                OperatorEventListener operatorEventListener = this.viewCallback;
                if (operatorEventListener != null) {
                    // Listeners get onStart before the request is issued, so they see the
                    // interaction even when it later fails.
                    operatorEventListener.onStart(interactionEvent);
                }
                // Any earlier request that is still running is disposed first, so after quick
                // repeated taps only the latest request's callbacks run.
                Disposable disposable = this.disposable;
                if (disposable != null && !disposable.isDisposed()) {
                    Disposable disposable2 = this.disposable;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                }
                SicilyBffBasicClient client = getClient();
                String awemeId = FeedStructKt.getAwemeId(this.struct);
                Integer value = collectAction.getValue();
                SicilyStruct sicilyStruct4 = this.struct;
                // The request carries the aweme id, the action's integer value and the feed type
                // value, which is null when the struct has no feed type. The work runs on the IO
                // scheduler and the callbacks run on the Android main thread.
                this.disposable = RxCallAdapter.toObservable(client.sicilyV1Collect(awemeId, value, (sicilyStruct4 == null || (feedType = sicilyStruct4.getFeedType()) == null) ? null : feedType.getValue())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SicilyBffBasicClient.CollectResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void accept(SicilyBffBasicClient.CollectResponse collectResponse) {
                        AwemeStatisticsStruct statistics;
                        if (!PatchProxy.proxy(new Object[]{collectResponse}, this, changeQuickRedirect, false, 54309).isSupported) {
                            CollectOperator.notifyCollectResult(CollectOperator.this, interactionEvent);
                            CollectOperator.getResultSubject(CollectOperator.this).onNext(new OperatorResult(true, null, 2, null));
                            OperatorEventListener listener = CollectOperator.getListener(CollectOperator.this);
                            if (listener != null) {
                                listener.onDismiss();
                            }
                            // The tab is marked for refresh after a successful collect and after a
                            // successful uncollect alike.
                            ProfileServiceProxy.instance.setNeedRefreshTab(ProfileTabId.COLLECTION);
                            StringBuilder sb = new StringBuilder("onsuccess action positive: ");
                            sb.append(interactionEvent.positive);
                            sb.append(" , model count: ");
                            SicilyStruct struct = CollectOperator.getSicilyStruct(CollectOperator.this);
                            sb.append(struct == null || (statistics = FeedStructKt.getStatistics(struct)) == null ? null : statistics.getDiggCount());
                            sb.append(" , digg: ");
                            SicilyStruct struct2 = CollectOperator.getSicilyStruct(CollectOperator.this);
                            sb.append(struct2 == null ? null : Boolean.valueOf(FeedStructKt.isUserDigged(struct2)));
                            sb.toString();
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void accept(Throwable th) {
                        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 54310).isSupported) {
                            // The raw throwable message is passed on first and may be null. The
                            // error toast then uses the resource chosen by the action:
                            // collect_failed for Collect and collect_cancel_failed for Uncollect.
                            OperatorEventListener listener = CollectOperator.getListener(CollectOperator.this);
                            if (listener != null) {
                                listener.onMessage(th.getMessage());
                            }
                            CollectOperator.getResultSubject(CollectOperator.this).onNext(new OperatorResult(false, null, 2, null));
                            // The top activity may be null here; it is passed to the error handler
                            // unchanged.
                            ErrorHandler.instance.showErrorResId(ActivityTracker.Companion.getInstance().getTopActivity(), th, collectAction == CollectAction.Collect ? R.string.collect_failed : R.string.collect_cancel_failed);
                        }
                    }
                });
            }
        }
    }

    /**
     * Static accessors that let the callbacks reach the operator's inherited fields. Each one
     * returns the hook's result when the hook supplies one.
     */
    public static final io.reactivex.subjects.PublishSubject getResultSubject(CollectOperator collectOperator) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectOperator}, null, changeQuickRedirect, true, 54319);
        if (proxy.isSupported) {
            return (io.reactivex.subjects.PublishSubject) proxy.result;
        }
        return collectOperator.stateSubject;
    }

    public static final OperatorEventListener getListener(CollectOperator collectOperator) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectOperator}, null, changeQuickRedirect, true, 54313);
        if (proxy.isSupported) {
            return (OperatorEventListener) proxy.result;
        }
        return collectOperator.viewCallback;
    }

    public static final SicilyStruct getSicilyStruct(CollectOperator collectOperator) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectOperator}, null, changeQuickRedirect, true, 54312);
        if (proxy.isSupported) {
            return (SicilyStruct) proxy.result;
        }
        return collectOperator.struct;
    }

    /**
     * Forwards to operate; the success callback calls it before the result is emitted.
     */
    public static final void notifyCollectResult(CollectOperator collectOperator, InteractionEvent interactionEvent) {
        if (PatchProxy.proxy(new Object[]{collectOperator, interactionEvent}, null, changeQuickRedirect, true, 54315).isSupported) {
            return;
        }
        collectOperator.operate(interactionEvent);
    }
}
