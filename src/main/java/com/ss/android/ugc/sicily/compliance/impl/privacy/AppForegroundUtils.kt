/*
 * Decides whether this app's process is in the foreground by scanning ActivityManager's running
 * processes. It also wraps getRunningTasks in the Helios enter, beforeCall and afterCall sequence.
 * isAppForeground passes the package name to isProcessForeground and turns any Throwable into
 * false. Each method first offers the call to PatchProxy, and a supported result replaces the
 * body.
 */
package com.ss.android.ugc.sicily.compliance.impl.privacy

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.util.Pair
import com.bytedance.helios.sdk.ApiNames
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object AppForegroundUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isAppForeground(context: Context?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 49943)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Any Throwable from the lookup, including one from the system service, is reported as
        // false rather than thrown.
        return try {
            isProcessForeground(context, context?.packageName)
        } catch (e: Throwable) {
            false
        }

    }

    fun isProcessForeground(context: Context?, processName: String?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(context, processName), this, changeQuickRedirect, false, 49944)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Null or empty inputs give false without querying the system.
        if (context == null || processName == null || processName.isEmpty()) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processList = activityManager.runningAppProcesses
        var app: RunningAppProcessInfo
        val it = processList.iterator()
        // Only the first process whose name matches is checked; if none matches, the result is
        // false.
        while (it.hasNext()) {
            app = it.next() as RunningAppProcessInfo
            if (processName == app.processName) {
                // Foreground importance alone is not enough: a process that is foreground only
                // because another client is using its provider or service counts as not
                // foreground.
                return app.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && app.importanceReasonCode != RunningAppProcessInfo.REASON_PROVIDER_IN_USE && app.importanceReasonCode != RunningAppProcessInfo.REASON_SERVICE_IN_USE
            }
        }
        return false
    }

    /**
     * maxNum is passed to the system call and also, inside the argument array, to both beforeCall
     * and afterCall.
     */
    @JvmStatic
    fun getRunningTasks(activityManager: ActivityManager, maxNum: Int): List<*>? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(activityManager, maxNum), null, changeQuickRedirect, true, 49945)
        if (patch.isSupported) {
            return patch.result as List<*>?
        }
        ApiNames.enter(101301)
        // Helios may supply the result itself; otherwise the real call is made and reported
        val pair: Pair<Boolean, Any?> = ApiNames.beforeCall(activityManager, arrayOf<Any?>(maxNum), 101301, "java.util.List", false, null)
        // When the first element is false, the system is queried and its result is handed back to
        // ApiNames.afterCall before returning.
        if (!(pair.first as Boolean)) {
            val runningTasks = activityManager.getRunningTasks(maxNum)
            ApiNames.afterCall(runningTasks, activityManager, arrayOf<Any?>(maxNum), 101301, "com_ss_android_ugc_sicily_compliance_impl_privacy_AppForeGroundUtils_android_app_ActivityManager_getRunningTasks(Landroid/app/ActivityManager;I)Ljava/util/List;")
            return runningTasks
        }
        return pair.second as List<*>?
    }
}
