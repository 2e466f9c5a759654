/*
 * Decides whether an IM notice may be shown, through three gates. canShowInAppNotice covers any
 * in-app notice, canShowInApp covers one message on the current screen, and canShowPopup covers
 * one message without needing an activity. Each gate fails early on an invalid process, then
 * combines IM config flags with private screen checks for calls, chat rooms, red packet sending
 * and the shake widget. Push types "6" and "9" take a separate path that the publish notice proxy
 * checks instead of the IM-enabled flag.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.NotificationServiceHolder;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.PublishNoticeProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.widget.NotificationWidget;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticePushGate {

    public static ChangeQuickRedirect quickRedirect;
    public static final NoticePushGate INSTANCE = new NoticePushGate();

    /**
     * TextUtils.equals treats a null text as unequal, so a missing service yields false. Otherwise
     * the widget must read "shake_a_shake" and NotificationServiceHolder must report active or
     * allowed, called through its default-argument form.
     */
    public final boolean isShakeShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24973);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        NotificationWidget service = NotificationServiceHolder.INSTANCE.getService();
        return TextUtils.equals(service != null ? service.text : null, "shake_a_shake")
                && NotificationServiceHolder.isActiveOrAllowed$default(NotificationServiceHolder.INSTANCE, false, 1, null);
    }

    /**
     * Only a RedPacketSendActivity (or a subclass) on screen counts; a null current activity fails
     * instanceof and gives false.
     */
    private final boolean isRedPacketSending() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24974);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        Activity currentActivity = currentActivity();
        return currentActivity instanceof RedPacketSendActivity;
    }

    /**
     * True while in a call that is not floating, or else in a chat room that is not floating.
     */
    private final boolean isInCallOrChatRoom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24976);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Each step re-reads the IM service and its xrtc proxy. A null anywhere on the call path
        // falls through to the chat room check, and a null there yields false. For example, a call
        // shown in a floating window skips to the chat room test.
        IMService2 imService = ImSdkCore.getInstance().getImService();
        IIMXRtcProxy xrtcProxy;
        IMService2 imService2;
        IIMXRtcProxy xrtcProxy2;
        if (imService == null || (xrtcProxy = imService.getXrtcProxy()) == null || !xrtcProxy.isChatCalling()
                || (imService2 = ImSdkCore.getInstance().getImService()) == null
                || (xrtcProxy2 = imService2.getXrtcProxy()) == null || xrtcProxy2.isInCallFloatWindow()) {
            IMService2 imService3 = ImSdkCore.getInstance().getImService();
            if (imService3 == null) {
                return false;
            }
            IIMXRtcProxy xrtcProxy3 = imService3.getXrtcProxy();
            if (xrtcProxy3 == null || !xrtcProxy3.isInChatRoom()) {
                return false;
            }
            IMService2 imService4 = ImSdkCore.getInstance().getImService();
            if (imService4 == null) {
                return false;
            }
            IIMXRtcProxy xrtcProxy4 = imService4.getXrtcProxy();
            if (xrtcProxy4 == null || xrtcProxy4.isInChatRoomFloatWindow()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only push type "7" is refused; a null type is not equal to it and passes.
     */
    private final boolean isAllowedType(NoticePushMessage noticePushMessage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticePushMessage}, this, quickRedirect, false, 24972);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (Intrinsics.areEqual((Object) noticePushMessage.getInAppPushType(), (Object) "7")) {
            return false;
        }
        return true;
    }

    public final boolean canShowInAppNotice() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24971);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The process check comes first and is the only one that logs; every later refusal returns
        // false silently.
        if (!ProcessUtils.INSTANCE.isValidProcess()) {
            ImLog.logInfo("InnerNoticePushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        }
        Activity currentActivity = currentActivity();
        if (currentActivity == null) {
            return false;
        }
        if (InnerPushManager.INSTANCE.isActivityBlocked(currentActivity)) {
            return false;
        }
        // No message is involved, so neither the "6"/"9" publish path nor the type "7" rule
        // applies; IM must be enabled for every notice here.
        if (!ImConfig2.isImEnabled() || ImConfig2.isImReduction() || isInCallOrChatRoom() || isRedPacketSending() || isShakeShowing()) {
            return false;
        }
        return true;
    }

    /**
     * This is the one source of the foreground activity for every gate; both in-app gates return
     * false when it is null.
     */
    private final Activity currentActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24970);
        if (proxyResult.isSupported) {
            return (Activity) proxyResult.result;
        }
        return ImConfig2.getCurrentActivity();
    }

    public final boolean canShowInApp(NoticePushMessage noticePushMessage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticePushMessage}, this, quickRedirect, false, 24967);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Logs under the IMNotificationManager tag, unlike the other two gates.
        if (!ProcessUtils.INSTANCE.isValidProcess()) {
            ImLog.logInfo("IMNotificationManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        }
        Activity currentActivity = currentActivity();
        if (currentActivity == null) {
            return false;
        }
        if (InnerPushManager.INSTANCE.isActivityBlocked(currentActivity) || isShakeShowing()) {
            return false;
        }
        // Types "6" and "9" skip the IM-enabled and screen-name checks. They are vetoed only when
        // a publish notice proxy exists and reports not allowed, so a missing service or proxy
        // lets them through. Every other type is refused on the notification detail screen, when
        // IM is disabled, or when the activity's local class name equals
        // "notification.FansDetailActivity".
        if (Intrinsics.areEqual((Object) noticePushMessage.getInAppPushType(), (Object) "6") || Intrinsics.areEqual((Object) noticePushMessage.getInAppPushType(), (Object) "9")) {
            IMService2 imService = ImSdkCore.getInstance().getImService();
            if (imService != null) {
                PublishNoticeProxy publishNoticeProxy = imService.getPublishNoticeProxy();
                if (publishNoticeProxy != null && !publishNoticeProxy.isAllowed()) {
                    return false;
                }
            }
        } else {
            if (currentActivity instanceof NotificationDetailActivity) {
                return false;
            }
            if (!ImConfig2.isImEnabled() || TextUtils.equals(currentActivity.getLocalClassName(), "notification.FansDetailActivity")) {
                return false;
            }
        }
        // Both branches share these checks: type "7", IM reduction, an active non-floating call or
        // chat room, and red packet sending.
        if (!isAllowedType(noticePushMessage) || ImConfig2.isImReduction() || isInCallOrChatRoom() || isRedPacketSending()) {
            return false;
        }
        return true;
    }

    public final boolean canShowPopup(NoticePushMessage noticePushMessage) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noticePushMessage}, this, quickRedirect, false, 24968);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (!ProcessUtils.INSTANCE.isValidProcess()) {
            ImLog.logInfo("InnerNoticePushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        }
        // Unlike the in-app gates, no current activity is needed. Instead, the AB interface from
        // ImServiceLocator must exist and report both enabled and push enabled.
        AbInterface abInterface = ImServiceLocator.getService(IIMService.class).getAbInterface();
        if (abInterface == null || !abInterface.isEnabled() || !abInterface.isPushEnabled()) {
            return false;
        }
        if (Intrinsics.areEqual((Object) noticePushMessage.getInAppPushType(), (Object) "6") || Intrinsics.areEqual((Object) noticePushMessage.getInAppPushType(), (Object) "9")) {
            IMService2 imService = ImSdkCore.getInstance().getImService();
            if (imService != null) {
                PublishNoticeProxy publishNoticeProxy = imService.getPublishNoticeProxy();
                if (publishNoticeProxy != null && !publishNoticeProxy.isAllowed()) {
                    return false;
                }
            }
        } else if (!ImConfig2.isImEnabled()) {
            return false;
        }
        // Reduction is read from IMService.inst() here, while the in-app gates read ImConfig2;
        // this gate does not refuse type "7".
        if (IMService.inst().isImReduction()) {
            return false;
        }
        return true;
    }
}
