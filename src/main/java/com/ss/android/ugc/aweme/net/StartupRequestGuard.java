/*
 * Enforces a startup-window rule on outgoing URLs. Loading the class schedules EnableGuardTask on
 * the main looper. Until that task sets disabled, checkUrl inspects each URL it is given in a
 * debug build. A URL that carries a non-empty device_id and matches none of the resource array
 * entries leads to a ViolationTask being posted, whose exception ends the app on the main thread.
 */
package com.ss.android.ugc.aweme.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata
public final class StartupRequestGuard {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Loaded from resources on the first guarded checkUrl call and reused for every later call.
     */
    public static String[] blockedPaths;
    public static boolean disabled;
    public static final StartupRequestGuard INSTANCE = new StartupRequestGuard();
    public static final Handler mainHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        // The startup check ends five seconds after this class is loaded.
        mainHandler.postDelayed(EnableGuardTask.INSTANCE, 5000L);
    }

    public final void disable() {
        disabled = true;
    }

    private final boolean shouldGuard() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32930);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only while the startup window is open and the app reports a debug build, so
        // non-debug builds never reach the URL parsing.
        return (disabled || !AppContextManager.INSTANCE.isDebug()) ? false : true;
    }

    private final void postViolation(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 32928).isSupported) {
            // Posting instead of throwing lets checkUrl return to its caller; the ViolationTask
            // throws later on the main thread.
            mainHandler.post(new ViolationTask(str));
        }
    }

    // In debug builds, a request carrying a device_id during startup crashes the app
    // unless its URL contains one of the configured entries.
    public final void checkUrl(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 32929).isSupported && shouldGuard()) {
            if (blockedPaths == null) {
                blockedPaths = AppContextManager.INSTANCE.getApplicationContext().getResources().getStringArray(R.array.startup_allowed_paths);
            }
            Uri parse = Uri.parse(str);
            String path = parse.getPath();
            // URLs with no device_id query parameter, or an empty one, pass. For example,
            // /feed?device_id=7 is checked while /feed?x=1 is not.
            if (!StringUtils.isEmpty(parse.getQueryParameter("device_id"))) {
                String[] strArr = blockedPaths;
                for (String contains : strArr) {
                    // Entries match as case-sensitive substrings of the whole URL, including host
                    // and query, not just the path.
                    if (StringsKt.contains((CharSequence) str, (CharSequence) contains, false)) {
                        return;
                    }
                }
                // The message combines fixed text with the request path and the full URL.
                StringBuilder sb2 = new StringBuilder("启动阶段不能请求接口");
                sb2.append(path);
                sb2.append("，如果有疑问请联系张三，");
                sb2.append(str);
                postViolation(sb2.toString());
            }
        }
    }
}
