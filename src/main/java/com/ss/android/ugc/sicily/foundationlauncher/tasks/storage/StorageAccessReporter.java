/*
 * Decides which failed storage accesses to report and sends them as storage_access_err monitoring
 * events. reportAccessError asks shouldReport, which drops null paths, paths under the app's own
 * directories and under the protected public folders, and any directory already seen. Only then
 * does it match the path against watched and fallback paths. The static lists are shared
 * process-wide through the single instance.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.storage;

import android.content.Context;

import com.bytedance.apm.ApmAgent;
import com.bytedance.apm.util.ThrowableUtils;
import com.bytedance.fileop.reflect.FileOpReflection;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

@Metadata
public final class StorageAccessReporter {
    public static ChangeQuickRedirect changeRedirect;
    public static final StorageAccessReporter instance = new StorageAccessReporter();
    /**
     * A path that contains any of these substrings is never reported.
     */
    public static final List<String> protectedPaths = CollectionsKt.mutableListOf(new String[]{"/storage/emulated/0/Android/data/com.ss.android.ugc.sicily/", "/storage/emulated/0/Android/obb/com.ss.android.ugc.sicily/", "/storage/emulated/0/DCIM/", "/storage/emulated/0/Pictures/", "/storage/emulated/0/Music/", "/storage/emulated/0/Movies/", "/storage/emulated/0/Download/"});
    public static final List<String> fallbackPaths = CollectionsKt.mutableListOf(new String[]{""});
    /**
     * Grows for the life of the process; entries are never removed.
     */
    public static final List<String> reportedPrefixes = new ArrayList<>();

    private final boolean shouldReport(Context context, String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, path}, this, changeRedirect, false, 50237);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null path, or no app paths from FileOpReflection, means nothing is reported.
        if (path == null) {
            return false;
        }
        HashSet<String> appPaths = FileOpReflection.getAppPaths(context);
        if (appPaths == null || appPaths.isEmpty()) {
            return false;
        }
        // Matching is a case-sensitive substring test, so an app path anywhere inside the path
        // excludes it.
        for (String appPath : appPaths) {
            if (StringsKt.contains((CharSequence) path, (CharSequence) appPath, false)) {
                return false;
            }
        }
        for (String protectedPath : protectedPaths) {
            if (StringsKt.contains((CharSequence) path, (CharSequence) protectedPath, false)) {
                return false;
            }
        }
        // Each parent directory is reported only once.
        String prefix = path.substring(0, StringsKt.lastIndexOf(path, '/', StringsKt.getLastIndex(path), false) + 1);
        // The prefix keeps everything up to and including the last slash: for "/a/b/c.txt"
        // lastIndexOf gives 4, so the prefix is "/a/b/". A path with no slash gives index -1 and
        // the empty prefix.
        if (reportedPrefixes.contains(prefix)) {
            return false;
        }
        // The prefix is recorded before the watched and fallback checks, so later paths in the
        // same directory are skipped even when this one ends up not reported.
        reportedPrefixes.add(prefix);
        // With an empty fallback list, every new directory is reported without any further path
        // matching.
        if (fallbackPaths.isEmpty()) {
            return true;
        }
        // A path is reported if it contains any watched path, then if it contains any fallback
        // path.
        for (String watchedPath : FileOpReflection.getWatchedPaths(context)) {
            if (StringsKt.contains((CharSequence) path, (CharSequence) watchedPath, false)) {
                return true;
            }
        }
        for (String fallbackPath : fallbackPaths) {
            if (StringsKt.contains((CharSequence) path, (CharSequence) fallbackPath, false)) {
                return true;
            }
        }
        return false;
    }

    public final void reportAccessError(Context context, String path, String reason, Exception exception) {
        if (!PatchProxy.proxy(new Object[]{context, path, reason, exception}, this, changeRedirect, false, 50236).isSupported) {
            if (shouldReport(context, path)) {
                JSONObject json = new JSONObject();
                // A failure while filling the JSON is ignored, and the event is still sent with
                // whatever fields were set.
                try {
                    json.put("data_uri", path);
                    StringBuilder sb = new StringBuilder();
                    // The reason string and the stack trace are joined with a # into one field.
                    sb.append(reason);
                    sb.append("#");
                    sb.append(ThrowableUtils.getStackTraceString(exception));
                    json.put("reason", sb.toString());
                } catch (Exception ignored) {
                }
                ApmAgent.monitorEvent("storage_access_err", json);
            }
        }
    }
}
