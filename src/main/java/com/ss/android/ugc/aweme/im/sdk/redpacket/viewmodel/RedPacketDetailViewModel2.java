/*
 * Holds the state of the red packet detail screen in five lazily created VersionedLiveData
 * holders: info, open result, detail, error and loading. Outside results arrive through handleInfo
 * and handleOpenResult, which store the open environment in the base class, publish the response
 * and update the chat message. loadRedPacketDetail starts a detail query by packet token, and its
 * two callbacks clear the loading flag and then publish either the detail or the error. Instances
 * come from Factory.getViewModel, scoped to the activity, so fragments of one activity share the
 * same holders.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.api.RedPacketApi;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RedPacketDetailViewModel2 extends RedPacketViewModel<Object> {

    /**
     * Each holder is built on first use by its matching provider, and in this class only the typed
     * getters below read these fields.
     */
    public final Lazy infoLiveDataLazy = LazyKt.lazy(InfoLiveDataProvider.INSTANCE);

    public final Lazy openResultLiveDataLazy = LazyKt.lazy(OpenResultLiveDataProvider.INSTANCE);
    public final Lazy detailLiveDataLazy = LazyKt.lazy(DetailLiveDataProvider.INSTANCE);
    public final Lazy errorLiveDataLazy = LazyKt.lazy(ErrorLiveDataProvider.INSTANCE);
    public final Lazy loadingLiveDataLazy = LazyKt.lazy(LoadingLiveDataProvider.INSTANCE);
    /**
     * Static entry point that callers use to obtain the activity-scoped instance.
     */
    public static final Factory Companion = new Factory(null);

    public static ChangeQuickRedirect changeQuickRedirect;

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RedPacketDetailViewModel2 getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 25932);
            if (proxy.isSupported) {
                return (RedPacketDetailViewModel2) proxy.result;
            }
            // ViewModelProviders.of(activity) scopes the instance to the activity, so repeated
            // calls with the same activity return the same view model until that activity is
            // finished for good.
            return ViewModelProviders.of(fragmentActivity).get(RedPacketDetailViewModel2.class);
        }
    }

    /**
     * Allows one detail query at a time. Example: with two quick calls, the first sets loading to
     * true and sends the request; the second sees true, logs a warning and returns, and only a
     * callback resets the flag to false.
     */
    public final void loadRedPacketDetail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25941).isSupported) {
            // A request is already in flight; skip this one.
            if (Intrinsics.areEqual(getLoadingLiveData().getValue(), (Object) true)) {
                RedPacketLogger.INSTANCE.logWarning("RedPacketOverDueViewModel", "getRedPacketDetail loading");
                return;
            }
            // The flag is set before the request so that any call made while the request is
            // pending is rejected, and only the two callbacks set it back to false.
            getLoadingLiveData().setValue(true);
            // The query uses the token held in the base class, and the outcome arrives in exactly
            // one of the callbacks below.
            RedPacketApi.CLIENT.queryDetail(getPacketToken(), 0L, new DetailSuccessCallback(), new DetailErrorCallback());
        }
    }

    /**
     * Success path: it clears loading before publishing the detail, so an observer reacting to the
     * detail already sees loading as false.
     */
    @Metadata
    final class DetailSuccessCallback extends Lambda implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailSuccessCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object response) {
            // Bridges the untyped Function1 call to the typed overload; the cast throws
            // ClassCastException if anything but a RedPacketDetailResponse arrives.
            invoke((RedPacketDetailResponse) response);
            return Unit.INSTANCE;
        }

        public final void invoke(RedPacketDetailResponse redPacketDetailResponse) {
            if (!PatchProxy.proxy(new Object[]{redPacketDetailResponse}, this, changeQuickRedirect, false, 25935).isSupported) {
                RedPacketLogger.INSTANCE.logInfo("RedPacketOverDueViewModel", "getRedPacketDetail: response=" + redPacketDetailResponse);
                RedPacketDetailViewModel2.this.getLoadingLiveData().setValue(false);
                RedPacketDetailViewModel2.this.getDetailLiveData().setValue(redPacketDetailResponse);
            }
        }
    }

    /**
     * Failure path: it logs the message plus any server response, clears loading and publishes the
     * throwable, leaving the detail holder with its previous value.
     */
    @Metadata
    final class DetailErrorCallback extends Lambda implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailErrorCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object error) {
            invoke((Throwable) error);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable th) {
            Object str;
            if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 25936).isSupported) {
                RedPacketLogger logger = RedPacketLogger.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("getRedPacketDetail: error=");
                // A null message is appended as the text null.
                sb.append(th.getMessage());
                sb.append(", response=");
                // Only an ApiCallback throwable carries a server response; for any other
                // throwable, the log reads response=null.
                ApiCallback apiCallback = !(th instanceof ApiCallback) ? null : (ApiCallback) th;
                if (apiCallback != null) {
                    str = apiCallback.getResponse();
                } else {
                    str = null;
                }
                sb.append(str);
                logger.logWarning("RedPacketOverDueViewModel", sb.toString());
                RedPacketDetailViewModel2.this.getLoadingLiveData().setValue(false);
                RedPacketDetailViewModel2.this.getErrorLiveData().setValue(th);
            }
        }
    }

    /**
     * Applies info obtained elsewhere. The open environment is stored in the base class first,
     * then the info is published and the message is updated from its info field. A null response
     * fails when info is read, after setRedPacket has already run.
     */
    public final void handleInfo(RedPacketInfoResponse redPacketInfoResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (!PatchProxy.proxy(new Object[]{redPacketInfoResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25940).isSupported) {
            super.setRedPacket(redPacketOpenEnv);
            getInfoLiveData().setValue(redPacketInfoResponse);
            updateRedPacketMessage(redPacketInfoResponse.info);
        }
    }

    /**
     * Handles the result of opening a packet. Besides publishing the open result, it derives an
     * info response with fromOpenResponse so that info observers also update, and it updates the
     * message from the open response's own info field.
     */
    public final void handleOpenResult(RedPacketOpenResponse redPacketOpenResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (!PatchProxy.proxy(new Object[]{redPacketOpenResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25947).isSupported) {
            super.setRedPacket(redPacketOpenEnv);
            getOpenResultLiveData().setValue(redPacketOpenResponse);
            getInfoLiveData().setValue(RedPacketInfoResponse.Companion.fromOpenResponse(redPacketOpenResponse));
            updateRedPacketMessage(redPacketOpenResponse.info);
        }
    }

    /**
     * Each getter creates its holder on the first call and, unless PatchProxy supplies a result,
     * returns that same instance afterwards.
     */
    public final VersionedLiveData<RedPacketInfoResponse> getInfoLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25943);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return (VersionedLiveData) this.infoLiveDataLazy.getValue();
    }

    public final VersionedLiveData<RedPacketOpenResponse> getOpenResultLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25945);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return (VersionedLiveData) this.openResultLiveDataLazy.getValue();
    }

    public final VersionedLiveData<RedPacketDetailResponse> getDetailLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25944);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return (VersionedLiveData) this.detailLiveDataLazy.getValue();
    }

    public final VersionedLiveData<Throwable> getErrorLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25946);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return (VersionedLiveData) this.errorLiveDataLazy.getValue();
    }

    public final VersionedLiveData<Boolean> getLoadingLiveData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25942);
        if (proxy.isSupported) {
            return (VersionedLiveData) proxy.result;
        }
        return (VersionedLiveData) this.loadingLiveDataLazy.getValue();
    }
}
