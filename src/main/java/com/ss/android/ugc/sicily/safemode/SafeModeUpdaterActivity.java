/*
 * Shows a full-screen safe-mode screen with a dialog that asks the user whether to download and
 * install a fresh APK. Choosing download runs checkAndDownload on a new thread. That method finds
 * a package URL, skips the download when the existing dmt.apk already matches
 * SafeModeUpdaterHelper.md5, and otherwise downloads to dmt.apk.part, which verifyDownloadedApk
 * renames and checks. Background outcomes reach the UI only as UpdateHandler messages: 1 installs
 * the APK, reports and finishes; 2 shows a failure toast and finishes five seconds later; 3
 * refreshes the progress views. Choosing cancel finishes the activity and restarts the app. Every
 * method first asks PatchProxy and, if it reports isSupported, returns its result instead of
 * running the body.
 */
package com.ss.android.ugc.sicily.safemode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.FileHashUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.alert.AlertDialogBuilder;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.socialbase.downloader.depend.DownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.io.File;

public class SafeModeUpdaterActivity extends AppCompatActivity {
    /**
     * Shared by every PatchProxy.proxy call in this class; the inner handler and the download
     * listener each declare their own field of the same name.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Application context taken from AppInfo2. It is used to build the download path, to drive
     * Downloader and to start the installer, so it must be set before the download thread runs.
     */
    public Context appContext;
    /**
     * Created with the no-argument constructor in setupContent, so it is bound to the thread
     * running onCreate. The download thread and the listener callbacks post here so that the views
     * are touched only on that thread.
     */
    public Handler handler;
    public ProgressBar progressBar;
    public TextView speedText;
    public TextView sizeText;

    /**
     * The three paths are filled in by isApkUpToDate and startDownload. installApk reads apkPath
     * and verifyDownloadedApk reads partPath, so those methods only work after one of the setters
     * has run.
     */
    public String downloadDir;
    public String apkPath;
    public String partPath;

    // 记录上次的进度、时间
    public int lastProgress;
    /**
     * Together with lastProgress, this is the baseline for the speed that updateProgress computes.
     * Both are reset in setupContent and overwritten on every progress message.
     */
    public long lastTime;

