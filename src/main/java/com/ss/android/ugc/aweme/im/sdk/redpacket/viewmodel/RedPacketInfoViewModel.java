/*
 * Holds the live data that red packet screens observe and runs two server queries, info and
 * detail, through RedPacketApi.CLIENT. Each query first checks its order number and refuses to
 * start while the busy flag from getGroupEnabledState is true. It then sets that flag and hands
 * typed success and error callbacks to the client. Each callback clears the flag before publishing
 * the response or the Throwable. Most live data fields are built lazily by the factory singletons,
 * and getInstance scopes one view model to each FragmentActivity.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketStateSource;
import com.ss.android.ugc.aweme.im.sdk.redpacket.api.RedPacketApi;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 专门用于红包信息的ViewModel
 */
public final class RedPacketInfoViewModel extends ViewModel implements RedPacketStateSource {

    /**
     * Static redirect passed to every PatchProxy.proxy call in the class; each guarded method
     * returns the proxy's result early when it reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Returned by getOpenEnabledState. Like the other lazy fields, its live data is made by the
     * factory on the first getValue and reused for the life of this view model.
     */
    public final Lazy<VersionedLiveData<Boolean>> loadingState = LazyKt.lazy(LoadingStateFactory.INSTANCE);
    /**
     * Backs getGroupEnabledState, the busy flag shared by getRedPacketInfo and getRedPacketDetail,
     * so while either query is in flight the other is refused too.
     */
    public final Lazy<VersionedLiveData<Boolean>> submitState = LazyKt.lazy(SubmitStateFactory.INSTANCE);
    /**
     * Returned by getSendEnabledState.
     */
    public final Lazy<VersionedLiveData<Boolean>> resultState = LazyKt.lazy(ResultStateFactory.INSTANCE);
    public final Lazy<VersionedLiveData<RedPacketInfoResponse>> infoState = LazyKt.lazy(InfoStateFactory.INSTANCE);
    /**
     * Receives info-query failures and the blank-order error of getRedPacketInfo; read through
     * getErrorState.
     */
    public final Lazy<VersionedLiveData<Throwable>> errorState = LazyKt.lazy(DetailErrorStateFactory.INSTANCE);
    /**
     * Receives detail-query failures and the blank-order error of getRedPacketDetail; read through
     * getDetailErrorState.
     */
    public final Lazy<VersionedLiveData<Throwable>> detailErrorState = LazyKt.lazy(ErrorStateFactory.INSTANCE);
    public final Lazy<VersionedLiveData<RedPacketDetailResponse>> detailState = LazyKt.lazy(DetailStateFactory.INSTANCE);

    @Override
    public boolean isEnabled() {
        // Without a proxy result, the answer comes from
        // RedPacketStateSource.RedPacketStateHelper.isGroupEnabled, given this view model as its
        // state source.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25902);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return RedPacketStateSource.RedPacketStateHelper.isGroupEnabled(this);
    }

    /**
     * 请求红包信息
     */
    public final void getRedPacketInfo(String oderNumber) {
        // A supported proxy result ends the call before any check or request.
        if (PatchProxy.proxy(new Object[]{oderNumber}, this, changeQuickRedirect, false, 25900).isSupported) {
            return;
        }
        // Null or empty numbers never reach the server: the error goes to errorState and the busy
        // flag is left untouched, so a later valid call can still start.
        if (oderNumber == null || oderNumber.length() == 0) {
            RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketInfo oderNumber invalid");
            getErrorState().setValue(new IllegalArgumentException("getRedPacketInfo oderNumber invalid"));
            return;
        }
        // Comparing with true makes a null flag, as on first use, count the same as false. Only an
        // explicit true blocks, and a call blocked this way is logged and dropped without any
        // state change.
        if (Intrinsics.areEqual(getGroupEnabledState().getValue(), true)) {
            RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketInfo loading");
            return;
        }
        // Set before the request is sent, so a call made before the callbacks run is refused; the
        // flag stays true until one of the callbacks below runs.
        getGroupEnabledState().setValue(true);

        // Success callback with arity 1; the generic invoke casts the raw argument to the typed
        // overload and returns Unit, as Function1 callers expect.
        final class RedPacketInfoSuccessCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            RedPacketInfoSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                invoke((RedPacketInfoResponse) response);
                return Unit.INSTANCE;
            }

