package com.bytedance.ug.sdk.luckydog.api.tab;

import android.text.TextUtils;

/**
 * The tab entry currently shown: its icon file, name, end time and the page it opens. Empty
 * values mean no entry.
 */
public class TabDataManager {
    private volatile String iconPath = "";
    private volatile String tabName = "";
    private volatile long endTime;
    private volatile String schema = "";

    private static final class InstanceHolder {
        private static final TabDataManager INSTANCE = new TabDataManager();
    }

    public static TabDataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void updateTabData(String iconPath, String tabName, long endTime, String schema) {
        this.iconPath = iconPath;
        this.tabName = tabName;
        this.endTime = endTime;
        this.schema = schema;
    }

    public boolean hasTabData() {
        return !TextUtils.isEmpty(iconPath);
    }
}
