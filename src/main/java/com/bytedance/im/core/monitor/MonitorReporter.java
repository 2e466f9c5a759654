package com.bytedance.im.core.monitor;

import com.bytedance.ies.im.core.api.ImDependencies;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports faults of the IM SDK to the host's monitor.
 */
public final class MonitorReporter {
    /**
     * A database column that could not be read, reported as "im_sdk_db_column_error".
     */
    public static void reportError(String columnName) {
        Map<String, String> params = new HashMap<>();
        params.put("column", String.valueOf(columnName));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_db_column_error", params);
    }

    /**
     * The database file is newer than this SDK, reported as "im_sdk_db_downgrade".
     */
    public static void reportDowngrade(int oldVersion, int newVersion) {
        Map<String, String> params = new HashMap<>();
        params.put("old_version", String.valueOf(oldVersion));
        params.put("new_version", String.valueOf(newVersion));
        ImDependencies.INSTANCE.getLoggerDepend().sendMapEvent("im_sdk_db_downgrade", params);
    }
}
