/*
 * Decides whether tapping a chat push opens that chat directly, and where the back press from such
 * a chat goes. registerLifecycleCallbacks must run on the Application first, because the static
 * counters it keeps are what isColdBoot reads. startChatFromPush screens the request. It then
 * takes either the read-state path in startChatOpt, or the other path with its cold-boot, login
 * and local-data checks. Both paths use checkAndPickEnterFrom to tag the chat with enter-from 13
 * or 14. interceptChatBack later recognises those two tags and sends the user to the main page's
 * notification tab.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.ImPlatform;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.ugc.appcontext.activity.IMainActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImStateUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.push.IPushParamsManager;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.image.ImageModuleProvider;

import imsaas.com.bytedance.router.PrivacySettingsRouter;
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PushEnterChatStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Incremented when any activity is destroyed while no activity is started; isColdBoot treats
     * the launch as cold only while this is still 0.
     */
    public static int exitTimes;
    /**
     * Count of starts minus stops across all activities, kept by the lifecycle callbacks; 0 means
     * no activity is currently started.
     */
    public static int startedActivityCount;
    public static final PushEnterChatStrategy INSTANCE = new PushEnterChatStrategy();
    /**
     * Number of main activities created and not yet destroyed, counting IMainActivity instances
     * and the teen main activity matched by class name.
     */
    public static int aliveActivityCount = 0;

    /**
     * Without this registration every counter stays 0, so isColdBoot sees alive 0 and exits 0 and
     * reports a cold boot on every push in the non-read-state path.
     */
    public static final void registerLifecycleCallbacks(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 10841).isSupported) {
            return;
        }
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        Class<?> activityClass;
                        if (!PatchProxy
                                .proxy(
                                        new Object[] { activity, bundle },
                                        this,
                                        changeQuickRedirect,
                                        false,
                                        10824)
                                .isSupported) {
                            // Only main activities are counted. The teen main activity is matched
                            // by its class-name string, and a null activity yields a null name and
                            // is ignored.
                            if (!(activity instanceof IMainActivity)
                                    && !TextUtils.equals(
                                            (activity == null
                                                            || (activityClass = activity.getClass()) == null)
                                                    ? null
                                                    : activityClass.getName(),
                                            "com.ss.android.ugc.aweme.teen.homepage.ui.TeenMainActivity")) {
                                return;
                            }
                            PushEnterChatStrategy strategy = PushEnterChatStrategy.INSTANCE;
                            strategy.setAliveActivityCount(strategy.getAliveActivityCount() + 1);
                        }
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityDestroyed(Activity activity) {
                        Class<?> activityClass;
                        if (PatchProxy
                                .proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10826)
                                .isSupported) return;
                        // Each decrement mirrors an increment in onActivityCreated, so the count
                        // returns to 0 once every main activity is gone.
                        if (activity instanceof IMainActivity) {
                            PushEnterChatStrategy strategy = PushEnterChatStrategy.INSTANCE;
                            strategy.setAliveActivityCount(strategy.getAliveActivityCount() - 1);
                        } else {
                            if (TextUtils.equals(
                                    (activity == null || (activityClass = activity.getClass()) == null)
                                            ? null
                                            : activityClass.getName(),
                                    "com.ss.android.ugc.aweme.teen.homepage.ui.TeenMainActivity")) {
                                PushEnterChatStrategy strategy2 = PushEnterChatStrategy.INSTANCE;
                                strategy2.setAliveActivityCount(strategy2.getAliveActivityCount() - 1);
                            }
                        }
                        // Runs for every destroyed activity, not only main ones; because Android
                        // stops an activity before destroying it, a 0 here means nothing was
                        // started, and that is recorded as an exit.
                        if (PushEnterChatStrategy.INSTANCE.getStartedActivityCount() == 0) {
                            PushEnterChatStrategy strategy3 = PushEnterChatStrategy.INSTANCE;
                            strategy3.setExitTimes(strategy3.getExitTimes() + 1);
                        }
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityPaused(Activity activity) {
                        PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10829);
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityResumed(Activity activity) {
                        PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10828);
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        PatchProxy.proxy(
                                new Object[] { activity, bundle },
                                this,
                                changeQuickRedirect,
                                false,
                                10830);
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityStarted(Activity activity) {
                        if (PatchProxy
                                .proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10825)
                                .isSupported) return;
                        PushEnterChatStrategy strategy = PushEnterChatStrategy.INSTANCE;
                        strategy.setStartedActivityCount(strategy.getStartedActivityCount() + 1);
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityStopped(Activity activity) {
                        if (PatchProxy
                                .proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10827)
                                .isSupported) return;
                        PushEnterChatStrategy strategy = PushEnterChatStrategy.INSTANCE;
                        strategy.setStartedActivityCount(strategy.getStartedActivityCount() - 1);
                    }
                });
    }

    /**
     * Cold means no main activity is alive and no exit has been recorded. Example: alive 0 with
     * exits 0 gives true. Alive 1, or alive 0 with exits 1, gives false.
     */
    private final boolean isColdBoot() {
        boolean coldBoot = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10832);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean isAppHot = aliveActivityCount > 0;
        if (!isAppHot && exitTimes == 0) {
            coldBoot = true;
        }
        log("isColdBoot=" + coldBoot + ", isAppHot=" + isAppHot + ", appExitTimes=" + exitTimes);
        return coldBoot;
    }

    private final void log(String content) {
        if (PatchProxy.proxy(new Object[] { content }, this, changeQuickRedirect, false, 10831)
                .isSupported) return;
        ImLog.logInfo("PushEnterChatStrategy", content);
    }

    /**
     * Used by interceptChatBack so that leaving a push-opened chat lands on the main route with
     * its push tab set to NOTIFICATION. Clear-top closes the activities above an existing main
     * page rather than stacking another one.
     */
    private final void openMainWithPushTab(Activity activity) {
        if (PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10834)
                .isSupported) return;
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP
        PrivacySettingsRouter.buildRoute(activity, "aweme://main")
                .withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).open();
    }

    /**
     * Returns whether to open the chat and which enter-from tag to use. When the current activity
     * is not a chat, the result is (true, 13). When it is a chat of another conversation, or one
     * whose chat info is null, the result is (true, 14). When it already shows
     * startedConversationId, the result is (false, 13), and callers then report success without
     * reopening it.
     */
    private final Pair<Boolean, Integer> checkAndPickEnterFrom(String startedConversationId) {
        ChatParams chatInfo;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { startedConversationId }, this, changeQuickRedirect, false, 10840);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        Activity it = CurrentActivityTracker.INSTANCE.getCurrentActivity();
        Integer num = 13;
        if (ImageModuleProvider.getMediaHelper().isChatActivity(it, false, false)) {
            log("checkAndPickEnterFrom current activity is chat");
            chatInfo = ImageModuleProvider.getMediaHelper().getCurrentChatInfo(it, false);
            if (chatInfo != null && Intrinsics.areEqual((Object) chatInfo.getConversationId(), (Object) startedConversationId)) {
                log("checkAndPickEnterFrom current is same conversation");
                return new Pair<>(false, num);
            }
            num = 14;
        }
        return new Pair<>(true, num);
    }

    /**
     * The cache and database write runs on a Bolts background thread and its result is ignored, so
     * the chat opens with the placeholder user before the save finishes.
     */
    private final void updateUserAsync(IMUser startedFetchUser) {
        if (PatchProxy.proxy(new Object[] { startedFetchUser }, this, changeQuickRedirect, false, 10835).isSupported) return;
        Task.callInBackground(new UpdateUserCallable(startedFetchUser));
    }

    /**
     * Opens a one-to-one chat for the user. Follow status comes from the user object, both enter
     * method and previous page are tagged outside_push, and localName becomes the push nickname.
     */
    private final void enterSingleChat(
            Context context, IMUser user, int enterFrom, int readMode, String localName, IPushParamsManager.Params pushParams) {
        if (PatchProxy
                .proxy(
                        new Object[] { context, user, Integer.valueOf(enterFrom), Integer.valueOf(readMode), localName, pushParams },
                        this,
                        changeQuickRedirect,
                        false,
                        10838)
                .isSupported) return;
        log("enterSingleChat, " + user.getUid() + ", " + user.isFake());
        ChatRoomActivity.startChat(
                ChatRoomParams.Companion.newBuilder(context, user)
                        .setEnterFrom(enterFrom)
                        .setFollowStatus(user.getFollowStatus())
                        .setEnterMethod("outside_push")
                        .setPreviousPage("outside_push")
                        .setReadMode(readMode)
                        .setPushNickName(localName)
                        .params);
    }

    /**
     * Same entry tags as enterSingleChat, but the builder takes the constant 3 and the
     * conversation id instead of a user, and no follow status is set.
     */
    private final void enterGroupChat(
            Context context, String startedConversationId, int enterFrom, int readMode, String localName, IPushParamsManager.Params pushParams) {
        if (PatchProxy
                .proxy(
                        new Object[] { context, startedConversationId, Integer.valueOf(enterFrom), Integer.valueOf(readMode), localName, pushParams },
                        this,
                        changeQuickRedirect,
                        false,
                        10837)
                .isSupported) return;
        log("enterGroupChat, " + startedConversationId);
        ChatRoomActivity.startChat(
                ChatRoomParams.Companion.newBuilder(context, 3, startedConversationId)
                        .setEnterFrom(enterFrom)
                        .setEnterMethod("outside_push")
                        .setPreviousPage("outside_push")
                        .setReadMode(readMode)
                        .setPushNickName(localName)
                        .params);
    }

    /**
     * Read-state path: skips the cold-boot, login and local-conversation checks and builds its own
     * placeholder user. It returns false only when a one-to-one conversation id resolves to no
     * positive index; every other outcome is true.
     */
    private final boolean startChatOpt(
            Context context, String startedConversationId, long localUid, String startedSecUid, String toUid, IPushParamsManager.Params pushParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { context, startedConversationId, Long.valueOf(localUid), startedSecUid, toUid, pushParams }, this, changeQuickRedirect, false, 10839);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Preloading runs before the same-conversation check, so it happens even when
        // checkAndPickEnterFrom then stops the open; the returned read mode goes to whichever chat
        // is opened.
        int readMode = ImPlatform.getPlatformService().preloadForOpen(startedConversationId, localUid, toUid, ReadStateConfigHolder.getMode());
        Pair<Boolean, Integer> pickResult = checkAndPickEnterFrom(startedConversationId);
        if (!pickResult.getFirst().booleanValue()) {
            return true;
        }
        int enterFrom = pickResult.getSecond().intValue();
        // An empty sec uid selects the group chat. Otherwise the conversation id is resolved to a
        // numeric index, which is used as the user's uid.
        if (TextUtils.isEmpty(startedSecUid)) {
            enterGroupChat(context, startedConversationId, enterFrom, readMode, toUid, pushParams);
        } else {
            long toUid3 = -1;
            // Any throwable from the lookup leaves toUid3 at -1, which the check below turns into
            // a false return.
            try {
                toUid3 = ConversationMemberManager.getConversationIndex(startedConversationId);
            } catch (Throwable ignored) {
            }
            if (toUid3 <= 0) {
                log("startChatOpt limit by conversationId invalid: " + startedConversationId + ", " + toUid3);
                return false;
            }
            // The placeholder is marked fake and carries only the uid, the sec uid and the toUid
            // argument as nickname. The same object goes to the background save and to the chat
            // that opens now.
            IMUser startedFetchUser = new IMUser();
            startedFetchUser.setFake(true);
            startedFetchUser.setUid(String.valueOf(toUid3));
            startedFetchUser.setSecUid(startedSecUid);
            startedFetchUser.setNickName(toUid);
            updateUserAsync(startedFetchUser);
            enterSingleChat(context, startedFetchUser, enterFrom, readMode, toUid, pushParams);
        }
        return true;
    }

    /**
     * Returns true when a chat was opened or the target chat is already in front, and false when
     * any check stops it. A true fromLaunch always gives false.
     */
    public static final boolean startChatFromPush(
            Context context, String startedConversationId, long localUid, String startedSecUid, String toUid, boolean fromLaunch, IPushParamsManager.Params pushParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { context, startedConversationId, Long.valueOf(localUid), startedSecUid, toUid, Byte.valueOf(fromLaunch ? (byte) 1 : (byte) 0), pushParams }, null, changeQuickRedirect, true, 10833);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        INSTANCE.log("startChatFromPush: " + startedConversationId + ", " + localUid + ", " + startedSecUid + ", " + toUid + ", " + fromLaunch);
        // An empty conversation id, fromLaunch, or unavailable IM each return false before any
        // lifecycle counter or config is consulted.
        if (TextUtils.isEmpty(startedConversationId) || fromLaunch || !ImStateUtils.isImAvailable()) {
            INSTANCE.log("startChatFromPush limit by param, " + startedConversationId + ", " + fromLaunch);
            return false;
        } else if (ReadStateConfigHolder.instance.isEnabled()) {
            return INSTANCE.startChatOpt(context, startedConversationId, localUid, startedSecUid, toUid, pushParams);
        } else {
            if (INSTANCE.isColdBoot()) {
                INSTANCE.log("startChatFromPush limit by cold up");
                return false;
            }
            if (!ImPlatform.getPlatformService().isLogin()) {
                INSTANCE.log("startChatFromPush limit by IMSdk not login");
                return false;
            }
            Pair<Boolean, Integer> pickResult = INSTANCE.checkAndPickEnterFrom(startedConversationId);
            if (!pickResult.getFirst().booleanValue()) {
                return true;
            }
            int enterFrom = pickResult.getSecond().intValue();
            if (TextUtils.isEmpty(startedSecUid)) {
                // A group chat opens only when the conversation is already known to the local
                // ConversationManager.
                if (ConversationManager.Companion.getInstance().getConversationByConvId(startedConversationId) == null) {
                    INSTANCE.log("startChatFromPush limit by conversation null");
                    return false;
                }
                // Read mode is always 0 here; only startChatOpt asks the platform service for it.
                INSTANCE.enterGroupChat(context, startedConversationId, enterFrom, 0, toUid, pushParams);
            } else {
                // An exception from this lookup is not caught here, unlike the same lookup in
                // startChatOpt.
                long uid = ConversationMemberManager.getConversationIndex(startedConversationId);
                if (uid <= 0) {
                    INSTANCE.log("startChatFromPush limit by conversationId invalid: " + startedConversationId + ", " + uid);
                    return false;
                }
                // Needs a real cached user, unlike startChatOpt, which builds a fake one; a null
                // result stops the open.
                IMUser fetchedUser = IMUserCache.getUser(String.valueOf(uid), startedSecUid, "startChatFromPush");
                if (fetchedUser == null) {
                    INSTANCE.log("startChatFromPush limit by local user null");
                    return false;
                }
                INSTANCE.enterSingleChat(context, fetchedUser, enterFrom, 0, toUid, pushParams);
            }
            return true;
        }
    }

    /**
     * Returns true when it takes over the back action by routing to the main page's notification
     * tab. Only chats tagged 13 or 14 by checkAndPickEnterFrom qualify; a null chatParams, or any
     * other tag, gives false.
     */
    public final boolean interceptChatBack(Activity activity, ChatParams chatParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { activity, chatParams }, this, changeQuickRedirect, false, 10836);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Integer num = chatParams != null ? chatParams.getEnterFrom() : null;
        log("interceptChatBack enterFrom=" + num);
        if ((num == null || num.intValue() != 14) && (num == null || num.intValue() != 13)) {
            return false;
        }
        // With the read-state config off, the redirect always happens. With it on, the redirect
        // happens only when this chat is the top activity, so a chat with another activity stacked
        // above it returns false.
        if (!ReadStateConfigHolder.instance.isEnabled() || Intrinsics.areEqual(activity, ActivityStack.getTopActivity())) {
            openMainWithPushTab(activity);
            return true;
        }
        log("interceptChatBack false for not top");
        return false;
    }

    public final int getAliveActivityCount() {
        return aliveActivityCount;
    }

    public final void setAliveActivityCount(int i) {
        aliveActivityCount = i;
    }

    public final int getStartedActivityCount() {
        return startedActivityCount;
    }

    public final void setStartedActivityCount(int i) {
        startedActivityCount = i;
    }

    public final int getExitTimes() {
        return exitTimes;
    }

    public final void setExitTimes(int i) {
        exitTimes = i;
    }
}
