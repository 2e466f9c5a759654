/*
 * Checks for an app update and decides whether to show an update dialog, keeping its state in
 * memory and in the Keva repo "update_version_repo". checkUpdate fetches update info on the io
 * scheduler and delivers it on the main thread to UpdateInfoObserver, which stores it, persists
 * the force-update flag and posts ShowUpdateTask after a delay. That task calls
 * checkAndShowDialog, which needs a valid top BaseActivity, no dialog already open, the
 * once-per-calendar-day interval (unless forced) and a released version before showDialog runs.
 * isDialogShowing is set when the dialog shows and cleared by DialogDismissListener, so only one
 * dialog appears at a time.
 */
package com.ss.android.ugc.core.update

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import com.ss.android.ugc.sicily.common.ui.base.BaseActivity
import com.bytedance.keva.Keva
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.ErrorHandler
import java.io.File
import java.util.Calendar
import java.util.HashMap

object UpdateManager {
    /**
     * Written by showDialog and by the dismiss listener, and read by checkAndShowDialog, to block
     * a second dialog while one is open.
     */
    @Volatile
    private var isDialogShowing: Boolean = false

    /**
     * Null until the first successful fetch, so every getter below falls back to null or 0 until
     * checkUpdate has delivered.
     */
    private var versionInfo: UpdateInfoData? = null
    private var forceUpdate: Boolean = false
    private val kevaRepoLazy by lazy {
        Keva.getRepo("update_version_repo")
    }
    private val serverTimeLazy by lazy {
        AppInfo2.instance.getUpdateVersionCode()
    }

    private val externalDirLazy by lazy {
        AppInfo2.instance.getContext().getExternalFilesDir(null)?.absolutePath
    }

    /**
     * The initializer reads the stored value once, and the setter writes each new value both to
     * memory and to the repo, so the two stay in step.
     */
    var downloadVersion = getKevaRepo().getInt("download_version", 0)
        set(value) {
            field = value
            getKevaRepo().storeInt("download_version", value)
        }

    /**
     * Assigned in the init block below, which runs after the initializers above, so the repo is
     * already reachable when it is read.
     */
    private var lastShownTime: Long
    init {
        forceUpdate = getKevaRepo().getInt("force_update", 0) == 1
        lastShownTime = getKevaRepo().getLong("last_shown_time", 0)
    }

    object ShowUpdateTask : Runnable {
        override fun run() {
            UpdateLog.log("try show update")
            UpdateManager.checkAndShowDialog()
        }
    }

    class UpdateInfoObserver : Observer<UpdateInfoResponse> {

        override fun onNext(versionInfo: UpdateInfoResponse) {
            UpdateLog.log("update info reach")
            UpdateManager.trackEvent("check")
            UpdateManager.versionInfo = versionInfo.updateInfo
            UpdateManager.saveForceUpdate(UpdateManager.versionInfo?.forceUpdate ?: 0)
            // A forced update is shown at once; otherwise latency is in seconds and negatives
            // become 0, e.g. latency 5 posts the task after 5000 ms.
            val showDialogDelayInSecond =
                if (UpdateManager.versionInfo?.forceUpdate != null && UpdateManager.versionInfo?.forceUpdate == 1) {
                    0L
                } else {
                    UpdateManager.versionInfo?.latency?.toLong() ?: 0
                }.coerceAtLeast(0)

            // Handler() binds to the current thread's looper, which is the main thread here
            // because checkUpdate uses observeOn with the main thread.
            Handler().postDelayed(ShowUpdateTask, showDialogDelayInSecond * 1000)
        }


        override fun onSubscribe(disposable: Disposable) {
            ///Not need it,we don't cancel it
        }

        override fun onError(e: Throwable) {
            val errorCode =
                ErrorHandler.instance.getErrorCode(AppInfo2.instance.getContext(), e)
            UpdateLog.log("update info fetch error")
            val errorParams = hashMapOf(
                "errorCode" to errorCode.toString(),
                "errorMsg" to (e.message ?: "")
            )
        }

