/*
 * Decides whether an in-app push may appear, in two layers. canShowPush checks the process and
 * feature switches that hold regardless of screen, and shouldShowPush checks the current
 * foreground activity and call state for a given message. Both return false outside the main
 * process. The private helpers read the top activity from ImConfig2 and the call state from the
 * host proxy's RTC proxy, treating a null anywhere along the way as not blocking.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.im.service.AbInterface;
import com.ss.android.ugc.aweme.im.service.IIMHostProxy;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import kotlin.Metadata;

@Metadata
public final class InAppPushPolicy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InAppPushPolicy instance = new InAppPushPolicy();

    private final Activity getTopActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24855);
        // May return null when there is no current activity; shouldShowPush withholds the push in
        // that case.
        return proxy.isSupported ? (Activity) proxy.result : ImConfig2.getCurrentActivity();
    }

    /**
     * A null top activity counts as not matching.
     */
    private final boolean isRedPacketActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24856);
        boolean z = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Activity topActivity = getTopActivity();
        if (!(topActivity instanceof RedPacketSendActivity)) {
            z = false;
        }
        return z;
    }

    // True while a chat call or chat room is active and not shrunk to its floating window.
    private final boolean isInCallOrChatRoom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24857);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IIMHostProxy hostProxy = ImSdkCore.getInstance().getHostProxy();
        IIMXRtcProxy xrtcProxy = hostProxy != null ? hostProxy.getXrtcProxy() : null;
        // The host proxy is fetched again for each check. A call blocks only if the call proxy
        // reports it is not in the floating window, and a null proxy at any step means not
        // blocked.
        if (xrtcProxy != null && xrtcProxy.isChatCalling()) {
            IIMHostProxy callHostProxy = ImSdkCore.getInstance().getHostProxy();
            IIMXRtcProxy callXrtcProxy = callHostProxy != null ? callHostProxy.getXrtcProxy() : null;
            if (callXrtcProxy != null && !callXrtcProxy.isInCallFloatWindow()) {
                return true;
            }
        }
        IIMHostProxy roomHostProxy = ImSdkCore.getInstance().getHostProxy();
        if (roomHostProxy == null) {
            return false;
        }
        IIMXRtcProxy roomXrtcProxy = roomHostProxy.getXrtcProxy();
        // Reached when no call is blocking; the chat room gets the same two-step test: the room is
        // active, and it is not in its floating window.
        if (roomXrtcProxy == null || !roomXrtcProxy.isInChatRoom()) {
            return false;
        }
        IIMHostProxy floatHostProxy = ImSdkCore.getInstance().getHostProxy();
        if (floatHostProxy == null) {
            return false;
        }
        IIMXRtcProxy floatXrtcProxy = floatHostProxy.getXrtcProxy();
        return floatXrtcProxy != null && !floatXrtcProxy.isInChatRoomFloatWindow();
    }

    public final boolean canShowPush() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24858);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Checked first so that non-main processes log and return before any service locator is
        // touched.
        if (!ProcessUtils.INSTANCE.isMainProcess()) {
            ImLog.logInfo("InAppInnerPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        }
        AbInterface abInterface = ImServiceLocator.getService(IIMService.class).getAbInterface();
        // All three must hold for true. The AB interface must be present with both the inner-push
        // and in-app-push flags set, the notification manager's inner-push switch must be open,
        // and IM reduction must be off. For example, both flags on but reduction on gives false.
        if (abInterface != null && abInterface.isInnerPushEnabled() && abInterface.isInAppPushEnabled()) {
            if (!ServiceLocator.getInstance().getService(INotificationManager.class).isImInnerPushOpen()) {
                return false;
            }
            if (IMService.inst().isImReduction()) {
                return false;
            }
            z = true;
        }
        return z;
    }

    public final boolean shouldShowPush(InnerPushMessage innerPushMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24859);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same main-process guard as canShowPush, so the method also holds on its own for callers
        // such as queryResult that skip canShowPush.
        if (!ProcessUtils.INSTANCE.isMainProcess()) {
            ImLog.logInfo("InAppInnerPushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        }
        // With no current activity nothing can be matched, so the push is withheld rather than
        // shown.
        Activity topActivity = getTopActivity();
        if (topActivity != null) {
            // Any single condition suppresses the push. They are evaluated left to right and stop
            // at the first true one, so isInCallOrChatRoom and the red packet test run only when
            // all earlier checks pass. The inner-push switch is checked again here, which matters
            // for callers that skip canShowPush. The fans detail screen is matched by its class
            // name relative to the app package rather than by type.
            return !(InnerPushManager.INSTANCE.isActivityBlocked(topActivity)
                    || NoticePushGate.INSTANCE.isShakeShowing()
                    || topActivity instanceof NotificationDetailActivity
                    || !ServiceLocator.getInstance().getService(INotificationManager.class).isImInnerPushOpen()
                    || TextUtils.equals(topActivity.getLocalClassName(), "notification.FansDetailActivity")
                    || ImConfig2.isPushSuppressed()
                    || isInCallOrChatRoom()
                    || isRedPacketActivity());
        }
        return false;
    }
}
