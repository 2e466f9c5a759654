/*
 * Shows a non-cancelable update prompt built from UpdateManager's texts, and also listens to
 * download and install events for the download it starts. onCreate inflates the layout, finds the
 * views and calls refreshUi. refreshUi treats a non-null cached APK from UpdateManager as
 * "downloaded", picks the button labels and wires both buttons. Pressing the primary button either
 * installs the cached file or starts an UpdateDownloader with this dialog as both listeners.
 * Progress callbacks then turn the primary button into a percentage bar, and onDownloadSuccess
 * refreshes the UI and launches the package installer.
 */
package com.ss.android.ugc.core.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.listener.AppDownloadEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import kotlin.text.StringsKt;

/**
 * AppUpdate dialog
 */
public final class UpdateDialog extends Dialog implements AppDownloadEventListener, DownloadStatusListener {

    /**
     * Redirect handle passed to each PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, the method returns early, with the redirected result where it has one,
     * and its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static final Companion Companion;

    static {
        Companion = new Companion();
    }

    public TextView titleView;
    public TextView messageView;
    public final String popTag;
    /**
     * Decides whether progress callbacks redraw the bar; together with forceEnabled it also
     * decides enforced mode.
     */
    public final boolean forceUpdate;
    /**
     * Has no effect on its own: enforced mode needs both this and forceUpdate to be true.
     */
    public final boolean forceEnabled;
    public TextView secondaryButton;
    /**
     * Full-width track whose measured width is the 100% reference for progressView's width.
     */
    public View progressTrack;
    public View progressView;
    public TextView primaryButton;
    /**
     * Text appended after the percentage on the primary button while a download runs; it is read
     * once, in the constructor.
     */
    public final String progressSuffix;
    public View bodyView;

    /**
     * Views stay null until onCreate runs, so callbacks that arrive earlier pass the null checks
     * without touching the UI.
     */
    public UpdateDialog(Context context, boolean force, boolean enforceForce) {
        super(context);
        forceUpdate = force;
        forceEnabled = enforceForce;
        popTag = "upgrade_pop";
        String line = context.getString(R.string.update_dialog_line);
        progressSuffix = line;
    }