        override fun onComplete() {
        }
    }

    fun getTitle(): String? {
        return versionInfo?.alreadyDownloadTips
    }

    fun getDescription(): String? {
        return formatDescription(versionInfo?.whatsNew)
    }

    fun getDownloadUrl(): String? {
        return versionInfo?.url
    }

    fun getChangelogUrl(): String? {
        return versionInfo?.md5
    }

    fun getPatchUrl(): String? {
        return versionInfo?.realVersionName
    }

    fun getChecksum(): String? {
        return versionInfo?.title
    }

    fun getLatestVersion(): Int {
        return versionInfo?.realVersionCode ?: 0
    }

    private fun getMinVersion(): Int {
        return versionInfo?.tipVersionCode ?: 0
    }

    fun getApkFileName(): String {
        return "install_sicily.apk"
    }

    /**
     * Channel names are compared ignoring case, so any excluded channel in a different case still
     * returns false.
     */
    fun isDeviceAllowed(): Boolean {
        val channel = AppInfo2.instance.getChannel()
        for (excludedChannel in UpdateConstants.excludedChannels) {
            if (excludedChannel.equals(channel, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    private fun isUpdateIntervalPassed(): Boolean {
        val now = System.currentTimeMillis()
        // A stored 0 means no dialog has been recorded yet, so the first check always passes.
        if (lastShownTime == 0L) {
            return true // 第一次检查更新
        }

        val daysBetween = daysBetween(lastShownTime, now)
        // Counts calendar days, not 24-hour spans, so a dialog shown at 23:50 allows another one
        // at 00:10 the next day.
        return daysBetween > 0
    }

    private fun isVersionReleased(): Boolean {
        val serverVersion = AppInfo2.instance.getUpdateVersionCode()
        val realVersion = getLatestVersion()
        val minVersion = getMinVersion()
        // True only when the current version is below the minimum and the minimum does not exceed
        // the latest version: with min 105 and latest 110, version 100 gives true and 105 gives
        // false. With no info, both are 0, so it passes only if the current version code is
        // negative.
        return minVersion <= realVersion && serverVersion < minVersion
    }

    fun showUpdateIfNeeded() {
        downloadVersion = getLatestVersion()
    }

    private fun formatDescription(description: String?): String {
        if (!description.isNullOrEmpty()) {
            // Lines are separated by a literal "\n" sequence in the text
            val lines = description.split("\\\\n".toRegex()).toTypedArray()
            val newDescription = StringBuilder()
            for (line in lines) {
                newDescription.append(line.trim { it <= ' ' }).append("\n")
            }
            return newDescription.toString()
        }
        return ""
    }

    fun getDownloadDir(): String? {
        return externalDirLazy
    }

    /**
     * Synchronized on the object so the check-then-delete of the apk file cannot interleave
     * between threads.
     */
    @Synchronized
    fun getCachedApkFile(): File? {
        return try {
            val now = System.currentTimeMillis()
            val apkFile = File("${getDownloadDir()}/${getApkFileName()}")
            UpdateLog.log("check download apk")
            var cachedApkFile: File? = null
            if (apkFile.exists()) {
                // The cached apk is reused only if it was downloaded for the current latest
                // version and modified within the last 86,400,000 ms (24 hours); otherwise it is
                // deleted.
                if (downloadVersion == getLatestVersion() && now - apkFile.lastModified() < (24 * 60 * 60 * 1000)) {
                    UpdateLog.log(
                        "apk download ready" +
                            " downloadApkVersion:${downloadVersion}" +
                            " realVersion:${getLatestVersion()}" +
                            " lastModified:${apkFile.lastModified()}"
                    )
                    cachedApkFile = apkFile
                } else {
                    UpdateLog.log("apk download expired")
                    apkFile.delete()
                }
            }
            cachedApkFile
        } catch (e: Throwable) {
            null
        }
    }

    private fun getSupportedAbis(): String {
        var abis = "unknown"
        try {
            var abisBuilder = StringBuilder()
            // Joins the ABIs with ", " (e.g. "arm64-v8a, armeabi-v7a"), falls back to CPU_ABI when
            // the list is empty, and leaves "unknown" if anything throws.
            if (Build.SUPPORTED_ABIS.isNotEmpty()) {
                for (i in Build.SUPPORTED_ABIS.indices) {
                    abisBuilder.append(Build.SUPPORTED_ABIS[i])
                    if (i != Build.SUPPORTED_ABIS.size - 1) {
                        abisBuilder.append(", ")
                    }
                }
            } else {
                abisBuilder = StringBuilder(Build.CPU_ABI)
            }
            abisBuilder.toString()
            abis = abisBuilder.toString()
        } catch (e: Exception) {
            //do nothing
        }
        return abis
    }

    fun checkUpdate() {
        UpdateLog.log("check update")
        trackEvent("precheck")
        val updateInfoFetcher = UpdateInfoFetcher.requestUpdateInfo(
            UpdateCheckApi.provider.getUpdateCheckApi(), getSupportedAbis()
        )
        // If requestUpdateInfo returns null, nothing is subscribed and no dialog follows.
        updateInfoFetcher?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.let {
                it.subscribe(UpdateInfoObserver())
            }
    }

    /**
     * force only skips the daily interval; the open-dialog and release checks still apply.
     */
    fun checkAndShowDialog(force: Boolean = false) {
        val activity = ActivityTracker.getInstance().topActivity
        activity?.also {
            if (it is BaseActivity && it.isViewValid) {
                if (isDialogShowing) {
                    UpdateLog.log("update dialog showed")
                    return
                }
                // A stored force-update flag bypasses the interval, so a forced update can appear
                // several times on the same day.
                if (!force && !forceUpdate && !isUpdateIntervalPassed()) {
                    UpdateLog.log("in updateTime interval")
                    return
                }
                if (!isVersionReleased()) {
                    UpdateLog.log("version not out")
                    return
                }
                showDialog(it, true)
            } else {
                UpdateLog.log("activity not active")
            }
        }
    }

    private fun getKevaRepo(): Keva {
        return kevaRepoLazy
    }

    private fun saveLastShownTime() {
        lastShownTime = System.currentTimeMillis()
        Keva.getRepo("update_version_repo").storeLong("last_shown_time", lastShownTime)
    }

    private fun saveForceUpdate(flag: Int) {
        forceUpdate = flag == 1
        Keva.getRepo("update_version_repo").storeInt("force_update", flag)
    }

    /**
     * Both times are moved to local midnight before dividing by a day's millis, so the result is a
     * difference in calendar days and the time of day is ignored.
     */
    private fun daysBetween(time1: Long, time2: Long): Int {
        val startCal = Calendar.getInstance()
        startCal.timeInMillis = time1
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MILLISECOND] = 0
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = time2
        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0
        endCal[Calendar.MILLISECOND] = 0
        val dayMillis = 1000 * 60 * 60 * 24L
        val days = (endCal.timeInMillis / dayMillis - startCal.timeInMillis / dayMillis).toInt()
        return days
    }

    object DialogDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            UpdateManager.isDialogShowing = false
        }
    }

    /**
     * Nothing happens unless the context is an Activity that is not finishing, and the shown time
     * is saved only when the dialog is actually shown.
     */
    private fun showDialog(context: Context, reCheck: Boolean) {
        val dialog = UpdateDialog(context, forceUpdate, reCheck)
        if (context is Activity) {
            if (!context.isFinishing) {
                UpdateLog.log("show dialog")
                dialog.setOnDismissListener(DialogDismissListener)
                dialog.show()
                // Set after show() and cleared on dismiss by DialogDismissListener.
                isDialogShowing = true
                saveLastShownTime()
                val downloadParams = hashMapOf("download_url" to (getDownloadUrl() ?: ""))
            }
        }
    }

    fun trackEvent(event: String, extraParams: HashMap<String, String>? = null) {
    }
}
