package com.ss.android.ugc.aweme.notification.log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * Stateless helpers for notification tab events.
 */
@kotlin.Metadata
public final class NotificationLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NotificationLogger instance = new NotificationLogger();

    public NotificationLogger() {
    }

    /**
     * Maps tab types 0 to 3 to event names. Any other type returns null, which callers must
     * handle.
     */
    public static String typeToName(int type) {
        if (type == 0) {
            return "fans";
        }
        if (type == 1) {
            return "like";
        }
        if (type == 2) {
            return "at";
        }
        if (type == 3) {
            return "comment";
        }
        return null;
    }

    // Only the hotfix hook; nothing else happens here.
    public static void logTabEvent(int type, boolean success, int previousType, int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), Byte.valueOf(success ? (byte) 1 : (byte) 0), Integer.valueOf(previousType), Integer.valueOf(count)}, null, changeQuickRedirect, true, 34998).isSupported) {
            return;
        }
    }

    public static void logEvent(int type, int count, JSONObject extra) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), Integer.valueOf(count), extra}, null, changeQuickRedirect, true, 35001).isSupported) {
            return;
        }
    }

    public static void logEventWithCount(int type, int mode, JSONObject extra, int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type), Integer.valueOf(mode), extra, Integer.valueOf(count)}, null, changeQuickRedirect, true, 35000).isSupported) {
            return;
        }
    }
}