            public final void invoke(RedPacketInfoResponse redPacketInfoResponse) {
                if (PatchProxy.proxy(new Object[]{redPacketInfoResponse}, this, changeQuickRedirect, false, 25888).isSupported) {
                    return;
                }
                RedPacketLogger.INSTANCE.logWarning("RedPacketInfoViewModel", "getRedPacketInfo: response=" + redPacketInfoResponse);
                // The flag is cleared before infoState is set, so an observer reacting to the
                // response can already start another query.
                RedPacketInfoViewModel.this.getGroupEnabledState().setValue(false);
                RedPacketInfoViewModel.this.getInfoState().setValue(redPacketInfoResponse);
            }
        }

        final class RedPacketInfoErrorCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            RedPacketInfoErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25889).isSupported) {
                    return;
                }
                // Only ApiCallback errors carry a server response to log; for any other Throwable
                // the log shows null.
                ApiCallback apiError = throwable instanceof ApiCallback ? (ApiCallback) throwable : null;
                RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketInfo: error=" + throwable.getMessage() + ", response=" + (apiError != null ? apiError.getResponse() : null));
                // Cleared before errorState is published, mirroring the success path.
                RedPacketInfoViewModel.this.getGroupEnabledState().setValue(false);
                RedPacketInfoViewModel.this.getErrorState().setValue(throwable);
            }
        }

        // getRedPacketInfo itself returns nothing; the outcome reaches observers only through
        // infoState or errorState, set by these callbacks.
        RedPacketApi.CLIENT.queryInfo(oderNumber, new RedPacketInfoSuccessCallback(), new RedPacketInfoErrorCallback());
    }

    /**
     * 请求红包详情
     */
    public final void getRedPacketDetail(final String orderNumber) {
        if (PatchProxy.proxy(new Object[]{orderNumber}, this, changeQuickRedirect, false, 25895).isSupported) {
            return;
        }
        // Same guard as getRedPacketInfo, but the blank-number error goes to detailErrorState,
        // keeping detail failures apart from info failures.
        if (orderNumber == null || orderNumber.length() == 0) {
            RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketDetail oderNumber invalid");
            getDetailErrorState().setValue(new IllegalArgumentException("getRedPacketDetail oderNumber invalid"));
            return;
        }
        // Shares the busy flag with getRedPacketInfo: a pending info query also blocks a detail
        // query, and the reverse.
        if (Intrinsics.areEqual(getGroupEnabledState().getValue(), true)) {
            RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketDetail loading");
            return;
        }
        getGroupEnabledState().setValue(true);

        final class RedPacketDetailSuccessCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            RedPacketDetailSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                invoke((RedPacketDetailResponse) response);
                return Unit.INSTANCE;
            }

            public final void invoke(RedPacketDetailResponse redPacketDetailResponse) {
                if (PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25886).isSupported) {
                    return;
                }
                RedPacketLogger.INSTANCE.logWarning("RedPacketInfoViewModel", "getRedPacketDetail: response=" + redPacketDetailResponse);
                // Cleared before detailState is published, so observers of the response see the
                // flag already false.
                RedPacketInfoViewModel.this.getGroupEnabledState().setValue(false);
                RedPacketInfoViewModel.this.getDetailState().setValue(redPacketDetailResponse);
            }
        }

        final class RedPacketDetailErrorCallback extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            RedPacketDetailErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                invoke((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25887).isSupported) {
                    return;
                }
                // As in the info path, only ApiCallback errors add a server response to the log.
                ApiCallback apiError = throwable instanceof ApiCallback ? (ApiCallback) throwable : null;
                RedPacketLogger.INSTANCE.logError("RedPacketInfoViewModel", "getRedPacketDetail: error=" + throwable.getMessage() + ", response=" + (apiError != null ? apiError.getResponse() : null));
                RedPacketInfoViewModel.this.getGroupEnabledState().setValue(false);
                RedPacketInfoViewModel.this.getDetailErrorState().setValue(throwable);
            }
        }

        // The detail query passes 0L as its second argument; the callbacks route results to
        // detailState and detailErrorState.
        RedPacketApi.CLIENT.queryDetail(orderNumber, 0L, new RedPacketDetailSuccessCallback(), new RedPacketDetailErrorCallback());
    }

    @Override
    public VersionedLiveData<Boolean> getOpenEnabledState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25897);
        // The cast covers a proxy result; otherwise Lazy.getValue builds loadingState on the first
        // call and returns the same instance afterwards.
        return (VersionedLiveData<Boolean>) (result.isSupported ? result.result : this.loadingState.getValue());
    }

    /** Whether the chat page holding the red packets is on screen. */
    public final VersionedLiveData<Boolean> pageVisibleState = new VersionedLiveData<>();
    /** Set while a red packet waits for the page to come back. */
    public final VersionedLiveData<Boolean> pendingState = new VersionedLiveData<>();

    /**
     * Returns the eagerly created field directly, with no proxy check, unlike the lazily built
     * states.
     */
    @Override
    public VersionedLiveData<Boolean> getPageVisibleState() {
        return pageVisibleState;
    }

    @Override
    public VersionedLiveData<Boolean> getPendingState() {
        return pendingState;
    }

    @Override
    public VersionedLiveData<Boolean> getSendEnabledState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25898);
        // Without a proxy result, returns resultState, built on the first call.
        return (VersionedLiveData<Boolean>) (result.isSupported ? result.result : this.resultState.getValue());
    }

    /**
     * 请求进行中时为true，用于避免并发请求
     */
    @Override
    public VersionedLiveData<Boolean> getGroupEnabledState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25906);
        // Without a proxy result, returns submitState, the flag both query methods read before
        // starting and set to true.
        return (VersionedLiveData<Boolean>) (result.isSupported ? result.result : this.submitState.getValue());
    }

    /**
     * This getter and the three below follow one pattern: a supported proxy result wins, else the
     * lazy field builds its live data once and returns it.
     */
    public final VersionedLiveData<RedPacketInfoResponse> getInfoState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25901);
        return (VersionedLiveData<RedPacketInfoResponse>) (result.isSupported ? result.result : this.infoState.getValue());
    }

    public final VersionedLiveData<Throwable> getErrorState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25896);
        return (VersionedLiveData<Throwable>) (result.isSupported ? result.result : this.errorState.getValue());
    }

    public final VersionedLiveData<Throwable> getDetailErrorState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25905);
        return (VersionedLiveData<Throwable>) (result.isSupported ? result.result : this.detailErrorState.getValue());
    }

    public final VersionedLiveData<RedPacketDetailResponse> getDetailState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25904);
        return (VersionedLiveData<RedPacketDetailResponse>) (result.isSupported ? result.result : this.detailState.getValue());
    }

    /**
     * The synthetic constructor taking DefaultConstructorMarker only forwards to the no-argument
     * one.
     */
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * @param activity 持有ViewModel的activity
         * @return redpacket info view model
         */
        public final RedPacketInfoViewModel getInstance(FragmentActivity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 25883);
            if (result.isSupported) {
                return (RedPacketInfoViewModel) result.result;
            }
            // ViewModelProviders.of(activity) ties the instance to the activity's ViewModelStore.
            // Repeated calls from the same activity, including after a configuration change, get
            // the same view model, while different activities get separate ones.
            return ViewModelProviders.of(activity).get(RedPacketInfoViewModel.class);
        }
    }

}
