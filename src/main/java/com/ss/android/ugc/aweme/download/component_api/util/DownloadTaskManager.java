/*
 * Keeps pending permission callbacks in a shared static synchronized map keyed by string, and
 * fires each one at most once. checkWritePermission calls onGranted at once if
 * WRITE_EXTERNAL_STORAGE is already granted; otherwise requestPermissions stores the callback
 * under a fresh timestamp key and starts DownloadDelegateActivity with that key. The outcome is
 * reported later through triggerCallback or notifyCallbackFailed with the same key. Both remove
 * the entry before invoking it, so a second report for that key finds nothing.
 */
package com.ss.android.ugc.aweme.download.component_api.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.download.component_api.activity.DownloadDelegateActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DownloadTaskManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers; an entry stays until removeCallback takes it out or a put with the
     * same key replaces it.
     */
    public static Map<String, TaskCallback> taskCallbacks = Collections.synchronizedMap(new HashMap<>());

    public interface TaskCallback {
        void onFailed(String str);

        void onGranted();
    }

    public static void registerCallback(String key, TaskCallback taskCallback) {
        if (PatchProxy.proxy(new Object[]{key, taskCallback}, null, changeQuickRedirect, true, 4595).isSupported) {
            return;
        }
        // Null or empty keys and null callbacks are ignored, and an existing key is overwritten.
        if (!TextUtils.isEmpty(key) && taskCallback != null) {
            taskCallbacks.put(key, taskCallback);
        }
    }

    public static TaskCallback removeCallback(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 4596);
        if (result.isSupported) {
            return (TaskCallback) result.result;
        }
        // Returns null for an empty key, and also for a key that was never stored or has already
        // been removed.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return taskCallbacks.remove(key);
    }

    public static void notifyCallbackFailed(String key, String message) {
        if (PatchProxy.proxy(new Object[]{key, message}, null, changeQuickRedirect, true, 4594).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TaskCallback removeCallback = removeCallback(key);
        if (removeCallback == null) {
            return;
        }
        removeCallback.onFailed(message);
    }

    public static void triggerCallback(String key) {
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 4599).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TaskCallback removeCallback = removeCallback(key);
        if (removeCallback == null) {
            return;
        }
        removeCallback.onGranted();
    }

    public static boolean hasPermission(Context context, String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true, 4597);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context counts as not granted; 0 is PackageManager.PERMISSION_GRANTED.
        return context != null && androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static void requestPermissions(Context context, String[] permissions, TaskCallback taskCallback) {
        if (PatchProxy.proxy(new Object[]{context, permissions, taskCallback}, null, changeQuickRedirect, true, 4600).isSupported) {
            return;
        }
        // A null context, or null or empty permissions, does nothing: no callback is stored or
        // called.
        if (context != null && permissions != null && permissions.length > 0) {
            // This millisecond timestamp, moved past any key still pending, is the key that
            // triggerCallback or notifyCallbackFailed later needs.
            String key;
            // Locking on the map itself, which a synchronized map uses as its own lock, keeps the
            // check and the put together; e.g. with "5000" and "5001" pending at time 5000, the
            // key becomes "5002".
            synchronized (taskCallbacks) {
                long stamp = System.currentTimeMillis();
                while (taskCallbacks.containsKey(String.valueOf(stamp))) {
                    stamp++;
                }
                key = String.valueOf(stamp);
                registerCallback(key, taskCallback);
            }
            // Runs outside the lock; if taskCallback was null nothing was stored, so later reports
            // for this key do nothing.
            DownloadDelegateActivity.start(context, key, permissions);
        }
    }

    public static void checkWritePermission(Context context, TaskCallback taskCallback) {
        if (PatchProxy.proxy(new Object[]{context, taskCallback}, null, changeQuickRedirect, true, 4598).isSupported) {
            return;
        }
        // When the permission is already granted, the callback runs synchronously here and nothing
        // is stored.
        if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            taskCallback.onGranted();
            return;
        }
        requestPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, taskCallback);
    }
}
