/*
 * Static helpers for the IM core: log names for sync and update type codes, long bit-flag tests,
 * string parsing that falls back to a default, and cursor reads that log, report and return zero
 * on failure. Other helpers read the current user, client config and feature switches through the
 * ImClient singleton, which must be set up before they are called. The shared date formatter and
 * its Date are static state guarded by a lock on DATE_FORMAT.
 */
package com.bytedance.im.core.internal.utils;

import android.text.TextUtils;

import com.bytedance.im.core.client.IdFilter;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.client.UserProvider;
import com.bytedance.im.core.internal.db.wrapper.DbCursor;
import com.bytedance.im.core.monitor.MonitorReporter;
import com.bytedance.im.core.proto.MessageBody;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CoreUtils {
    public static final String TAG = CoreUtils.class.getSimpleName();
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * formatNow reuses and changes this one Date, so touch it only while holding the DATE_FORMAT
     * lock.
     */
    public static final Date reusableDate = new Date();

    /**
     * Maps sync type codes to log names, and codes with no case, such as 1, 5 or 7, fall to other.
     */
    public static String getSyncTypeName(int type) {
        switch (type) {
            case 0:
                return "init";
            case 2:
                return "cursor";
            case 8:
                return "poll";
            case 3:
                return "net";
            case 4:
                return "manual";
            case 6:
                return "token";
            case 9:
                return "migrate";
            default:
                return "other";
        }
    }

    public static long bitwiseOr(long a, long b) {
        return a | b;
    }

    public static long bitwiseAnd(long a, long b) {
        return a & b;
    }

    /**
     * True only when every bit of b is also set in a: with a=0b1011, b=0b0011 gives true and
     * b=0b0100 gives false. A zero b always passes.
     */
    public static boolean containsFlags(long a, long b) {
        return bitwiseAnd(a, b) == b;
    }

    public static boolean isSelfMessage(MessageBody body) {
        // A null message or a null sender counts as not self. Otherwise the sender is unboxed and
        // compared with the user id from ImClient's provider.
        return body != null && body.sender != null &&
                body.sender.longValue() == ImClient.getInstance().userProvider.getUserId();
    }

    public static int sizeOf(List l) {
        return l != null ? l.size() : 0;
    }

    public static long parseLongOrZero(String s) {
        return parseLongOrDefault(s, 0L);
    }

    /**
     * Null or empty input returns the default without logging. Text that cannot be parsed, such as
     * 12a, is logged and also yields the default.
     */
    public static long parseLongOrDefault(String s, long defy) {
        long y;
        if (TextUtils.isEmpty(s)) {
            return defy;
        }
        try {
            y = Long.parseLong(s);
        } catch (Exception e) {
            ImLogger.logException(TAG, e);
            return defy;
        }
        return y;
    }

    public static int parseIntOrDefault(String s, int defy) {
        try {
            if (TextUtils.isEmpty(s)) {
                return defy;
            }
            return Integer.parseInt(s);
        } catch (Exception e) {
            ImLogger.logException(TAG, e);
            return defy;
        }
    }

    public static boolean parseBooleanOrDefault(String s, boolean defy) {
        try {
            if (TextUtils.isEmpty(s)) {
                return defy;
            }
            // Boolean.parseBoolean does not throw, and any text other than true (in any letter
            // case) gives false, so the default applies only to empty input.
            return Boolean.parseBoolean(s);
        } catch (Exception e) {
            ImLogger.logException(TAG, e);
            return defy;
        }
    }

    public static float parseFloatOrDefault(String s, float defy) {
        try {
            if (TextUtils.isEmpty(s)) {
                return defy;
            }
            return Float.parseFloat(s);
        } catch (Exception e) {
            ImLogger.logException(TAG, e);
            return defy;
        }
    }

    /**
     * Integer division truncates, so 1500 bytes gives 1 and 1023 gives 0.
     */
    public static long bytesToKb(long bytes) {
        return bytes / 1024L;
    }

    public static boolean isSyncable(int syncType) {
        // Only codes 0, 3 and 4 qualify, and only while isFeatureEnabled holds.
        return (syncType == 0 || syncType == 3 || syncType == 4) && isFeatureEnabled();
    }

    public static boolean containsCurrentUserId(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        final String mine = String.valueOf(ImClient.getInstance().userProvider.getUserId());
        final String all = String.valueOf(0);
        // Entries are compared as exact strings against the user id or the literal 0. So "5, 7"
        // with user 7 yields the entry " 7" and does not match.
        for (String s : ids.split(",")) {
            if (s != null && (s.equals(mine) || s.equals(all))) {
                return true;
            }
        }
        return false;
    }

    public static String joinList(List l, String separator) {
        if (l == null || l.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // The separator goes only between elements, so [a, b, c] with "-" gives a-b-c; a null
        // element is appended as the text null.
        for (int i = 0; i < l.size(); i++) {
            builder.append(l.get(i));
            if (i < l.size() - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    public static int getCursorIntByName(DbCursor cursor, String name) {
        try {
            int index = cursor.getColumnIndex(name);
            return getCursorIntByIndex(cursor, index, name);
        } catch (Exception e) {
            ImLogger.error(TAG + "getCursorIntValue error, column name: " + name);
            MonitorReporter.reportError(name);
            return 0;
        }
    }

    public static long getCursorLongByName(DbCursor cursor, String name) {
        try {
            int index = cursor.getColumnIndex(name);
            return getCursorLongByIndex(cursor, index, name);
        } catch (Exception e) {
            ImLogger.error(TAG + "getCursorLongValue error, column name: " + name);
            MonitorReporter.reportError(name);
            return 0L;
        }
    }

    public static int getCursorIntByIndex(DbCursor cursor, int index, String name) {
        try {
            return cursor.getInt(index);
        } catch (Exception e) {
            ImLogger.error(TAG + "getCursorIntValue error, column name: " + name);
            MonitorReporter.reportError(name);
            return 0;
        }
    }

    public static long getCursorLongByIndex(DbCursor cursor, int index, String name) {
        try {
            return cursor.getLong(index);
        } catch (Exception e) {
            ImLogger.error(TAG + "getCursorLongValue error, column name: " + name);
            MonitorReporter.reportError(name);
            return 0L;
        }
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean hasFlag(int type) {
        // Every bit of type must be set in the config's optionFlags, so a type of 0 always returns
        // true.
        return (ImClient.getInstance().getConfig().optionFlags & type) == type;
    }

    public static boolean isFeatureEnabled() {
        return FeatureManager.getInstance().isActive() && ImClient.getInstance().getConfig().featureEnabled;
    }

    public static String formatNow() {
        // SimpleDateFormat is not thread-safe and reusableDate is shared, so setting the time and
        // formatting must happen under the same lock.
        synchronized (DATE_FORMAT) {
            reusableDate.setTime(System.currentTimeMillis());
            return DATE_FORMAT.format(reusableDate);
        }
    }

    /** A size in bytes as whole kilobytes. */
    public static Long convertSize(long bytes) {
        // Uses the same truncating division as bytesToKb, with the result boxed to Long.
        return bytes / 1024;
    }

    public static long getCurrentUserId() {
        UserProvider p = ImClient.getInstance().userProvider;
        // Returns 0 when no user provider is set, whereas isSelfMessage and containsCurrentUserId
        // read the provider directly.
        return p == null ? 0L : p.getUserId();
    }

    public static int getConfigArrayLength() {
        int[] aids = getConfiguredIntArray();
        return aids == null ? 0 : aids.length;
    }

    public static int[] getConfiguredIntArray() {
        // The configured array wins. defaultIds is used only when configuredIds is null, so an
        // empty configured array is returned as it is.
        int[] configuredIds = ImClient.getInstance().getConfig().configuredIds;
        return configuredIds == null ? ImClient.getInstance().getConfig().defaultIds : configuredIds;
    }

    public static boolean matchesConfigFilter(Integer integer) {
        IdFilter idFilter = ImClient.getInstance().idFilter;
        return idFilter != null && idFilter.matches(integer);
    }

    public static String getUpdateTypeName(int type) {
        // Codes 3 and 4 match the names in getSyncTypeName, but 0 maps to code_up here.
        switch (type) {
            case 0:
                return "code_up";
            case 3:
                return "net";
            case 4:
                return "manual";
            default:
                return "unknown";
        }
    }

    public static int manualFlagToInt(int syncType) {
        // Returns 1 only for sync type 4, the code getSyncTypeName calls manual.
        switch (syncType) {
            case 4:
                return 1;
            default:
                return 0;
        }
    }
}
