/*
 * Decides whether an incoming IM notice or live push may appear as a banner over the top activity,
 * shows it, and logs whether it was shown. onNoticePush routes a NoticePushMessage by its extra's
 * push type through a live proxy gate to handleNotice and showNotice. handleLivePush fetches a
 * recommended anchor and hands the LivePushMessage to showLiveInviteMsgDialog and
 * showLivePushBanner. A refused push waits 5000 ms on the UI thread, either repeatedly while
 * notifications stay blocked or once before it is logged as not shown. The singleton's
 * currentNotification banner and isLiveInvitePending flag are shared across these paths.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.model.LivePushResponse;
import com.ss.android.ugc.aweme.im.sdk.notification.offline.NotificationServiceHolder;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BaseBannerWindow;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InnerPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeAppStateListener;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticePushGate;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.WebcastApiHolder;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.LiveProxy;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushNotificationModel;
import imsaas.com.ss.android.ugc.aweme.im.service.model.LivePushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;
import imsaas.com.ss.android.ugc.aweme.im.service.model.PushExtra;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NoticePushManager {
    /**
     * Push types whose membership checkLivePushAllowed passes as a boolean to
     * LiveProxy.canShowLivePush. The static block fills it with one entry, so "live_want_to_watch"
     * yields true and "follow" yields false.
     */
    public static final List<String> pushTypeWhitelist = new ArrayList<>();
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy result reports
     * isSupported, the method returns that result instead of running its own body. Each anonymous
     * continuation declares its own field of this name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect sRedirect;
    /**
     * Resolved through SingletonHolder, so every read yields the one instance built there.
     */
    public static final NoticePushManager INSTANCE = SingletonHolder.INSTANCE.getInstance();
    /**
     * Banner last stored by showNotice, showLivePushBanner or showInnerPush.
     * isCurrentNotificationShowing reads it, so a visible banner makes isNotificationBlocked true
     * and holds back further pushes. showNotice and showLivePushBanner clear it before building a
     * replacement, and dismissCurrentNotification clears it after dismissing. showInnerPush can
     * leave it pointing at a banner it has dismissed.
     */
    public BaseBannerWindow currentNotification;
    // Set when a live push was fetched; allows one delayed retry if it can't be shown right away
    public boolean isLiveInvitePending;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();
        /**
         * Built once, when SingletonHolder is first initialised; that happens while
         * NoticePushManager initialises its INSTANCE field.
         */
        public static final NoticePushManager instance = new NoticePushManager(null);

        public final NoticePushManager getInstance() {
            return instance;
        }
    }

    static {
        // The only entry, so it is the only type that checkLivePushAllowed reports as whitelisted.
        pushTypeWhitelist.add("live_want_to_watch");
    }

    public NoticePushManager() {
    }

    public NoticePushManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * A null activity gives false.
     */
    public final boolean isChatRoomActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, sRedirect, false, 24347);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Because the test is instanceof, subclasses of ChatRoomActivity also count.
        return activity instanceof ChatRoomActivity;
    }

    public final boolean isStoryRecordActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, sRedirect, false, 24355);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // getLocalClassName gives the class name relative to the app package, so only an activity
        // with exactly this relative name matches. A null activity is compared against null and
        // gives false.
        return Intrinsics.areEqual((Object) "story.shootvideo.record.StoryRecordActivity",
                activity != null ? (Object) activity.getLocalClassName() : (Object) null);
    }

    public final boolean isDetailActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, sRedirect, false, 24343);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        String localClassName;
        if (activity != null) {
            localClassName = activity.getLocalClassName();
        } else {
            localClassName = null;
        }
        // Either of the two detail screens matches; for example "detail.ui.LiveDetailActivity"
        // returns true on the next check. A null activity falls through to false.
        if (Intrinsics.areEqual((Object) "detail.ui.DetailActivity", (Object) localClassName)) {
            return true;
        }
        if (Intrinsics.areEqual((Object) "detail.ui.LiveDetailActivity", (Object) localClassName)) {
            return true;
        }
        return false;
    }

    private final Activity getTopActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24354);
        if (result.isSupported) {
            return (Activity) result.result;
        } else {
            // May be null when no activity is current. Every method here that builds a banner
            // skips showing it in that case.
            return ImConfig2.getCurrentActivity();
        }
    }

    private final boolean isInCallOrChatRoom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24370);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // A true answer from InnerPushManager refuses both canPushNotice and
            // canPushInnerNotice.
            return InnerPushManager.INSTANCE.isInCallOrChatRoom();
        }
    }

    private final boolean isRedPacketSendActivityTop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24345);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            Activity activity = getTopActivity();
            // A null top activity is not an instance, so this gives false when no activity is
            // current.
            return activity instanceof RedPacketSendActivity;
        }
    }

    /**
     * Runs its checks in order and stops at the first refusal: a non-main process, the live
     * proxy's canShowNotice for this type, an active call or chat room, the red packet send screen
     * on top, then a showing shake prompt. A missing service or proxy skips the proxy check
     * instead of refusing. Unlike canPushInnerNotice, it does not consult isNotificationBlocked,
     * so handleNotice checks that first on its own.
     */
    public final boolean canPushNotice(String pushType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushType}, this, sRedirect, false, 24346);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!ProcessUtils.INSTANCE.isMainProcess()) {
            // Each refusal is logged with the current process name; banners are only shown from
            // the main process.
            ImLog.logInfo("IMNotificationManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        } else {
            IMService2 imService = ImSdkCore.getInstance().getService();
            if (imService != null) {
                LiveProxy liveProxy = imService.getLiveProxy();
                if (liveProxy != null && !liveProxy.canShowNotice(pushType)) {
                    return false;
                }
            }
            if (isInCallOrChatRoom()) {
                return false;
            }
            if (isRedPacketSendActivityTop()) {
                return false;
            }
            // Last gate: no notice banner is allowed while the shake prompt is showing.
            return !NoticePushGate.INSTANCE.isShakeShowing();
        }
    }

    /**
     * Returns a nullable Boolean: null when the service or live proxy is absent, otherwise the
     * proxy's answer. Callers compare the result with Boolean.TRUE, so null counts as not allowed.
     */
    private final Boolean checkLivePushAllowed(String pushType) {
        Boolean bool;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushType}, this, sRedirect, false, 24359);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IMService2 imService = ImSdkCore.getInstance().getService();
        if (imService != null) {
            LiveProxy liveProxy = imService.getLiveProxy();
            if (liveProxy != null) {
                // The argument is whether the push type is in pushTypeWhitelist, not the type
                // itself. For example, "live_want_to_watch" passes true.
                bool = liveProxy.canShowLivePush(kotlin.collections.CollectionsKt.contains((Iterable) pushTypeWhitelist, (Object) pushType));
                return bool;
            }
        }
        bool = null;
        return bool;
    }

    private final boolean isNoticeAppStateRunning() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24351);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : NoticeAppStateListener.INSTANCE.isRunning();
    }

    public final boolean isNotificationServiceActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24361);
        // A true answer from NotificationServiceHolder blocks new banners through
        // isNotificationBlocked.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : NotificationServiceHolder.INSTANCE.isActiveOrAllowed(false);
    }

    public final boolean isNotificationBlocked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24368);
        // True when any of three holds: the notice app state listener is running, the notification
        // service is active, or the current banner is visible. The checks short-circuit from left
        // to right, so the banner is inspected only when the first two are false.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isNoticeAppStateRunning() || isNotificationServiceActive() || isCurrentNotificationShowing();
    }

    /**
     * A banner that is showing but not dismissible is left in place and kept in
     * currentNotification. A banner that is no longer showing also stays referenced.
     */
    public final void dismissCurrentNotification() {
        if (!PatchProxy.proxy(new Object[0], this, sRedirect, false, 24353).isSupported) {
            BaseBannerWindow baseBannerWindow = this.currentNotification;
            if (baseBannerWindow != null && baseBannerWindow.isShowing()) {
                BaseBannerWindow baseBannerWindow2 = this.currentNotification;
                if (baseBannerWindow2 != null && baseBannerWindow2.isDismissible()) {
                    // Dismissed with default arguments. The field is cleared only on this branch.
                    BaseBannerWindow.dismiss$default(baseBannerWindow, false, null, 3, null);
                    this.currentNotification = null;
                }
            }
        }
    }

    public final String getCurrentPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24364);
        if (result.isSupported) {
            return (String) result.result;
        }
        IMService2 imService = ImSdkCore.getInstance().getService();
        LiveProxy liveProxy = imService != null ? imService.getLiveProxy() : null;
        // An empty string stands in for the page name when the service or live proxy is absent.
        // The value is passed on to logPushShow.
        return liveProxy != null ? liveProxy.getCurrentPageName() : "";
    }

    /**
     * Calls canPushNotice itself, so a delayed call from handleNotice re-evaluates the gates when
     * it runs. When allowed, it builds content from the message, shows a new banner over the top
     * activity and logs the show. When refused, it calls logPushNotShown with the identifiers
     * defaulted to 0.
     */
    private final void showNotice(NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24363).isSupported) {
            // Shared by both branches below; it stays 0 when the extra or its room id is absent.
            long roomIdValue = 0L;
            if (canPushNotice(noticePushMessage.getPushType())) {
                // A null content ends the call silently: nothing is shown and nothing is logged.
                NotificationContent content = NotificationContent.Companion.fromNoticePush(noticePushMessage);
                if (content != null) {
                    // Cleared before the replacement is built, so with no top activity the field
                    // ends up null rather than holding the old banner.
                    this.currentNotification = null;
                    Activity activity = getTopActivity();
                    if (activity != null) {
                        BaseBannerWindow bannerNotificationPresenter = new BannerNotificationPresenter(activity);
                        bannerNotificationPresenter.show(content);
                        PushExtra extra = noticePushMessage.getExtra();
                        Long anchorId;
                        long anchorIdValue;
                        // Missing extra or identifier fields default to 0, and the request id
                        // defaults to an empty string, so these values reach logPushShow as
                        // non-null.
                        if (extra != null && (anchorId = extra.getAnchorId()) != null) {
                            anchorIdValue = anchorId;
                        } else {
                            anchorIdValue = 0L;
                        }
                        PushExtra extra2 = noticePushMessage.getExtra();
                        if (extra2 != null) {
                            Long roomId = extra2.getRoomId();
                            if (roomId != null) {
                                roomIdValue = roomId;
                            }
                        }
                        String pageName = getCurrentPageName();
                        PushExtra extra3 = noticePushMessage.getExtra();
                        Integer anchorType;
                        int anchorTypeValue;
                        if (extra3 != null && (anchorType = extra3.getAnchorType()) != null) {
                            anchorTypeValue = anchorType;
                        } else {
                            anchorTypeValue = 0;
                        }
                        PushExtra extra4 = noticePushMessage.getExtra();
                        String requestId;
                        if (extra4 == null || (requestId = extra4.getRequestId()) == null) {
                            requestId = "";
                        }
                        PushExtra extra5 = noticePushMessage.getExtra();
                        // The source argument is "server_alpha" when the extra's push type is
                        // "business_reservation", and "server_normal" otherwise, including when
                        // the extra is null.
                        ImEventTracker.logPushShow(anchorIdValue, roomIdValue, pageName, anchorTypeValue, requestId, "", "",
                                "business_reservation".equals(extra5 != null ? extra5.getPushType() : null) ? "server_alpha" : "server_normal", 0, null);
                        // Assigned only after show and logging; from here on,
                        // isCurrentNotificationShowing sees the new banner.
                        this.currentNotification = bannerNotificationPresenter;
                    }
                }
                return;
            }
            // Refusal path: the same identifier defaults are rebuilt for logPushNotShown.
            PushExtra extra6 = noticePushMessage.getExtra();
            Long anchorId2;
            long anchorIdValue2;
            if (extra6 != null && (anchorId2 = extra6.getAnchorId()) != null) {
                anchorIdValue2 = anchorId2;
            } else {
                anchorIdValue2 = 0L;
            }
            PushExtra extra7 = noticePushMessage.getExtra();
            if (extra7 != null) {
                Long roomId2 = extra7.getRoomId();
                if (roomId2 != null) {
                    roomIdValue = roomId2;
                }
            }
            int anchorTypeValue2 = 0;
            PushExtra extra8 = noticePushMessage.getExtra();
            if (extra8 != null) {
                Integer anchorType2 = extra8.getAnchorType();
                if (anchorType2 != null) {
                    anchorTypeValue2 = anchorType2;
                }
            }
            ImEventTracker.logPushNotShown(anchorIdValue2, roomIdValue, anchorTypeValue2);
        }
    }

    /**
     * Has three outcomes. While isNotificationBlocked is true, it re-enters itself every 5000 ms
     * with no cap on retries. Once unblocked, it shows the notice at once if canPushNotice allows.
     * Otherwise it waits 5000 ms once and calls showNotice, which checks canPushNotice again and
     * logs the miss if the notice is still refused.
     */
    private final void handleNotice(NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24371).isSupported) {
            if (isNotificationBlocked()) {
                // Retries run on the UI thread, and each one starts a new five-second delay, so a
                // banner that stays visible keeps this message waiting.
                Task.delay(5000L).continueWith(new Continuation() {
                    public static ChangeQuickRedirect sRedirect;

                    @Override
                    public Object then(Task task) {
                        onDelayFinished(task);
                        return Unit.INSTANCE;
                    }

                    public final void onDelayFinished(Task<Void> delayTask) {
                        if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24338).isSupported) {
                            return;
                        }
                        // Goes through the static accessor, which also passes through PatchProxy,
                        // to reach the private method from the anonymous class.
                        NoticePushManager.access$handleNotice(NoticePushManager.this, noticePushMessage);
                    }
                }, Task.UI_THREAD_EXECUTOR);
            } else if (canPushNotice(noticePushMessage.getPushType())) {
                showNotice(noticePushMessage);
            } else {
                // One-shot retry: showNotice schedules no further delay.
                Task.delay(5000L).continueWith(new Continuation() {
                    public static ChangeQuickRedirect sRedirect;

                    @Override
                    public Object then(Task task) {
                        onDelayFinished(task);
                        return Unit.INSTANCE;
                    }

                    public final void onDelayFinished(Task<Void> delayTask) {
                        if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24339).isSupported) {
                            return;
                        }
                        NoticePushManager.access$showNotice(NoticePushManager.this, noticePushMessage);
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * Gates on LiveProxy.canShowReservationNotice for the message's push type. An allowed message
     * continues to handleNotice. Otherwise the check is repeated once after 5000 ms on the UI
     * thread, and a second refusal, or a missing service or proxy, logs logPushNotShown.
     */
    private final void handleReservationNotice(NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24349).isSupported) {
            IMService2 imService = ImSdkCore.getInstance().getService();
            LiveProxy liveProxy = imService != null ? imService.getLiveProxy() : null;
            // A missing service or proxy counts as a refusal here, unlike in canPushNotice, where
            // it skips the check.
            if (liveProxy != null && liveProxy.canShowReservationNotice(noticePushMessage.getPushType())) {
                handleNotice(noticePushMessage);
            } else {
                Task.delay(5000L).continueWith(new Continuation() {
                    public static ChangeQuickRedirect sRedirect;

                    @Override
                    public Object then(Task task) {
                        onDelayFinished(task);
                        return Unit.INSTANCE;
                    }

                    public final void onDelayFinished(Task<Void> delayTask) {
                        int anchorTypeValue = 0;
                        if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24341).isSupported) {
                            return;
                        }
                        // The service and proxy are fetched again, so a proxy that became
                        // available during the delay is used.
                        IMService2 delayedService = ImSdkCore.getInstance().getService();
                        if (delayedService != null) {
                            LiveProxy delayedProxy = delayedService.getLiveProxy();
                            if (delayedProxy != null && delayedProxy.canShowReservationNotice(noticePushMessage.getPushType())) {
                                NoticePushManager.access$handleNotice(NoticePushManager.this, noticePushMessage);
                                return;
                            }
                        }
                        // Missing identifiers are logged as 0.
                        PushExtra extra = noticePushMessage.getExtra();
                        long roomIdValue = 0L;
                        Long anchorId;
                        long anchorIdValue;
                        if (extra != null && (anchorId = extra.getAnchorId()) != null) {
                            anchorIdValue = anchorId;
                        } else {
                            anchorIdValue = 0L;
                        }
                        PushExtra extra1 = noticePushMessage.getExtra();
                        if (extra1 != null) {
                            Long roomId = extra1.getRoomId();
                            if (roomId != null) {
                                roomIdValue = roomId;
                            }
                        }
                        PushExtra extra2 = noticePushMessage.getExtra();
                        if (extra2 != null) {
                            Integer anchorType = extra2.getAnchorType();
                            if (anchorType != null) {
                                anchorTypeValue = anchorType;
                            }
                        }
                        ImEventTracker.logPushNotShown(anchorIdValue, roomIdValue, anchorTypeValue);
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * Has the same one-retry shape as handleReservationNotice, but the gate is
     * checkLivePushAllowed, whose null result counts as a refusal.
     */
    private final void handleLiveNotice(NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24342).isSupported) {
            // Comparing with TRUE through areEqual treats both false and null as not allowed and
            // never unboxes null.
            if (Intrinsics.areEqual(checkLivePushAllowed(noticePushMessage.getPushType()), Boolean.TRUE)) {
                handleNotice(noticePushMessage);
            } else {
                Task.delay(5000L).continueWith(new Continuation() {
                    public static ChangeQuickRedirect sRedirect;

                    @Override
                    public Object then(Task task) {
                        onDelayFinished(task);
                        return Unit.INSTANCE;
                    }

                    public final void onDelayFinished(Task<Void> delayTask) {
                        int anchorTypeValue = 0;
                        if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24340).isSupported) {
                            return;
                        }
                        // Second and last check. After it, the message is either handed to
                        // handleNotice or recorded as not shown.
                        if (Intrinsics.areEqual(NoticePushManager.access$checkLivePushAllowed(NoticePushManager.this, noticePushMessage.getPushType()), Boolean.valueOf(true))) {
                            NoticePushManager.access$handleNotice(NoticePushManager.this, noticePushMessage);
                        } else {
                            PushExtra extra = noticePushMessage.getExtra();
                            long roomIdValue = 0L;
                            Long anchorId;
                            long anchorIdValue;
                            if (extra != null && (anchorId = extra.getAnchorId()) != null) {
                                anchorIdValue = anchorId;
                            } else {
                                anchorIdValue = 0L;
                            }
                            PushExtra extra1 = noticePushMessage.getExtra();
                            if (extra1 != null) {
                                Long roomId = extra1.getRoomId();
                                if (roomId != null) {
                                    roomIdValue = roomId;
                                }
                            }
                            PushExtra extra2 = noticePushMessage.getExtra();
                            if (extra2 != null) {
                                Integer anchorType = extra2.getAnchorType();
                                if (anchorType != null) {
                                    anchorTypeValue = anchorType;
                                }
                            }
                            ImEventTracker.logPushNotShown(anchorIdValue, roomIdValue, anchorTypeValue);
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * False when no banner has been stored. Otherwise it reflects the stored banner's isShowing,
     * even for a banner that showInnerPush dismissed.
     */
    public final boolean isCurrentNotificationShowing() {
        boolean showing = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24357);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseBannerWindow baseBannerWindow = this.currentNotification;
        if (baseBannerWindow != null) {
            showing = baseBannerWindow.isShowing();
        }
        return showing;
    }

    /**
     * Gate for inner pushes, checked in order: main process, the live proxy's canShowInnerPush,
     * isNotificationBlocked, an active call or chat room, and the red packet screen on top. Unlike
     * canPushNotice, it includes the blocking check and ignores the shake prompt. The pushType
     * argument reaches only PatchProxy.
     */
    public final boolean canPushInnerNotice(String pushType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushType}, this, sRedirect, false, 24358);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!ProcessUtils.INSTANCE.isMainProcess()) {
            ImLog.logInfo("IMNotificationManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
            return false;
        } else {
            IMService2 imService = ImSdkCore.getInstance().getService();
            LiveProxy liveProxy = imService != null ? imService.getLiveProxy() : null;
            // An absent service or proxy skips this check instead of refusing.
            if (liveProxy != null && !liveProxy.canShowInnerPush()) {
                return false;
            }
            if (isNotificationBlocked()) {
                return false;
            }
            if (isInCallOrChatRoom()) {
                return false;
            }
            return !isRedPacketSendActivityTop();
        }
    }

    public final boolean isNotificationShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sRedirect, false, 24362);
        // Narrower than isNotificationBlocked because it leaves out the notification service
        // state. It is true only while the app state listener runs or a banner is visible.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : isNoticeAppStateRunning() || isCurrentNotificationShowing();
    }

    /**
     * Logs one interact invite show event and one game invite show event. It does so only while an
     * activity is current and the app is in the foreground; otherwise it logs nothing.
     */
    public final void logInteractInvite(NoticePushMessage noticePushMessage) {
        if (PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24350).isSupported) {
            return;
        }
        if (getTopActivity() != null && !ImConfig2.isInBackground()) {
            // from_user_type is read from the open URL's query, and an absent parameter yields
            // null.
            String fromUserType = Uri.parse(noticePushMessage.getOpenUrl()).getQueryParameter("from_user_type");
            ImEventTracker inviteTracker = ImEventTracker.getInstance();
            PushExtra extra = noticePushMessage.getExtra();
            // String.valueOf turns a missing room or owner id into the text "null" rather than
            // failing. The request id, live type and function type stay null for this event.
            String roomId = String.valueOf(extra != null ? extra.getRoomId() : null);
            PushExtra extra1 = noticePushMessage.getExtra();
            String roomOwnerId = String.valueOf(extra1 != null ? extra1.getRoomOwnerId() : null);
            String fromUid = noticePushMessage.getFromUid();
            PushExtra extra2 = noticePushMessage.getExtra();
            String requestId = extra2 != null ? extra2.getRequestId() : null;
            PushExtra extra3 = noticePushMessage.getExtra();
            String liveType = extra3 != null ? extra3.getLiveType() : null;
            PushExtra extra4 = noticePushMessage.getExtra();
            inviteTracker.logInteractInviteShow("interact_invite", "interact_invite", roomId, roomOwnerId, fromUid, requestId, liveType,
                    extra4 != null ? extra4.getFunctionType() : null, fromUserType);
            ImEventTracker gameTracker = ImEventTracker.getInstance();
            PushExtra extra5 = noticePushMessage.getExtra();
            String gameId;
            // For the game event, a missing game id, game room id or function type becomes an
            // empty string instead.
            if (extra5 == null || (gameId = extra5.getGameId()) == null) {
                gameId = "";
            }
            PushExtra extra6 = noticePushMessage.getExtra();
            String gameRoomId;
            if (extra6 == null || (gameRoomId = extra6.getGameRoomId()) == null) {
                gameRoomId = "";
            }
            String gameFromUid = noticePushMessage.getFromUid();
            PushExtra extra7 = noticePushMessage.getExtra();
            String functionType;
            if (extra7 == null || (functionType = extra7.getFunctionType()) == null) {
                functionType = "";
            }
            gameTracker.logGameInviteShow(gameId, gameRoomId, gameFromUid, functionType);
        }
    }

    /**
     * Entry point for notice pushes. After the main-process check, it fills an empty push type on
     * the message from the extra, then routes by the extra's push type. "business_reservation"
     * goes to handleReservationNotice, "follow" goes to handleLiveNotice only when live notices
     * are enabled, and "live_want_to_watch" goes to handleLiveNotice. Any other extra type, or a
     * null extra, is dropped without logging.
     */
    public final void onNoticePush(NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushMessage}, this, sRedirect, false, 24369).isSupported) {
            if (!ProcessUtils.INSTANCE.isMainProcess()) {
                ImLog.logInfo("IMNotificationManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
                return;
            }
            // Null and empty both count as missing; for example, a message with no type whose
            // extra is typed "follow" leaves this step typed "follow".
            CharSequence pushType = noticePushMessage.getPushType();
            if (pushType == null || pushType.length() == 0) {
                PushExtra extra = noticePushMessage.getExtra();
                // With a null extra, the push type is set to null, and the later gates receive it
                // as is.
                noticePushMessage.setPushType(extra != null ? extra.getPushType() : null);
            }
            PushExtra extra2 = noticePushMessage.getExtra();
            // Routing reads the extra's type, not the message's possibly filled type, so a message
            // with its own type set but a null extra type falls through every branch.
            if (Intrinsics.areEqual((Object) "business_reservation", extra2 != null ? (Object) extra2.getPushType() : (Object) null)) {
                handleReservationNotice(noticePushMessage);
                return;
            }
            PushExtra extra3 = noticePushMessage.getExtra();
            if (Intrinsics.areEqual((Object) "follow", extra3 != null ? (Object) extra3.getPushType() : (Object) null)) {
                IMService2 imService = ImSdkCore.getInstance().getService();
                LiveProxy followProxy = null;
                LiveProxy liveProxy = imService != null ? imService.getLiveProxy() : null;
                // Without an enabled live notice proxy, a follow push ends here, on both branches
                // below, without logging.
                if (liveProxy == null || !liveProxy.isLiveNoticeEnabled()) {
                    IMService2 imService2 = ImSdkCore.getInstance().getService();
                    if (imService2 != null) {
                        followProxy = imService2.getLiveProxy();
                    }
                    if (followProxy != null) {
                        return;
                    }
                    return;
                }
                handleLiveNotice(noticePushMessage);
                return;
            }
            PushExtra extra4 = noticePushMessage.getExtra();
            CharSequence charSequence = null;
            if (extra4 != null) {
                charSequence = extra4.getPushType();
            }
            if (Intrinsics.areEqual((Object) "live_want_to_watch", (Object) charSequence)) {
                handleLiveNotice(noticePushMessage);
            }
        }
    }

    /**
     * These static accessors let the anonymous continuations call private members. Each one passes
     * through PatchProxy before delegating.
     */
    public static final Boolean access$checkLivePushAllowed(NoticePushManager noticePushManager, String pushType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticePushManager, pushType}, null, sRedirect, true, 24367);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return noticePushManager.checkLivePushAllowed(pushType);
    }

    public static final void access$showNotice(NoticePushManager noticePushManager, NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushManager, noticePushMessage}, null, sRedirect, true, 24360).isSupported) {
            noticePushManager.showNotice(noticePushMessage);
        }
    }

    public static final void access$handleNotice(NoticePushManager noticePushManager, NoticePushMessage noticePushMessage) {
        if (!PatchProxy.proxy(new Object[]{noticePushManager, noticePushMessage}, null, sRedirect, true, 24344).isSupported) {
            noticePushManager.handleNotice(noticePushMessage);
        }
    }

    /**
     * Shows an inner IM push banner over the top activity without calling canPushInnerNotice
     * itself. If notifications are blocked, it first dismisses the stored banner, even one marked
     * not dismissible, without clearing the field. The banner built by InnerImPushManager then
     * replaces the field only when an activity is current.
     */
    public final void showInnerPush(int i, InnerPushNotificationModel innerPushNotificationModel) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), innerPushNotificationModel}, this, sRedirect, false, 24366).isSupported) {
            if (isNotificationBlocked()) {
                // Logged whenever isNotificationBlocked is true, even when the cause is the app
                // state or the service rather than a showing banner.
                ImLog.logInfo("IMNotificationManager", "mCurrentNotification showing");
                BaseBannerWindow baseBannerWindow = this.currentNotification;
                if (baseBannerWindow != null) {
                    BaseBannerWindow.dismiss$default(baseBannerWindow, false, null, 3, null);
                }
            }
            Activity activity = getTopActivity();
            if (activity != null) {
                // Whatever the companion returns, including null, becomes the current banner.
                this.currentNotification = InnerImPushManager.Companion.showInnerPushBanner(activity, i, innerPushNotificationModel);
            }
        }
    }

    /**
     * Requires a non-empty nickname and text; otherwise it returns without showing or logging. If
     * canPushNotice allows, the banner is shown. If not, and a fetched push is still pending, the
     * flag is cleared and one retry is scheduled after 5000 ms. The retry finds the flag false, so
     * a second refusal logs logPushNotShown. With no pending flag, the refusal is logged at once.
     */
    private final void showLiveInviteMsgDialog(LivePushMessage livePushMessage, String pushType, String pushSource) {
        if (!PatchProxy.proxy(new Object[]{livePushMessage, pushType, pushSource}, this, sRedirect, false, 24348).isSupported) {
            if (!TextUtils.isEmpty(livePushMessage.getNickname()) && !TextUtils.isEmpty(livePushMessage.getText())) {
                if (canPushNotice(pushType)) {
                    showLivePushBanner(livePushMessage, pushType, pushSource);
                } else if (this.isLiveInvitePending) {
                    // Cleared before scheduling so the delayed call cannot schedule another retry.
                    // A later fetch in handleLivePush sets it again.
                    this.isLiveInvitePending = false;
                    Task.delay(5000L).continueWith(new Continuation() {
                        public static ChangeQuickRedirect sRedirect;

                        @Override
                        public Object then(Task task) {
                            onDelayFinished(task);
                            return Unit.INSTANCE;
                        }

                        public final void onDelayFinished(Task<Void> delayTask) {
                            if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24337).isSupported) {
                                return;
                            }
                            NoticePushManager.access$showLiveInviteMsgDialog(NoticePushManager.this, livePushMessage, pushType, pushSource);
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    // Logged from the message's own ids, unlike the notice path, which reads them
                    // from the extra.
                    ImEventTracker.logPushNotShown(livePushMessage.getAnchorId(), livePushMessage.getRoomId(), livePushMessage.getAnchorType());
                }
            }
        }
    }

    /**
     * When live notices are not enabled, a "follow" push is dropped and other types continue. A
     * non-empty schema and non-null content are then required before a banner is shown over the
     * top activity. The show is logged with the message's tracking fields, the push type and the
     * source. On the disabled path, pushType must not be null, since equals is called on it.
     */
    private final void showLivePushBanner(LivePushMessage livePushMessage, String pushType, String pushSource) {
        if (!PatchProxy.proxy(new Object[]{livePushMessage, pushType, pushSource}, this, sRedirect, false, 24356).isSupported) {
            IMService2 imService = ImSdkCore.getInstance().getService();
            LiveProxy liveProxy = imService != null ? imService.getLiveProxy() : null;
            if (liveProxy == null || !liveProxy.isLiveNoticeEnabled()) {
                boolean equals = pushType.equals("follow");
                LiveProxy followProxy = null;
                if (equals) {
                    IMService2 imService2 = ImSdkCore.getInstance().getService();
                    if (imService2 != null) {
                        followProxy = imService2.getLiveProxy();
                    }
                    if (followProxy != null) {
                        return;
                    }
                    return;
                }
            }
            // An empty schema means nothing is shown and nothing is logged.
            if (!TextUtils.isEmpty(livePushMessage.getSchema())) {
                NotificationContent content = NotificationContent.Companion.fromLivePush(livePushMessage, pushType);
                if (content != null) {
                    // Cleared first, as in showNotice, so a missing top activity leaves no stored
                    // banner.
                    this.currentNotification = null;
                    Activity activity = getTopActivity();
                    if (activity != null) {
                        BaseBannerWindow bannerNotificationPresenter = new BannerNotificationPresenter(activity);
                        bannerNotificationPresenter.show(content);
                        ImEventTracker.logPushShow(livePushMessage.getAnchorId(), livePushMessage.getRoomId(), getCurrentPageName(), livePushMessage.getAnchorType(), livePushMessage.getRequestId(), livePushMessage.getLogPb(), pushType, pushSource, livePushMessage.getLiveType(), livePushMessage.getFormatExtra());
                        // Stored last, after show and logging.
                        this.currentNotification = bannerNotificationPresenter;
                    }
                }
            }
        }
    }

    public static final void access$showLiveInviteMsgDialog(NoticePushManager noticePushManager, LivePushMessage livePushMessage, String pushType, String pushSource) {
        if (!PatchProxy.proxy(new Object[]{noticePushManager, livePushMessage, pushType, pushSource}, null, sRedirect, true, 24365).isSupported) {
            noticePushManager.showLiveInviteMsgDialog(livePushMessage, pushType, pushSource);
        }
    }

    /**
     * Waits while notifications are blocked, retrying itself every 5000 ms on the UI thread with
     * no cap. It then picks a style code from the push type and the live notice state, and fetches
     * a recommended anchor with that code. A non-null response marks isLiveInvitePending, tags the
     * schema with the source and passes the message to showLiveInviteMsgDialog.
     */
    public final void handleLivePush(String pushType, String pushSource) {
        // Starts at 2, which is kept for types that no branch below claims.
        int i = 2;
        if (!PatchProxy.proxy(new Object[]{pushType, pushSource}, this, sRedirect, false, 24352).isSupported) {
            if (isNotificationBlocked()) {
                Task.delay(5000L).continueWith(new Continuation() {
                    public static ChangeQuickRedirect sRedirect;

                    @Override
                    public Object then(Task task) {
                        onDelayFinished(task);
                        return Unit.INSTANCE;
                    }

                    public final void onDelayFinished(Task<Void> delayTask) {
                        if (PatchProxy.proxy(new Object[]{delayTask}, this, sRedirect, false, 24335).isSupported) {
                            return;
                        }
                        NoticePushManager.this.handleLivePush(pushType, pushSource);
                    }
                }, Task.UI_THREAD_EXECUTOR);
                return;
            }
            // Choose the push style to request from the push type
            IMService2 imService = ImSdkCore.getInstance().getService();
            LiveProxy liveProxy;
            // With live notices enabled, "follow" gives 0, "hotvideo_push" gives 3,
            // "live_video_preview" gives 4 and any other type keeps 2. With them disabled, or with
            // no service or proxy, every type gives 1 except "business_reservation", which keeps
            // 2. For example, "live_want_to_watch" with notices enabled gives 2, and "follow" with
            // them disabled gives 1. pushType must be non-null once notices are enabled, since
            // equals is called on it.
            if (imService == null || (liveProxy = imService.getLiveProxy()) == null || !liveProxy.isLiveNoticeEnabled() || !pushType.equals("follow")) {
                IMService2 imService1 = ImSdkCore.getInstance().getService();
                LiveProxy liveProxy1;
                if (imService1 != null && (liveProxy1 = imService1.getLiveProxy()) != null && liveProxy1.isLiveNoticeEnabled()
                        && "hotvideo_push".equals(pushType)) {
                    i = 3;
                } else {
                    IMService2 imService2 = ImSdkCore.getInstance().getService();
                    LiveProxy liveProxy2;
                    if (imService2 != null && (liveProxy2 = imService2.getLiveProxy()) != null && liveProxy2.isLiveNoticeEnabled()
                            && "live_video_preview".equals(pushType)) {
                        i = 4;
                    } else {
                        IMService2 imService3 = ImSdkCore.getInstance().getService();
                        LiveProxy liveProxy3;
                        if ((imService3 == null || (liveProxy3 = imService3.getLiveProxy()) == null || !liveProxy3.isLiveNoticeEnabled()
                                || pushType.equals("follow")) && !"business_reservation".equals(pushType)) {
                            IMService2 imService4 = ImSdkCore.getInstance().getService();
                            if (imService4 != null) {
                                LiveProxy liveProxy4 = imService4.getLiveProxy();
                                if (liveProxy4 != null && liveProxy4.isLiveNoticeEnabled()) {
                                    i = 0;
                                } else {
                                    i = 1;
                                }
                            } else {
                                i = 1;
                            }
                        }
                    }
                }
            } else {
                i = 0;
            }
            // The chosen code is the first argument to the fetch, and the continuation receives
            // the response task.
            WebcastApiHolder.fetchRecommendAnchorsAsync(i, new Continuation() {
                public static ChangeQuickRedirect sRedirect;

                @Override
                public Object then(Task task) {
                    return onResponse(task);
                }

                public final Void onResponse(Task<LivePushResponse> responseTask) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{responseTask}, this, sRedirect, false, 24336);
                    if (result.isSupported) {
                        return (Void) result.result;
                    }
                    // A failed or empty response ends quietly, with no log and no retry.
                    if (responseTask.isCompleted() && responseTask.getResult() != null && responseTask.getResult().getData() != null) {
                        LivePushMessage data = responseTask.getResult().getData();
                        if (data != null) {
                            // Set before showing, so showLiveInviteMsgDialog may schedule its one
                            // delayed retry for this fetch.
                            NoticePushManager.this.isLiveInvitePending = true;
                            // The source extends the schema's existing query with "&", or starts
                            // one with "?"; an empty schema stays empty. For example, "…?k=v" with
                            // source "s" becomes "…?k=v&push_source=s".
                            String schema = data.getSchema();
                            if (!TextUtils.isEmpty(schema)) {
                                // The source is appended without encoding, so its value goes into
                                // the schema exactly as given.
                                data.setSchema(schema + (schema.contains("?") ? "&" : "?") + "push_source=" + pushSource);
                            }
                            NoticePushManager.access$showLiveInviteMsgDialog(NoticePushManager.this, data, pushType, pushSource);
                        }
                    }
                    return null;
                }
            });
        }
    }
}
