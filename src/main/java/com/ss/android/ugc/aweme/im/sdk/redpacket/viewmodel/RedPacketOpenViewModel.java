/*
 * Drives the opening of a red packet for one activity. onInfoLoaded stores the packet info
 * response and environment. openRedPacket then sets the opening flag, sends the packet token to
 * RedPacketApi.open and hands the info and user to OpenSuccessAction and OpenErrorAction. Each
 * action reports the outcome through RedPacketEventReporter, resets the flag to false and
 * publishes either the open response or the throwable into its own lazily created live data. The
 * flag stops a second open from starting while one is pending.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.im.sdk.redpacket.enums.ReceiveStatus;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketEventReporter;
import com.ss.android.ugc.aweme.im.sdk.redpacket.helper.RedPacketLogger;
import com.ss.android.ugc.aweme.im.sdk.redpacket.api.RedPacketApi;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfo2;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenEnv;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketUserInfo;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RedPacketOpenViewModel extends RedPacketViewModel<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OpenViewModelProvider Companion = new OpenViewModelProvider(null);
    /**
     * Each of the four live data objects is created by its factory on the first getter call and
     * then reused. The info response is written only by onInfoLoaded.
     */
    public final Lazy openInfoData$delegate = LazyKt.lazy(OpenInfoFactory.INSTANCE);
    public final Lazy openResultData$delegate = LazyKt.lazy(OpenResultFactory.INSTANCE);
    public final Lazy errorData$delegate = LazyKt.lazy(ErrorDataFactory.INSTANCE);
    public final Lazy openingStateData$delegate = LazyKt.lazy(OpeningStateFactory.INSTANCE);

    @Metadata
    public static final class OpenViewModelProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        public OpenViewModelProvider() {
        }

        public final RedPacketOpenViewModel getViewModel(FragmentActivity fragmentActivity) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentActivity}, this, changeQuickRedirect, false, 25919);
            // Activity-scoped through ViewModelProviders, so screens in the same activity share
            // one instance and one opening flag.
            return proxy.isSupported ? (RedPacketOpenViewModel) proxy.result : ViewModelProviders.of(fragmentActivity).get(RedPacketOpenViewModel.class);
        }

        public OpenViewModelProvider(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final VersionedLiveData<RedPacketInfoResponse> getOpenInfoData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25928);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : this.openInfoData$delegate.getValue());
    }

    public final VersionedLiveData<RedPacketOpenResponse> getOpenResultData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25930);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : this.openResultData$delegate.getValue());
    }

    public final VersionedLiveData<Throwable> getErrorData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25931);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : this.errorData$delegate.getValue());
    }

    public final VersionedLiveData<Boolean> getOpeningStateData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25929);
        return (VersionedLiveData) (proxy.isSupported ? proxy.result : this.openingStateData$delegate.getValue());
    }

    /**
     * Must run before openRedPacket. It records the environment with setRedPacket, stores the
     * response whose info and user openRedPacket requires, and passes the info to
     * updateRedPacketMessage.
     */
    public final void onInfoLoaded(RedPacketInfoResponse redPacketInfoResponse, RedPacketOpenEnv redPacketOpenEnv) {
        if (PatchProxy.proxy(new Object[]{redPacketInfoResponse, redPacketOpenEnv}, this, changeQuickRedirect, false, 25926).isSupported) {
            return;
        }
        super.setRedPacket(redPacketOpenEnv);
        getOpenInfoData().setValue(redPacketInfoResponse);
        updateRedPacketMessage(redPacketInfoResponse.info);
    }

    public final void openRedPacket() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25927).isSupported) {
            return;
        }
        // Comparing with Boolean true treats an unset (null) flag like false. The first call
        // proceeds, and later calls are refused until a callback resets the flag.
        if (Intrinsics.areEqual(getOpeningStateData().getValue(), Boolean.valueOf(true))) {
            RedPacketLogger.INSTANCE.logError("RedPacketOpenViewModel", "openRedPacket isOpening");
            return;
        }
        // Set before the request so that a second call while the request is pending hits the check
        // above.
        getOpeningStateData().setValue(Boolean.valueOf(true));
        // Each read is checked with throwNpe, so a missing response, info or user throws a
        // NullPointerException and no request is sent.
        RedPacketInfoResponse value = getOpenInfoData().getValue();
        if (value == null) {
            Intrinsics.throwNpe();
        }
        RedPacketInfo2 info = value.info;
        if (info == null) {
            Intrinsics.throwNpe();
        }
        RedPacketInfoResponse infoResponse = getOpenInfoData().getValue();
        if (infoResponse == null) {
            Intrinsics.throwNpe();
        }
        RedPacketUserInfo user = infoResponse.user;
        if (user == null) {
            Intrinsics.throwNpe();
        }
        // info and user are passed into both actions here, so the report uses the values present
        // when the request was sent, even if onInfoLoaded later replaces the response.
        RedPacketApi.CLIENT.open(getPacketToken(), new OpenSuccessAction(info, user), new OpenErrorAction(info, user));
    }

    /**
     * Failure path of the open call. It logs, reports a FAIL receive status with bizCode 0 and the
     * code from getErrorCode, clears the opening flag and publishes the throwable.
     */
    @Metadata
    public final class OpenErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
        final RedPacketInfo2 $info;
        final RedPacketUserInfo $user;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke(Throwable th) {
            handleError(th);
            return Unit.INSTANCE;
        }

        public OpenErrorAction(RedPacketInfo2 redPacketInfo2, RedPacketUserInfo redPacketUserInfo) {
            super(1);
            this.$info = redPacketInfo2;
            this.$user = redPacketUserInfo;
        }

        public final void handleError(Throwable th) {
            if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 25924).isSupported) {
                return;
            }
            // The server response is logged only when the throwable is an ApiCallback; otherwise
            // null is logged.
            ApiCallback apiCallback = (ApiCallback) (!(th instanceof ApiCallback) ? null : th);
            RedPacketLogger.INSTANCE.logError("RedPacketOpenViewModel", "openRedPacket: error=" + th.getMessage() + ", response=" + (apiCallback != null ? apiCallback.getResponse() : null));
            RedPacketEventReporter.INSTANCE.reportWindowOpen(RedPacketOpenViewModel.this.getPacketId(), this.$info.getRedPacketType(), ImUserUtils.isCurrentUser(this.$user.secUid), ReceiveStatus.FAIL.getValue(), 0, RedPacketErrorsKt.getErrorCode(th), RedPacketOpenViewModel.this.getPacketToken());
            // The flag is cleared before the error is published, so it already reads false when
            // errorData is set.
            RedPacketOpenViewModel.this.getOpeningStateData().setValue(Boolean.valueOf(false));
            RedPacketOpenViewModel.this.getErrorData().setValue(th);
        }
    }

    /**
     * Success path of the open call. It reports the response's openStatus and bizCode with error
     * code 0, clears the opening flag and then publishes the response in openResultData.
     */
    @Metadata
    public final class OpenSuccessAction extends Lambda<Unit> implements Function1<RedPacketOpenResponse, Unit> {
        final RedPacketInfo2 $info;
        final RedPacketUserInfo $user;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Unit invoke(RedPacketOpenResponse redPacketOpenResponse) {
            handleResponse(redPacketOpenResponse);
            return Unit.INSTANCE;
        }

        public OpenSuccessAction(RedPacketInfo2 redPacketInfo2, RedPacketUserInfo redPacketUserInfo) {
            super(1);
            this.$info = redPacketInfo2;
            this.$user = redPacketUserInfo;
        }

        public final void handleResponse(RedPacketOpenResponse redPacketOpenResponse) {
            if (PatchProxy.proxy(new Object[]{redPacketOpenResponse}, this, changeQuickRedirect, false, 25923).isSupported) {
                return;
            }
            RedPacketLogger.INSTANCE.logWarning("RedPacketOpenViewModel", "openRedPacket: response=" + redPacketOpenResponse);
            // The current-user argument comes from the captured user's secUid. The argument order
            // matches the error path except for status, bizCode and error code.
            RedPacketEventReporter.INSTANCE.reportWindowOpen(RedPacketOpenViewModel.this.getPacketId(), this.$info.getRedPacketType(), ImUserUtils.isCurrentUser(this.$user.secUid), redPacketOpenResponse.openStatus, redPacketOpenResponse.bizCode, 0, RedPacketOpenViewModel.this.getPacketToken());
            RedPacketOpenViewModel.this.getOpeningStateData().setValue(Boolean.valueOf(false));
            // Published after the flag reset, so observers of the result see opening as false.
            RedPacketOpenViewModel.this.getOpenResultData().setValue(redPacketOpenResponse);
        }
    }
}
