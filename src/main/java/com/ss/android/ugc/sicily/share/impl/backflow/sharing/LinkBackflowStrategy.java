/*
 * Handles a link-type backflow by sending the schema to the share API's schema-translation call,
 * keeping the response only when LinkSuccessFilter accepts it, and passing the mapped dialog data
 * to showBackflowDialog. An empty schema is rejected at once through the callback. Each dispatch
 * cancels the subscription left by the previous one, so only the latest request reports.
 * Completion calls dispatchResult with true, and an error that outlasts the retries calls it with
 * false.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowCallback;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDataMapper;

import kotlin.Metadata;

@Metadata
public final class LinkBackflowStrategy extends BackflowPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subscription of the latest non-empty dispatch; replaced on each one.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Service client created once per strategy instance, when the instance is constructed.
     */
    public final SicilyShareApiClient shareApiClient = ((SicilyShareApiClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyShareApiClient.class, null, 2, null));

    public LinkBackflowStrategy(BackflowDataSource dataSource) {
        super(dataSource);
    }

    @Override
    public void dispatch(String schema, BackflowCallback callback) {
        if (PatchProxy.proxy(new Object[]{schema, callback}, this, changeQuickRedirect, false, 66919).isSupported) {
            return;
        }
        // The parent's dispatch runs before the empty check, so it also runs for schemas that are
        // then rejected.
        super.dispatch(schema, callback);
        // schema must be non-null; an empty string calls onReject and starts no request.
        if (schema.length() == 0) {
            callback.onReject();
            return;
        }
        // Cancels a request that is still running.
        io.reactivex.disposables.Disposable disposable2 = this.disposable;
        if (!(disposable2 == null || disposable2.isDisposed())) {
            io.reactivex.disposables.Disposable disposable3 = this.disposable;
            if (!(disposable3 == null)) {
                disposable3.dispose();
            }
        }
        // retry(2) resubscribes after each of up to two failures, so the call is tried at most
        // three times before the error consumer runs. Responses that fail LinkSuccessFilter are
        // dropped quietly rather than turned into an error.
        this.disposable = ViewUtilsKt.subscribeOnIo(RxCallAdapter.toObservable(this.shareApiClient.sicilyV1SchemaTrans(schema))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).retry(2L)).filter(LinkSuccessFilter.INSTANCE).subscribe(new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object value) {
                onResponse((SicilyShareApiClient.ShareSchemaTransResponse) value);
            }

            public final void onResponse(SicilyShareApiClient.ShareSchemaTransResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 66916).isSupported) {
                    return;
                }
                // Runs only for responses that passed the filter.
                LinkBackflowStrategy.this.showBackflowDialog(BackFlowDataMapper.toDialogData(response));
            }
        }, new io.reactivex.functions.Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object value) {
                onError((Throwable) value);
            }

            public final void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 66917).isSupported) {
                    return;
                }
                // Reached once the retries are used up and the error is passed on.
                LinkBackflowStrategy.this.dispatchResult(false, callback);
            }
        }, new io.reactivex.functions.Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66918).isSupported) {
                    return;
                }
                // Runs when the stream completes, also when the filter dropped the response, so
                // dispatchResult(true, ...) can follow without any dialog having been shown.
                LinkBackflowStrategy.this.dispatchResult(true, callback);
            }
        });
    }
}
