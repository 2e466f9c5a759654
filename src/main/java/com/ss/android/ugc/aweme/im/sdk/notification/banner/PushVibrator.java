/*
 * Decides whether an incoming push should vibrate the device and reports each vibration.
 * onPushReceived applies the gates in order: the experiment value must differ from its default,
 * the user's vibrate setting must allow it, the data must be a NotificationContent, at least a
 * second must have passed since the last vibration, and block lists must not exclude the push
 * kind. On success it records the time, vibrates for 200 ms and sends a "push_vibrate" event. The
 * event carries the push type, chat type, sender and current page scene.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntAbTestConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImPushBlockListManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.InnerPushMobParams;
import com.ss.android.ugc.aweme.im.sdk.notification.push.InnerPushReporter;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NoticePushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationContent;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InnerPushManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public final class PushVibrator {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Shared across calls, and written only when a vibration actually happens. It starts at 0, so
     * the first eligible push always passes the time check.
     */
    public static long lastVibrateTime;
    public static final PushVibrator INSTANCE = new PushVibrator();

    public final boolean canVibrate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24665);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The argument is true only for accounts at or below the follower threshold in
        // isHighFollower.
        return ConversationSettingsManager.getInstance().shouldVibrate(!isHighFollower());
    }

    public final boolean isHighFollower() {
        boolean z = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24666);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Strictly greater than the threshold: with a threshold of 10000, 10000 followers gives
        // false and 10001 gives true.
        if (((long) ServiceLocator.get().get(IAccountService.class).userService().getCurUser().getFollowerCount()) > ImPushBlockListManager.INSTANCE.getConfig().bigStarFansCount) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Describes the page the user is on when the vibration happens.
     */
    private final String getVibrateScene() {
        boolean z = true;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 24661);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Activity currentActivity = ImConfig2.getCurrentActivity();
        if (currentActivity != null) {
            // Checks run in this order, so an activity that is both blocked and a detail page
            // reports "live".
            if (InnerPushManager.INSTANCE.isActivityBlocked(currentActivity)) {
                return "live";
            }
            if (NoticePushManager.INSTANCE.isDetailActivity(currentActivity)) {
                return "video_play";
            }
            if (NoticePushManager.INSTANCE.isChatRoomActivity(currentActivity)) {
                return "chat";
            }
            // A story-record activity counts as "shoot_page" without consulting isShootPage.
            if (!NoticePushManager.INSTANCE.isStoryRecordActivity(currentActivity)) {
                z = ImConfig2.isShootPage();
            }
            if (!z) {
                return "other";
            }
            return "shoot_page";
        }
        // No current activity gives an empty scene, which is still sent with the event.
        return "";
    }

    public final void setVibrateEnabled(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, changeRedirect, false, 24664).isSupported) {
            ConversationSettingsManager.getInstance().setVibrateEnabled(enabled);
        }
    }

    public final void sendVibrateEvent(NotificationContent notificationContent) {
        if (!PatchProxy.proxy(new Object[]{notificationContent}, this, changeRedirect, false, 24663).isSupported) {
            InnerPushMobParams innerPushMobParams = new InnerPushMobParams(null, null, null, null, null, null, null, false, null, null, null, null, null, null, 16383, null);
            // The params object starts with defaults and gets only the push type filled in here.
            InnerPushReporter.INSTANCE.fillPushType(innerPushMobParams, notificationContent);
            EventParamsBuilder put = EventParamsBuilder.create().put("push_type", innerPushMobParams.imPushType);
            if (notificationContent.isImPush()) {
                String chatType = "private";
                Integer conversationType = notificationContent.getConversationType();
                int groupType = ConversationType2.GROUP;
                // A null conversation type, or any type other than GROUP, is reported as
                // "private".
                if (conversationType != null && conversationType.intValue() == groupType) {
                    chatType = "group";
                }
                put.put("chat_type", chatType);
            }
            String fromUserId = notificationContent.getFromUserId();
            // Sender id is added only when it is non-null and non-empty.
            if (!(fromUserId == null || fromUserId.length() == 0)) {
                put.put("from_user_id", fromUserId);
            }
            EventReporter.report("push_vibrate", put.put("scene", getVibrateScene()).params);
        }
    }

    public final void onPushReceived(BannerData bannerData) {
        if (!PatchProxy.proxy(new Object[]{bannerData}, this, changeRedirect, false, 24662).isSupported) {
            // Both the experiment check and the settings check run before the data type is
            // examined.
            if (ImIntAbTestConfig.INSTANCE.getLazyValue() != ImIntAbTestConfig.getDefaultValue() && canVibrate()) {
                // Data of any other type becomes null and is silently ignored.
                if (!(bannerData instanceof NotificationContent)) {
                    bannerData = null;
                }
                NotificationContent notificationContent = (NotificationContent) bannerData;
                if (notificationContent != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Vibrate at most once per second.
                    if (currentTimeMillis - lastVibrateTime >= ((long) 1000)) {
                        // With lastVibrateTime at 10000 ms, a push at 10800 is skipped and one at
                        // 11000 passes. Skipped or blocked pushes do not move the window forward.
                        if (notificationContent.isImPush()) {
                            if (ImPushBlockListManager.INSTANCE.isInBlockList(ImPushBlockListManager.getChatTag())) {
                                return;
                            }
                        } else if (ImIntAbTestConfig.INSTANCE.getLazyValue() == ImIntAbTestConfig.getSecondValue()) {
                            return;
                        }
                        // Push type "3" is blocked only when the digg tag is in the block list,
                        // and live pushes only when the live tag is.
                        if (!Intrinsics.areEqual((Object) notificationContent.getPushType(), (Object) "3") || !ImPushBlockListManager.INSTANCE.isInBlockList(ImPushBlockListManager.getDiggTag())) {
                            if (!notificationContent.isLivePush() || !ImPushBlockListManager.INSTANCE.isInBlockList(ImPushBlockListManager.getLiveTag())) {
                                // Time is stored before vibrating, so the one-second window counts
                                // from this push.
                                lastVibrateTime = currentTimeMillis;
                                ((Vibrator) AppContextManager.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
                                sendVibrateEvent(notificationContent);
                            }
                        }
                    }
                }
            }
        }
    }
}