    @Override
    public void onDownloadPrepare(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43483).isSupported) {
            return;
        }
        UpdateLog.log("download on prepare");
    }

    @Override
    public boolean onInstallIntercept(boolean flag) {
        // The boolean is boxed as a Byte 1 or 0 for the redirect check, and a handled call returns
        // the redirect's Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { new Byte(flag ? (byte) 1 : (byte) 0) }, this, patchRedirect, false, 43492);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        UpdateLog.log("install intercept");
        return false;
    }

    @Override
    public void onDownloadSuccess(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43488).isSupported) {
            return;
        }
        UpdateLog.log("download success");

        // A null info skips both the UI refresh and the install.
        if (info != null) {
            // Views exist only after onCreate, so the refresh runs only while the dialog is on
            // screen.
            if (isShowing()) {
                refreshUi();
            }
            HashMap map = new HashMap();
            String s = UpdateManager.INSTANCE.getDownloadUrl();
            map.put("download_url", s == null ? "" : s);
            // The APK path is the save directory and file name joined by a slash; for example,
            // savePath "dir" and name "a.apk" give "dir/a.apk".
            String prefix = info.savePath + "/" + info.name;
            File cachedFile = new File(prefix);
            this.installApk(cachedFile);
        }
    }

    @Override
    public void onAppInstalled(Context context, String s) {
        if (PatchProxy.proxy(new Object[] { context, s }, this, patchRedirect, false, 43494).isSupported) {
            return;
        }
        UpdateLog.log("app installed");

        HashMap map = new HashMap();
        String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
        map.put("download_url", downloadUrl == null ? "" : downloadUrl);
    }

    @Override
    public void onInstallError(int i, String s, String s1, String s2) {
        if (PatchProxy.proxy(new Object[] { new Integer(i), s, s1, s2 }, this, patchRedirect, false, 43501).isSupported) {
            return;
        }
        UpdateLog.log(new StringBuilder().append("app install error event: ").append(i).append(" originPackageName: ").append(s).append(" filePackageName: ").append(s1).append(" extra: ").append(s2).toString());

        HashMap map = new HashMap();
        String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
        map.put("download_url", downloadUrl == null ? "" : downloadUrl);
    }

    @Override
    public void onDownloadStart(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43502).isSupported) {
            return;
        }
        UpdateLog.log("download start");
    }

    @Override
    public void onDownloadFailed(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] { info, exception }, this, patchRedirect, false, 43489).isSupported) {
            return;
        }
        // With a null exception the log reads "download Failed null" and the stack-trace log is
        // empty.
        String s = exception == null ? null : exception.getErrorMessage();
        UpdateLog.log(new StringBuilder().append("download Failed ").append(s).toString());

        // The stack trace is written into a string so it goes through UpdateLog instead of
        // standard error.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        if (exception != null) {
            exception.printStackTrace(printWriter);
        }

        UpdateLog.log(new StringBuilder().append("stack trace: ").append(stringWriter.toString()).toString());
        HashMap map = new HashMap();
        String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
        map.put("download_url", downloadUrl == null ? "" : downloadUrl);
    }

    @Override
    public void onDownloadCancel(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43490).isSupported) {
            return;
        }
        UpdateLog.log("app download cancel");
    }

    @Override
    public void onDownloadRetry(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] { info, exception }, this, patchRedirect, false, 43503).isSupported) {
            return;
        }
        UpdateLog.log("download on retry");
    }

    @Override
    public void onDownloadRetryDelay(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] { info, exception }, this, patchRedirect, false, 43498).isSupported) {
            return;
        }
        UpdateLog.log("download retry delay");
    }

    @Override
    public void onDownloadPause(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43496).isSupported) {
            return;
        }
        UpdateLog.log("download pause");
    }

    @Override
    public void onDownloadCanceled(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43499).isSupported) {
            return;
        }
        UpdateLog.log("download canceled");
    }

    @Override
    public void onDownloadFirstSuccess(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43485).isSupported) {
            return;
        }
        UpdateLog.log("download first success");
    }

    @Override
    public void onDownloadProgress(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, patchRedirect, false, 43486).isSupported) {
            return;
        }

        // Only forceUpdate dialogs draw progress, and a null info is ignored.
        if (forceUpdate && info != null) {
            this.updateProgress(info.getCurBytes(), info.totalBytes);
        }
    }

    /**
     * Pending events are ignored without a PatchProxy check.
     */
    @Override
    public void onDownloadPending(DownloadInfo info) {
    }

    @Override
    public void onDownloadEvent(int i, String s, int i1, long i2) {
        if (PatchProxy.proxy(new Object[] { new Integer(i), s, new Integer(i1), new Long(i2) }, this, patchRedirect, false, 43497).isSupported) {
            return;
        }
        UpdateLog.log(new StringBuilder().append("app download event: ").append(i).append(" status: ").append(i1).append(" timecost: ").append(i2).toString());
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[] { bundle }, this, patchRedirect, false, 43487).isSupported) {
            return;
        }

        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // the framework throws.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_update);
        Window win = this.getWindow();
        WindowManager.LayoutParams attrs = win != null ? win.getAttributes() : null;
        Window win1 = this.getWindow();
        if (win1 != null) {
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which dims the screen behind
            // the dialog.
            win1.addFlags(2);
        }

        Window win2 = this.getWindow();
        if (win2 != null) {
            win2.setGravity(Gravity.CENTER);
        }

        Window win3 = this.getWindow();
        if (win3 != null) {
            win3.setAttributes(attrs);
        }

        // Neither the back key nor a touch outside can close the dialog, so only the button
        // handlers dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.bodyView = this.findViewById(R.id.dialog_container);
        this.titleView = (TextView) this.findViewById(R.id.update_title_view);
        this.messageView = (TextView) this.findViewById(R.id.message_view);
        this.progressView = this.findViewById(R.id.update_progress_view);
        this.primaryButton = (TextView) this.findViewById(R.id.update_primary_button);
        this.secondaryButton = (TextView) this.findViewById(R.id.update_secondary_button);
        this.progressTrack = this.findViewById(R.id.progress_track);
        File file = UpdateManager.INSTANCE.getCachedApkFile();
        boolean downloaded;
        if (file != null) {
            downloaded = true;
        } else {
            downloaded = false;
        }
        if (forceUpdate && forceEnabled && (downloaded || !downloaded) || !downloaded) {
        }
        // refreshUi reads the cached file again by itself, so the downloaded flag computed above
        // does not reach it.
        this.refreshUi();
        LogUtils.logWithLevel(4, "UpdateDialog", "dialog shown");
    }

    /**
     * Recomputes state from UpdateManager on every call and rebinds texts and listeners. It is
     * called from onCreate and again after a successful download, so the new listeners capture the
     * current downloaded state.
     */
    private final void refreshUi() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 43491).isSupported) {
            return;
        }
        UpdateLog.log("refresh dialog UI");

        File file = UpdateManager.INSTANCE.getCachedApkFile();
        boolean downloaded;
        if (file != null) {
            downloaded = true;
        } else {
            downloaded = false;
        }
        boolean enforce;
        // Enforced mode needs both constructor flags; for example, force true with enforceForce
        // false behaves like a normal prompt.
        if (forceUpdate && forceEnabled) {
            enforce = true;
        } else {
            enforce = false;
        }
        String desc = UpdateManager.INSTANCE.getDescription();
        String description = desc == null ? "" : desc;
        String title = UpdateManager.INSTANCE.getTitle();
        title = title == null ? "" : title;
        if (!TextUtils.isEmpty(description)) {
            StringsKt.trim(description, new char[0]);
        }
        String path = UpdateManager.INSTANCE.getChecksum();
        path = path == null ? "" : path;
        // Without enforcement the labels are download/cancel, or install/cancel once downloaded.
        // With enforcement they are retry/later, or install/later. For example, both flags true
        // and no cached file give "retry" and "later".
        int btn1Txt = !downloaded ? R.string.update_dialog_download : R.string.update_dialog_install;
        int btn2Txt = R.string.update_dialog_cancel;
        if (enforce) {
            btn1Txt = downloaded ? R.string.update_dialog_install : R.string.update_dialog_retry;
            btn2Txt = R.string.update_dialog_later;
        }
        // Null texts were already turned into "", so setText never receives null here.
        String msg = downloaded ? title : description;
        TextView localTitleView = this.titleView;
        if (localTitleView != null) {
            localTitleView.setText(path);
        }
        TextView localMsgView = this.messageView;
        if (localMsgView != null) {
            localMsgView.setText(msg);
        }
        TextView primary = this.primaryButton;
        if (primary != null) {
            primary.setText(btn1Txt);
        }
        TextView secondary = this.secondaryButton;
        if (secondary != null) {
            secondary.setText(btn2Txt);
        }
        // Making the button visible, hiding progressView and re-enabling the button undo what
        // updateProgress did, so a refresh after the download leaves a clickable label.
        TextView btn = this.primaryButton;
        if (btn != null) {
            btn.setVisibility(View.VISIBLE);
        }
        View progress = this.progressView;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        TextView enabledButton = this.primaryButton;
        if (enabledButton != null) {
            enabledButton.setEnabled(true);
        }
        TextView cancelButton = this.secondaryButton;
        if (cancelButton != null) {
            // The listener captures enforce and downloaded as they were computed in this call; the
            // next refresh replaces the listener.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 43481).isSupported) {
                        return;
                    }
                    UpdateLog.log("press cancel forceUpate:" + enforce + " downloaded:" + downloaded);
                    // The two flags select one of four event names, with the enforced cases
                    // checked first.
                    if (enforce && downloaded) {
                        reportClickEvent(UpdateDialog.this, "forcible_downloaded_refuse");
                    } else if (enforce && !downloaded) {
                        reportClickEvent(UpdateDialog.this, "forcible_refuse");
                    } else if (downloaded) {
                        reportClickEvent(UpdateDialog.this, "downloaded_refuse");
                    } else {
                        reportClickEvent(UpdateDialog.this, "refuse");
                    }
                    // In enforced mode, refusing also sends the exit-app action through
                    // LocalBroadcastManager, which reaches only receivers registered in this
                    // process.
                    if (enforce) {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(UpdateDialog.this.getContext())
                                .sendBroadcast(new Intent("com.ss.android.common.app.action.exit_app"));
                    }
                    UpdateDialog.this.dismiss();
                    UpdateLog.log("dialog dismiss");
                    // The cancel event is tracked after dismissal, with null extras.
                    UpdateManager.INSTANCE.trackEvent("cancel", null);
                }
            });
        }
        TextView plugin = this.primaryButton;
        if (plugin != null) {
            plugin.setEnabled(true);
        }

        TextView primaryButton = this.primaryButton;
        if (primaryButton != null) {
            primaryButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 43482).isSupported) {
                        return;
                    }

                    UpdateLog.log("press update forceUpate:" + enforce + " downloaded:" + downloaded);
                    if (enforce && downloaded) {
                        reportClickEvent(UpdateDialog.this, "forcible_downloaded_accept");
                    } else if (enforce && !downloaded) {
                        reportClickEvent(UpdateDialog.this, "forcible_accept");
                    } else if (downloaded) {
                        reportClickEvent(UpdateDialog.this, "downloaded_accept");
                    } else {
                        reportClickEvent(UpdateDialog.this, "accept");
                    }
                    // Uses the file captured in this refresh, not a fresh lookup, so a file that
                    // appears later is seen only after the next refreshUi.
                    if (file != null) {
                        UpdateLog.log("press update and downloaded");
                        installApkFrom(UpdateDialog.this, file);
                    } else {
                        UpdateLog.log("press update and start to download");
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        String downloadUrl = updateManager.getDownloadUrl();
                        String apkFileName = updateManager.getApkFileName();
                        String patchUrl = updateManager.getPatchUrl();
                        String changelogUrl = updateManager.getChangelogUrl();
                        // A download starts only when both the download URL and the patch URL are
                        // non-empty; otherwise the press only logs, and dismisses if not enforced.
                        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(patchUrl)) {
                            // The dialog is passed as both listeners, so the callbacks above
                            // receive this download's events.
                            UpdateDownloader updateDownloader = new UpdateDownloader(downloadUrl, apkFileName, patchUrl, changelogUrl, UpdateDialog.this, UpdateDialog.this);
                            updateDownloader.startDownload2();
                        }
                    }
                    // In enforced mode the dialog stays open so the progress can be drawn on it,
                    // since enforcement implies forceUpdate; otherwise it closes right after the
                    // press.
                    boolean shouldClose = enforce;
                    if (!shouldClose) {
                        UpdateLog.log("dialog dismiss");
                        UpdateDialog.this.dismiss();
                    }

                    HashMap hashMap = new HashMap();
                    String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
                    hashMap.put("download_url", downloadUrl == null ? "" : downloadUrl);
                }
            });
        }
    }

    /**
     * A null file does nothing. Otherwise an ACTION_VIEW intent with the APK MIME type is started:
     * the read grant lets the installer open a content URI, and NEW_TASK allows starting from a
     * non-Activity context.
     */
    private final void installApk(File file) {
        if (PatchProxy.proxy(new Object[] { file }, this, patchRedirect, false, 43495).isSupported) {
            return;
        }

        if (file != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = this.getApkUri(this.getContext(), file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getContext().startActivity(intent);
        }
    }

    /**
     * On API 24 and up, with a target SDK of 24 or more, returns a FileProvider content URI,
     * because file URIs passed to other apps throw there; otherwise returns a plain file URI. For
     * example, package "com.example.app" uses authority "com.example.app.fileprovider", and a null
     * ctx yields a file URI.
     */
    public final Uri getApkUri(Context ctx, File apk) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { ctx, apk }, this, patchRedirect, false, 43493);
        if (result.isSupported) {
            return (Uri) result.result;
        }
        if (ctx != null && Build.VERSION.SDK_INT >= 24) {
            int targetSdk = ctx.getApplicationInfo().targetSdkVersion;
            if (targetSdk >= 24) {
                String pkgName = ctx.getPackageName();
                return FileProvider.getUriForFile(ctx, pkgName + ".fileprovider", apk);
            } else {
                return Uri.fromFile(apk);
            }
        } else {
            return Uri.fromFile(apk);
        }
    }

    /**
     * Static bridge used by the primary button's listener; its PatchProxy check passes a null
     * receiver and true for the static flag.
     */
    public static final void installApkFrom(UpdateDialog dialog, File file) {
        if (PatchProxy.proxy(new Object[] { dialog, file }, null, patchRedirect, true, 43484).isSupported) {
            return;
        }
        dialog.installApk(file);
    }

    public static final void reportClickEvent(UpdateDialog dialog, String event) {
        if (PatchProxy.proxy(new Object[] { dialog, event }, null, patchRedirect, true, 43504).isSupported) {
            return;
        }
    }

    private final void ignoreReason(String reason) {
    }

    /**
     * The percentage is 5 when some bytes are known but the total is not, and current*100/total
     * capped at 99 otherwise. For example, 3000 of 10000 gives 30, a finished 10000 of 10000 shows
     * 99, and 0 of 0 gives 0. The button is disabled until refreshUi re-enables it.
     */
    private final void updateProgress(long current, long total) {
        int percent = 0;
        if (PatchProxy.proxy(new Object[] { new Long(current), new Long(total) }, this, patchRedirect, false, 43500).isSupported) {
            return;
        }

        TextView button = this.primaryButton;
        if (button != null) {
            button.setEnabled(false);
        }

        View progress = this.progressView;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }

        if (current > 0L) {
            percent = 5;
        }
        if (total > 0L) {
            percent = (int) (current * 100 / total);
            if (percent > 99) {
                percent = 99;
            }
        }
        String progressText = percent + "%" + this.progressSuffix;
        TextView progressButton = this.primaryButton;
        if (progressButton != null) {
            progressButton.setText(progressText);
        }

        View bar = this.progressView;
        if (bar != null) {
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            if (layoutParams != null) {
                // The bar width scales from the track's measured width; for example, 30% of a
                // 600px track gives 180px, and a track not yet laid out gives 0.
                layoutParams.width = (int) ((float) percent * progressTrack.getWidth() / 100);
            }
        }

        View barToLayout = this.progressView;
        if (barToLayout != null) {
            // Changing the LayoutParams alone does not re-measure the view, so a layout pass is
            // requested.
            barToLayout.requestLayout();
        }
    }

    @Override
    public String getUpdateTag() {
        return "aweme_update";
    }

    public static final class Companion {
        public Companion() {
            super();
        }

    }

}
