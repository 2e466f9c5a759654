package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.UserActiveGlobalConfig;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.FriendsActiveTimeMapper;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.UserActiveStatusRepo;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendActiveInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.FriendsActiveResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Online status of other users and group chats for the IM lists: holds the status cache (through
 * UserActiveStatusRepo), the user's own "show online status" choice, and turns last-active times
 * into the (online, text) pairs the rows show.
 */
public final class ActiveStatusManager {
    public static final ActiveStatusManager INSTANCE = new ActiveStatusManager();
    private static final String KEVA_REPO = "im_user_active_status";
    private static final String KEY_ACTIVE_STATUS_ENABLED = "active_status_enabled";

    public final UserActiveStatusRepo repo = new UserActiveStatusRepo();
    public final UserActiveGlobalConfig config = new UserActiveGlobalConfig();

    private ActiveStatusManager() {
        config.enabledByPrivacy = isActiveStatusEnabled();
        config.setParameters(getStatusConfig());
        repo.setInternalConfig(config);
    }

    private static Keva getKeva() {
        return Keva.getRepo(KEVA_REPO);
    }

    private static UserActiveStatusConfig getStatusConfig() {
        return UserActiveStatusConfigHolder.instance.getConfig();
    }

    /**
     * Whether the user shows their own online status; on until they turn it off.
     */
    public static boolean isActiveStatusEnabled() {
        return getKeva().getBoolean(KEY_ACTIVE_STATUS_ENABLED, true);
    }

    public static void setActiveStatusEnabled(boolean enabled) {
        getKeva().storeBoolean(KEY_ACTIVE_STATUS_ENABLED, enabled);
        INSTANCE.config.enabledByPrivacy = enabled;
        INSTANCE.repo.setInternalConfig(INSTANCE.config);
    }

    /**
     * True when the user hides their own online status, and so sees no one else's.
     */
    public static boolean isPrivateSetting() {
        return !isActiveStatusEnabled();
    }

    public static boolean isEnabled() {
        return INSTANCE.config.isFetchEnabled();
    }

    /**
     * Seconds after the last activity during which a user still counts as online.
     */
    public static int getTimeoutSeconds() {
        return getStatusConfig().activeDelay;
    }

    /**
     * (online, "active x ago" text) for a last-active time in milliseconds; the text is null when
     * the time is too long ago to show.
     */
    public static Pair<Boolean, String> getActiveStatus(long lastActiveTime) {
        return ActiveTimeFormatter.INSTANCE.getActiveStatus(lastActiveTime, getStatusConfig());
    }

    /**
     * Type 1 gives the short form (minutes and hours only); other types give no text.
     */
    public static Pair<Boolean, String> getActiveStatus(long lastActiveTime, int type) {
        return ActiveTimeFormatter.INSTANCE.getActiveStatusForType(lastActiveTime, getStatusConfig(), type);
    }

    /**
     * The cached status of one user; (false, null) when nothing is cached for secUid.
     */
    public static Pair<Boolean, String> getActiveStatus(String secUid) {
        Long lastActiveTime = INSTANCE.getLastActiveTime(secUid);
        if (lastActiveTime == null) {
            return new Pair<>(false, null);
        }
        return getActiveStatus(lastActiveTime.longValue(), 1);
    }

    /**
     * Fetches the keys not fresh in the cache; results reach the callback on the main thread.
     */
    public static void fetchActiveStatus(PullScene scene, Set<ReportKey> keys, ReportCallback callback) {
        INSTANCE.repo.fetchUserActiveStatusAsync(scene, keys, callback);
    }

    /**
     * Fetches the last active times of a group's members; the callback gets them in milliseconds
     * (the server answers seconds), keyed by sec uid (and no group status), on the main thread.
     * With updateCache the times also go to the cache that getActiveStatus(secUid) reads.
     */
    public static void fetchActiveStatus(String conversationId, final ReportCallback callback, final boolean updateCache) {
        Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
        if (conversation == null) {
            callback.onError(new IllegalArgumentException("no conversation " + conversationId));
            return;
        }
        ImApiUtil.fetchGroupMemberActiveStatus(conversation.getConversationShortId())
                .subscribeOn(Schedulers.io())
                .map(FriendsActiveTimeMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsActiveResponse>() {
                    @Override
                    public void accept(FriendsActiveResponse response) {
                        Map<String, Long> activeTimes = new HashMap<>();
                        long now = System.currentTimeMillis();
                        if (response != null && response.friends != null) {
                            for (FriendActiveInfo info : response.friends) {
                                activeTimes.put(info.getSecUid(), info.getLastActiveTime());
                                if (updateCache) {
                                    INSTANCE.updateActiveTime(info.getSecUid(), info.getLastActiveTime(), now);
                                }
                            }
                        }
                        callback.onReport(activeTimes, new HashMap<String, ConvActiveStatus>());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * A heartbeat that refetches keys for the scene at the configured interval until stopped.
     */
    public static UserActiveHeartbeat createHeartbeat(PullScene scene, Set<ReportKey> keys, ReportCallback callback) {
        UserActiveHeartbeat heartbeat = new UserActiveHeartbeat(scene, INSTANCE.config, callback);
        heartbeat.updateUserList(keys, false);
        return heartbeat;
    }

    /**
     * Drops the cached status of one user, so the next fetch asks the server again.
     */
    public static void invalidate(String secUid) {
        INSTANCE.repo.removeUserActiveStatus(secUid);
    }

    public static void release() {
        INSTANCE.repo.cancelPolling();
    }

    public Long getLastActiveTime(String secUid) {
        return repo.getLastActiveTime(secUid);
    }

    /**
     * The last group status fetched for the conversation in that scene, or null.
     */
    public ConvActiveStatus getActiveStatus(PullScene scene, String conversationId) {
        return repo.getGroupActiveStatus(UserActiveStatusRepo.Companion.buildKey(scene, conversationId));
    }

    public void updateConversationActive(String conversationId, ConvActiveStatus status) {
        if (TextUtils.isEmpty(conversationId) || status == null) {
            return;
        }
        repo.putGroupActiveStatus(UserActiveStatusRepo.Companion.buildKey(PullScene.SESSION_HEARTBEAT, conversationId), status);
    }

    public void updateActiveTime(String secUid, long lastActiveTime, long fetchTime) {
        if (TextUtils.isEmpty(secUid)) {
            return;
        }
        repo.putUserActiveStatus(secUid, lastActiveTime, fetchTime);
    }

    /**
     * Adds the user's key to keys when the user has a sec uid.
     */
    public void addUser(Set<ReportKey> keys, IMUser user) {
        if (user == null || TextUtils.isEmpty(user.getSecUid())) {
            return;
        }
        keys.add(ReportKey.Factory.createFirstType(user.getSecUid()));
    }
}