    /**
     * Message codes are 1 for a ready APK, 2 for any failure and 3 for progress, where arg1 holds
     * the total bytes and arg2 the bytes received so far.
     */
    public class UpdateHandler extends Handler {
        public static ChangeQuickRedirect redirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 65639).isSupported) {
                return;
            }
            super.handleMessage(msg);

            switch (msg.what) {
                // The installer is started before the report in launchNextSafe, and the activity
                // finishes last, so the installer stays on screen.
                case 1:
                    // 下载apk成功
                    SafeModeUpdaterActivity.installApkSafe(SafeModeUpdaterActivity.this);
                    SafeModeUpdaterActivity.launchNextSafe(SafeModeUpdaterActivity.this);
                    finish();
                    break;
                case 2:
                    // 下载apk失败
                    SafeModeUpdaterActivity.showToastSafe(SafeModeUpdaterActivity.this);
                    // The finish is delayed by 5000 ms so that the failure toast stays readable
                    // before the screen closes.
                    handler.postDelayed(SafeModeUpdaterActivity.this::finish, 5 * 1000);
                    break;
                case 3:
                    // 下载进度回调
                    SafeModeUpdaterActivity.updateProgressSafe(SafeModeUpdaterActivity.this, msg.arg1,
                            msg.arg2);
            }
        }
    }

    /**
     * Calls the framework setter directly and bypasses the override below; it is reached only
     * through setOrientationSafe.
     */
    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, redirect, false, 65643).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    /**
     * On API 26, a translucent or floating activity drops the orientation request entirely. An
     * IllegalArgumentException from the framework finishes the activity instead of propagating.
     */
    public static void setOrientationSafe(SafeModeUpdaterActivity activity, int orientation) {
        if (PatchProxy.proxy(new Object[]{activity, orientation}, null, redirect, true, 65658).isSupported) {
            return;
        }
        try {
            boolean fixOrientation = Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper
                    .isTranslucentOrFloating(activity);
            if (fixOrientation) {
                return;
            }
            activity.setOrientation(orientation);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Routes every orientation request, including those made by the framework, through the API 26
     * check in setOrientationSafe.
     */
    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, redirect, false, 65659).isSupported) {
            return;
        }
        setOrientationSafe(SafeModeUpdaterActivity.this, orientation);
    }

    /**
     * On API 26 with a translucent or floating window, the orientation is fixed before any setup
     * runs. An IllegalArgumentException during setup finishes the activity instead of propagating.
     */
    public static void safeOnCreate(SafeModeUpdaterActivity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, null, redirect, true, 65660).isSupported) {
            return;
        }
        try {
            boolean fixOrientation = Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper
                    .isTranslucentOrFloating(activity);
            if (fixOrientation) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.setupContent(savedInstanceState);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 65641).isSupported) {
            return;
        }
        safeOnCreate(SafeModeUpdaterActivity.this, savedInstanceState);
    }


    /**
     * This method does the real onCreate work. super.onCreate is called here, not in onCreate, so
     * it must stay the first framework call in this body.
     */
    public void setupContent(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 65655).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        DetectionTimer uploaderTimer = DetectionTimer.getInstance();
        // Both DetectionTimer timers are cancelled so that neither fires while this screen waits
        // for the user's choice.
        uploaderTimer.cancelLv1Timer();
        uploaderTimer.cancelLv2Timer();

        appContext = AppInfo2.instance.getContext();

        handler = new UpdateHandler();

        // The no-title feature must be requested before setContentView; Android rejects the
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_safemode_updater);

        // The dialog is not cancelable, so the only ways forward are onDownloadClick and
        // onCancelClick.
        new AlertDialogBuilder(SafeModeUpdaterActivity.this)
                .setTitle(getApplication().getString(R.string.safemode_updater_ask_title))
                .setMessage(getApplication().getString(R.string.safemode_updater_ask_content))
                .setPositiveButton(getApplication().getString(R.string.safemode_updater_ask_yes),
                        SafeModeUpdaterActivity.this::onDownloadClick)
                .setNegativeButton(getApplication().getString(R.string.safemode_updater_ask_no),
                        SafeModeUpdaterActivity.this::onCancelClick)
                .setCancelable(false).create().show();

        // 记录上次下载的进度和时间
        lastProgress = 0;
        // The speed baseline starts from the moment the screen is created, so the first speed
        // shown also counts the time the dialog was open.
        lastTime = System.currentTimeMillis();

        // The progress views are looked up after setContentView, because findViewById would return
        // null before the layout is set.
        progressBar = (ProgressBar) this.findViewById(R.id.download_progressBar);
        progressBar.setVisibility(View.VISIBLE);
        sizeText = (TextView) this.findViewById(R.id.download_text_size);
        speedText = (TextView) this.findViewById(R.id.download_text_speed);
        // run() is called directly, so SafeModeManager's updaterTask executes synchronously on
        // this thread at the end of setup.
        SafeModeManager.getInstance(this.getApplication()).updaterTask.run();
    }

    /* 对话框被点击"下载"后的回调 */
    private void onDownloadClick(DialogInterface dialogInterface, int i) {
        // checkAndDownload does the URL lookup, the file hashing and the download start off the UI
        // thread, and it reports back only through handler messages; its boolean return is
        // ignored.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                redirect, false, 65667).isSupported) {
            return;
        }
        (new Thread(() -> checkAndDownload())).start();
    }

    /* 对话框被点击"取消"后的回调 */
    private void onCancelClick(DialogInterface dialogInterface, int i) {
        // The activity finishes before AppRestarter.restart is asked to bring the app back up.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this,
                redirect, false, 65671).isSupported) {
            return;
        }
        finish();
        AppRestarter.restart(this);
    }



    /**
     * Returns true when the existing APK already matches or when a download was queued; in the
     * queued case, the final result arrives later from the listener. Every false return sends
     * message 2 first, so the UI always hears of the failure.
     */
    private boolean checkAndDownload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 65642);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SafeModeUpdaterHelper.md5 = null; // 每次下载前都重置md5
        // A null result falls back to the cached URL. A non-null empty string is not replaced by
        // the cache and fails at the emptiness check below.
        String url = SafeModeUpdaterHelper.fetchPackageUrl(this);

        if (url == null) {
            // 使用缓存结果
            url = SafeModeUpdaterHelper.getCachedPackageUrl();
        }

        if (TextUtils.isEmpty(url)) {
            handler.sendEmptyMessage(2); // 2 对应到下载的fail状态
            return false;
        }

        // isApkUpToDate matches only against a non-empty SafeModeUpdaterHelper.md5. While it is
        // still null after the reset above, this check is false and the download proceeds.
        if (isApkUpToDate()) {
            SafeModeLog.log(
                    "SafeModeUpdaterActivity same md5, skip download");
            handler.sendEmptyMessage(1);
            return true;
        }

        SafeModeLog.log("SafeModeUpdaterActivity download url:" + url);
        if (!startDownload(url)) {
            // startDownload 失败
            handler.sendEmptyMessage(2);
            return false;
        }

        return true;
    }

    /**
     * Prepares the directory and a clean .part target, then queues an asynchronous download with
     * five retries. Returning true means only that the download was queued.
     */
    private boolean startDownload(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, redirect, false, 65645);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This is the same string that isApkUpToDate builds, so both methods point at the same
        // dmt.apk under the nested Android/data/<package>/files folder inside the external files
        // dir.
        downloadDir = getExternalFilesDir(null).getPath() + "/Android/data/" + appContext
                .getPackageName() + "/files";
        apkPath = downloadDir + "/dmt.apk";
        partPath = apkPath + ".part";

        File updateDirObj = new File(downloadDir);
        if (!updateDirObj.isDirectory()) {
            if (!updateDirObj.mkdirs()) {
                SafeModeLog.log("SafeModeUpdaterActivity create dir fail");
                return false;
            }
        }

        // 如果存在已下载的同名文件,则删除
        if ((new File(partPath)).exists()) {
            // A leftover .part file from an earlier attempt is deleted, so the file that
            // verifyDownloadedApk later renames is the one from this download.
            new File(partPath).delete();
        }
        // 以part为后缀下载
        Downloader.with(appContext).url(url).name("dmt.apk.part").savePath(downloadDir).retryCount(5)
                .listener(new DownloadListener() {
                    public static ChangeQuickRedirect redirect;
                    // The value -1 means no progress has been posted yet, so the first onProgress
                    // always posts one.
                    public long lastUpdateTime = -1;

                    @Override
                    public void onSuccess(DownloadInfo info) {
                        if (PatchProxy.proxy(new Object[]{info}, this, redirect, false, 65637)
                                .isSupported) {
                            return;
                        }
                        SafeModeLog.log("SafeModeUpdaterActivity Downloader success");
                        // Verification renames the part file and checks its hash; the result
                        // decides between message 1 and message 2.
                        if (SafeModeUpdaterActivity.verifyDownloadedSafe(SafeModeUpdaterActivity.this)) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onProgress(DownloadInfo info) {
                        if (PatchProxy.proxy(new Object[]{info}, this, redirect, false, 65636)
                                .isSupported) {
                            return;
                        }
                        long currTime = System.currentTimeMillis();
                        // Progress posts are throttled to at most one every 200 ms. For example,
                        // callbacks at 0, 150 and 210 ms post only at 0 and 210.
                        if (lastUpdateTime == -1 ||
                                (currTime - lastUpdateTime) >= 200) {
                            // Both byte counts are cast to int to fit into arg1 and arg2, which
                            // are read back as total and current in UpdateHandler.
                            handler.obtainMessage(3, (int) info.totalBytes, (int) info.getCurBytes()).sendToTarget();
                            lastUpdateTime = currTime;
                        }
                    }

                    @Override
                    public void onFailed(DownloadInfo info, BaseException e) {
                        if (PatchProxy.proxy(new Object[]{info, e}, this, redirect, false, 65638)
                                .isSupported) {
                            return;
                        }
                        SafeModeLog.log("SafeModeUpdaterActivity Downloader fail");
                        handler.sendEmptyMessage(2);
                    }
                }).download();
        return true;
    }

    /**
     * Deletes any old dmt.apk, renames the part file onto it, and hashes the result. It fails when
     * the part path is not a file, or when the expected MD5 is non-empty and the computed one is
     * empty or differs ignoring case. An empty expected MD5 skips the comparison.
     */
    private boolean verifyDownloadedApk() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 65652);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 校验md5 and sha1
        String md5 = null;
        String sha1 = null;

        File apkFileObj = new File(apkPath);
        // The old APK is removed first so that the rename target is free.
        apkFileObj.delete();

        File partFileObj = new File(partPath);
        if (partFileObj.isFile()) {
            if (partFileObj.renameTo(apkFileObj)) {
                md5 = DigestUtils.md5Hex(apkFileObj);
                sha1 = DigestUtils
                        .toHexString(FileHashUtils.sha1(apkPath));
            }
        } else {
            SafeModeLog.log("Is not a file:" + partPath);
            return false;
        }

        if (StringUtils.isEmpty(md5)) {
            // TODO crash report
            SafeModeLog.log("md5 check empty.");
        }
        // SHA-1 is only checked for emptiness and logged; it never decides the result.
        if (StringUtils.isEmpty(sha1)) {
            // TODO crash report
            SafeModeLog.log("hash check empty.");
        }

        String expectedMd5 = SafeModeUpdaterHelper.md5;
        if (!StringUtils.isEmpty(expectedMd5)
                && (StringUtils.isEmpty(md5) || !expectedMd5.equalsIgnoreCase(md5))) {
            SafeModeLog.log("md5 mismatch: md5:" + md5 + " network md5:" + expectedMd5);
            // A mismatching file is deleted, so a later isApkUpToDate cannot treat it as current.
            apkFileObj.delete();
            return false;
        }

        SafeModeLog.log("download and check success!");
        return true;
    }

    /**
     * Requires apkPath to be set. A missing file is logged and the method returns, and the handler
     * still goes on to launchNextSafe and finish.
     */
    private void installApk() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65650).isSupported) {
            return;
        }
        File filePluginFile = new File(apkPath);
        if (!filePluginFile.exists() ||
                !filePluginFile.isFile()) {
            // TODO crash report
            SafeModeLog.log("apk file:" + this.apkPath + " missed");
            return;
        }

        Toast.makeText(this, R.string.safemode_updater_install, Toast.LENGTH_SHORT).show();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content URI from FileProvider is readable by the installer only with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(getApkUri(SafeModeUpdaterActivity.this, filePluginFile),
                    "application/vnd.android.package-archive");
            // NEW_TASK is needed because the intent is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the updater as the only activity in a fresh task
     * and allows launching from a non-activity context.
     */
    public static Intent getLaunchIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, redirect, true, 65646);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, SafeModeUpdaterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Uri getApkUri(Context context, File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, file}, null, redirect, true, 65649);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider
                    .getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
    }

    /**
     * As a side effect, sets downloadDir and apkPath. Returns true only when dmt.apk is a file and
     * both MD5 values are non-empty and equal; unlike verifyDownloadedApk, this comparison is
     * case-sensitive.
     */
    private boolean isApkUpToDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 65666);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        downloadDir = getExternalFilesDir(null).getPath() + "/Android/data" +
                "/" + appContext
                .getPackageName() +
                "/files";
        apkPath = downloadDir + "/dmt.apk";
        File apkFileObj = new File(apkPath);
        String md5;
        if (apkFileObj.isFile()) {
            md5 = DigestUtils.md5Hex(apkFileObj);
            if (!StringUtils.isEmpty(SafeModeUpdaterHelper.md5) &&
                    !StringUtils.isEmpty(md5) &&
                    SafeModeUpdaterHelper.md5.equals(md5)) {
                return true;
            } else {
                SafeModeLog.log(
                        "match faild: md5:" + md5 + " network md5:"
                                + SafeModeUpdaterHelper.md5);
            }
        }
        return false;
    }

    /**
     * Performs the stop work through stopTracking first. Then, only when
     * EnterTransitionCrashOptimizer has a context, it dispatches a pre-draw on the decor view and
     * ignores anything that call throws.
     */
    public static void refreshDecorView(SafeModeUpdaterActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, redirect, true, 65647).isSupported) {
            return;
        }
        activity.stopTracking();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * This is the only place that calls super.onStop, since the onStop override reaches the
     * framework only through refreshDecorView.
     */
    public void stopTracking() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65654).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65640).isSupported) {
            return;
        }
        refreshDecorView(SafeModeUpdaterActivity.this);
    }

    /**
     * Each of these lifecycle overrides notifies ActivityLifecycleTracker before calling super.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65653).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65669).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65668).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65644).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    private void showToast() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65648).isSupported) {
            return;
        }
        Toast.makeText(this, R.string.safemode_updater_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * This static wrapper and those below are what UpdateHandler and the download listener call,
     * instead of the private instance methods.
     */
    public static void showToastSafe(SafeModeUpdaterActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, redirect, true, 65670).isSupported) {
            return;
        }
        activity.showToast();
    }

    /**
     * Called after the installer starts; the reporting is handed to ReporterLauncher.reportType7.
     */
    private void launchNext() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 65662).isSupported) {
            return;
        }
        ReporterLauncher.reportType7(this);
    }

    public static void launchNextSafe(SafeModeUpdaterActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, redirect, true, 65664).isSupported) {
            return;
        }
        activity.launchNext();
    }

    /**
     * Speed is bytes gained per elapsed millisecond, scaled by 1000. For example, going from 0 to
     * 250000 bytes of 1000000 in 500 ms gives "250K/1.0M", a speed of 500000 shown as "500KB/s",
     * and a bar at 25.
     */
    private void updateProgress(int total, int progress) {
        if (PatchProxy.proxy(new Object[]{total, progress}, this, redirect, false, 65663).isSupported) {
            return;
        }
        long currTime = System.currentTimeMillis();
        int timeDelta = (int) (currTime - lastTime);
        // A zero interval is raised to 1 ms so that the division below cannot divide by zero.
        timeDelta = (timeDelta == 0) ? 1 : timeDelta;

        String size = formatSize(progress, false) + "/" + formatSize(total, false);
        // The byte difference is multiplied as a long, so the product with 1000 does not overflow
        // int before the division.
        String speed = formatSize((int) ((progress - lastProgress) * 1000L / timeDelta), true) +
                "B/s";

        sizeText.setText(size);
        speedText.setText(speed);

        // With a total of 0, the bar is left as it is instead of being set from a NaN or infinite
        // ratio.
        if (total != 0) {
            progressBar.setProgress((int) (((float) progress / total) * 100));
        }

        lastProgress = progress;
        lastTime = currTime;
    }

    public static void updateProgressSafe(SafeModeUpdaterActivity activity, int total, int progress) {
        if (PatchProxy.proxy(new Object[]{activity, total, progress}, null, redirect, true, 65665).isSupported) {
            return;
        }
        activity.updateProgress(total, progress);
    }

    /**
     * Counts how many times the value divides by 1000 to pick the unit. For example, 999 gives
     * "999B" (or "999" for speed), 1500 gives "1K" because of integer division, 2345678 gives
     * "2.34M", and negatives give "0B".
     */
    private String formatSize(int obj, boolean speed) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, Byte.valueOf(speed ? (byte) 1 : (byte) 0)},
                this, redirect, false, 65661);
        if (result.isSupported) {
            return (String) result.result;
        }
        int value = obj;
        int base = 1000;
        int dimMax = 0;
        String fmt = "0B";

        if (value < 0) {
            return fmt;
        }

        while (true) {
            value = value / base;
            if (value > 0) {
                dimMax++;
            } else {
                break;
            }
        }

        switch (dimMax) {
            case 0:
                fmt = "" + obj + (speed ? "" : "B");
                break;
            case 1:
                fmt = obj / base + "K";
                break;
            default:
                // Dividing by 10000 and then by 100.0 truncates to two decimals of a million; any
                // value of at least one million uses M, because the default case also covers
                // larger units.
                fmt = obj / 10000 / 100.0F + "M";
                break;
        }

        return fmt;
    }

    public static void installApkSafe(SafeModeUpdaterActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, redirect, true, 65657).isSupported) {
            return;
        }
        activity.installApk();
    }

    public static boolean verifyDownloadedSafe(SafeModeUpdaterActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, redirect, true, 65656);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.verifyDownloadedApk();
    }

}
