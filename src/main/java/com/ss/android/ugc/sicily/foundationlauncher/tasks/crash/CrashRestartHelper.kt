/*
 * Hooks crash handling into a local crash report screen. installCrashCallback starts native crash
 * collection and registers a callback for all crash types. The callback packs crash details and
 * app build metadata into a CrashReportInfo and hands it to the local-test service. The report
 * also carries the activity to restart, which is chosen by looking up an explicit restart intent
 * action in this package first and the package's launcher activity second.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.crash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bytedance.crash.CrashInfoProvider
import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback
import com.bytedance.crash.Npth
import com.bytedance.crash.nativecrash.NativeCrashCollector
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.AssetMapConfig
import com.ss.android.ugc.sicily.common.utils.DebugUtils
import com.ss.android.ugc.sicily.localtest.api.ILocalTestService
import com.ss.android.ugc.sicily.localtest.api.data.CrashReportInfo

object CrashRestartHelper {

    /**
     * The custom restart activity takes priority and the launcher activity is the fallback. The
     * result is null if neither resolves to a loadable class.
     */
    private fun resolveRestartActivity(context: Context): Class<out Activity>? =
        findCustomRestartActivity(context)
            ?: findLaunchActivity(context)

    private fun findLaunchActivity(context: Context): Class<out Activity>? {
        // Returns null when the package declares no launcher entry.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)

        return if (intent != null) {
            try {
                Class.forName(intent.component?.className) as? Class<Activity>
            } catch (e: ClassNotFoundException) {
                null
            }
        } else {
            null
        }
    }

    private fun findCustomRestartActivity(context: Context): Class<out Activity>? {
        val intent = Intent()
            .setAction("cat.ereza.customactivityoncrash.RESTART")
            .setPackage(context.packageName)
        val activities =
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )

        // When several activities answer the action, only the first is used. A class that cannot
        // be loaded falls through to null.
        if (activities.size > 0) {
            val resolveInfo = activities[0]

            try {
                return Class.forName(resolveInfo.activityInfo.name) as? Class<Activity>
            } catch (e: ClassNotFoundException) {
            }
        }
        return null
    }

    fun installCrashCallback(context: Context) {
        NativeCrashCollector.init()
        // CrashType.ALL covers every crash type, and ANRs are then filtered inside onCrash.
        Npth.registerCrashCallback(CrashReportCallback(context), CrashType.ALL)
    }

    class CrashReportCallback(private val context: Context) : ICrashCallback {
        override fun onCrash(crashType: CrashType, crashTip: String?, frontGround: Thread?) {
            // ANRs are dropped only when fast crash handling is on. Every other crash type goes on
            // to the report.
            if (crashType == CrashType.ANR && DebugUtils.isUseFastCrashHandle()) {
                return
            }

            val assetMapConfig = AssetMapConfig.get(context)
            // Falls back to an empty string when the asset map has no build result entry.
            val buildResult = assetMapConfig.getStringOrDefault("JENKINS_BUILD_RESULT", "")

            // The first field is empty and a null tip becomes an empty string. The crash type and
            // update version code are passed in their string forms, and the last field is an empty
            // map.
            val info = CrashReportInfo(
                "",
                "${crashTip ?: ""}",
                CrashInfoProvider.getInstance().getCrashInfo(),
                AppInfo2.type,
                "$crashType",
                buildResult,
                AppInfo2.channel,
                AppInfo2.gitSha,
                AppInfo2.debuggable,
                "${AppInfo2.instance.updateVersionCode}",
                CrashRestartHelper.resolveRestartActivity(
                    context
                ),
                mapOf()
            )
            // Opens the crash report activity using the context the callback was created with.
            ServiceLocator2.getInstance().getService(ILocalTestService::class.java)
                .goCrashReportActivity(context, info)
        }
    }
}
