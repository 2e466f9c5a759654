package com.bytedance.im.core.internal.utils;

/**
 * Process-wide feature state of the IM SDK. The database report rate is the one the server last
 * set, or the caller's default until it does.
 */
public final class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();

    private volatile Float dbReportRate;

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
}
