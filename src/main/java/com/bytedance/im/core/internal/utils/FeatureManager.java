package com.bytedance.im.core.internal.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide feature state of the IM SDK. The database report rate is the one the server last
 * set, or the caller's default until it does.
 */
public final class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    private volatile Float dbReportRate;
    private final Set<Integer> initCompletedInboxes = ConcurrentHashMap.newKeySet();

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
    }

    /**
     * True once the first pull of at least one inbox has finished.
     */
    public boolean isActive() {
        return !initCompletedInboxes.isEmpty();
    }
}
