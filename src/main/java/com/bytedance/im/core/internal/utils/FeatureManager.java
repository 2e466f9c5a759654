package com.bytedance.im.core.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.sync.ConversationSyncCache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide feature state of the IM SDK. The database report rate is the one the server last
 * set, or the caller's default until it does. The sync cursors of the signed-in user (per inbox:
 * the init version and whether the init finished, the command index, the recent-pull version; for
 * the strangers' box: the latest and the load-more version) are kept in shared preferences.
 */
public final class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    private volatile Float dbReportRate;
    private final Set<Integer> initCompletedInboxes = ConcurrentHashMap.newKeySet();
    private volatile boolean initRunning;
    private volatile boolean initPending;

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public float getDbReportRate(float defaultRate) {
        Float rate = dbReportRate;
        return rate != null ? rate : defaultRate;
    }

    public void setDbReportRate(float rate) {
        dbReportRate = rate;
    }

    /**
     * Marks whether the first pull of an inbox has finished.
     */
    public void setInitCompleted(int inbox, boolean completed) {
        if (completed) {
            initCompletedInboxes.add(inbox);
        } else {
            initCompletedInboxes.remove(inbox);
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean("init_done_" + inbox, completed).apply();
        }
    }

    /**
     * True once the first pull of at least one inbox has finished.
     */
    public boolean isActive() {
        return !initCompletedInboxes.isEmpty();
    }

    private static SharedPreferences prefs() {
        Context context = ImClient.getInstance().context;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("imsdk_sync_" + ImClient.getInstance().sdkContext.getUid(), Context.MODE_PRIVATE);
    }

    private static long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    private static void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    /** Whether the init pull of the inbox has finished, in this run or an earlier one. */
    public boolean isInitialized(int inbox) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getBoolean("init_done_" + inbox, false) : initCompletedInboxes.contains(inbox);
    }

    /** The init version the inbox's finished init reached: 0 for a full init. */
    public long getInitStatus(int inbox) {
        return getVersion(inbox);
    }

    /** Whether the inbox's init finished only up to a version. */
    public boolean isPartialInit(int inbox) {
        return isInitialized(inbox) && getVersion(inbox) > 0;
    }

    public long getVersion(int inbox) {
        return getLong("version_" + inbox, 0L);
    }

    public void setVersion(int inbox, long version) {
        putLong("version_" + inbox, version);
    }

    /** The version an interrupted init goes on from; 0 to start over. */
    public long getInitVersion(int inbox) {
        return Math.max(0L, getLong("next_init_version_" + inbox, 0L));
    }

    /** A negative version forgets where the init stopped. */
    public void setNextInitVersion(int inbox, long version) {
        putLong("next_init_version_" + inbox, version);
    }

    public long getCmdIndex(int inbox) {
        return getLong("cmd_index_" + inbox, 0L);
    }

    public void setCmdIndex(int inbox, long cmdIndex) {
        putLong("cmd_index_" + inbox, cmdIndex);
    }

    public long getRecentVersion(int inbox) {
        return getLong("recent_version_" + inbox, 0L);
    }

    public void setRecentVersion(int inbox, Long version) {
        if (version != null) {
            putLong("recent_version_" + inbox, version);
        }
    }

    /** The newest version of the strangers' box seen. */
    public long getLatestVersion() {
        return getLong("stranger_latest_version", 0L);
    }

    public void setLatestVersion(long version) {
        putLong("stranger_latest_version", version);
    }

    /** The version the strangers' box goes on loading older conversations from. */
    public long getLoadMoreVersion() {
        return getLong("stranger_load_more_version", 0L);
    }

    public void setLoadMoreVersion(long version) {
        putLong("stranger_load_more_version", version);
    }

    /**
     * Whether a recent pull whose messages could not all be stored may still move the inbox's
     * version on: only once its init has finished, as later pulls repair what is missing then.
     */
    public boolean shouldUpdateVersion(int inbox) {
        return isInitialized(inbox);
    }

    public void setInitRunning(boolean running) {
        initRunning = running;
    }

    public void setInitPending(boolean pending) {
        initPending = pending;
    }

    /** Forgets what the last init held but did not store, before a new init stores its first page. */
    public void clearInitCache() {
        ConversationSyncCache.clear();
    }

    /** A batch of pulled messages starts: the messages held for the last batch are forgotten. */
    public void beginBatch() {
        ConversationSyncCache.clearMessages();
    }
}
