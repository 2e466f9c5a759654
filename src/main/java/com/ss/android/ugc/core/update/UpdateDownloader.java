/*
 * Downloads an update APK and relays the downloader's callbacks to two optional listeners.
 * startDownload2 leads to downloadApk, which deletes any old file of the same name in
 * UpdateManager's download directory. It then submits a Wi-Fi-only, auto-resuming request that is
 * given this object as both its app downloader and its download listener. Status calls then go to
 * downloadCallback, while install, app-event and onDownloadCancel calls go to downloadListener,
 * and onDownloadSuccess first calls UpdateManager.showUpdateIfNeeded. A null listener means its
 * calls do nothing, apart from the fallbacks in getUpdateTag and onInstallIntercept.
 */
package com.ss.android.ugc.core.update;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.c.e;
import com.ss.android.socialbase.appdownloader.listener.AppDownloadEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadStatusListener;
import com.ss.android.socialbase.downloader.depend.z;
import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.network.api.download.DownloadRequest2;
import com.ss.android.ugc.sicily.network.impl.download.DownloadServiceImpl;

import java.io.File;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public final class UpdateDownloader implements AppDownloadEventListener, DownloadStatusListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DownloaderCompanion companion = new DownloaderCompanion(null);
    public final String url;
    /**
     * apkFileName is both the name of the file deleted before downloading and the file name given
     * to the request, so a new download replaces the old one of that name.
     */
    public final String apkFileName;
    /**
     * expectedMd5 is only handed to UpdateNotification together with the download id, and this
     * class does not compare it with the file itself.
     */
    public final String expectedMd5;
    /**
     * A null downloadTitle is sent as an empty title.
     */
    public final String downloadTitle;
    /**
     * downloadListener receives the install and app-level calls and also supplies the update tag
     * and the install-intercept answer.
     */
    public final AppDownloadEventListener downloadListener;
    /**
     * downloadCallback receives the per-download status calls, including success, retries and
     * failure.
     */
    public final DownloadStatusListener downloadCallback;

    /**
     * Uses the listener's tag only when it is non-empty, so a null listener or a null or empty tag
     * gives "aweme_update". The listener's getUpdateTag is called once for the test and again for
     * the value returned.
     */
    @Override
    public String getUpdateTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43431);
        return result.isSupported ? (String) result.result : this.downloadListener != null && !TextUtils.isEmpty(this.downloadListener.getUpdateTag())
                ? this.downloadListener.getUpdateTag() : "aweme_update";
    }

    /**
     * Public entry point. It only delegates to downloadApk, and each of the two has its own patch
     * hook.
     */
    public final void startDownload2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43423).isSupported) {
            return;
        }
        downloadApk();
    }

    private final void downloadApk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43437).isSupported) {
            return;
        }
        UpdateLog.log("downloadApk in downloader");
        // A null or empty directory ends the call with only a log line, before anything is deleted
        // or requested.
        String savePath = UpdateManager.INSTANCE.getDownloadDir();
        if (savePath == null || savePath.length() == 0) {
            LogUtils.logWithLevel(4, "UpdateDownloader", "download fail because of savePath null");
            return;
        }
        // Remove a previously downloaded APK with the same name.
        try {
            // The path is savePath, a slash and apkFileName. Any exception while checking or
            // deleting is logged, and the download still proceeds.
            File file = new File(savePath + '/' + this.apkFileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception exception) {
            LogUtils.logException(exception);
        }
        // downloadId is derived from the same url and savePath the request uses, and here it is
        // only passed on to UpdateNotification.
        int downloadId = c_2.a(this.url, savePath);
        String str = this.url;
        // Force download, auto resume and notifications are turned on, the package name is the
        // app's own, and this object is passed as the app downloader.
        DownloadRequest2 baseRequest = new DownloadRequest2(AppInfo2.instance.getAppName()).setUrl(str)
                .setFileName(this.apkFileName).setForceDownload(true).setExtras(new JSONObject())
                .setPackageName(AppInfo2.instance.getContext().getPackageName())
                .setAppDownloader((e) this).setSavePath(savePath).setAutoResume(true).setEnableNotification(true);
        // UpdateNotification is given the download id and the expected MD5 from the constructor.
        String md5 = this.expectedMd5;
        DownloadRequest2 notifyingRequest = baseRequest.setNotificationConfig(new UpdateNotification(downloadId, md5));
        String title = this.downloadTitle;
        // The tag update_download_apk and the Wi-Fi-only flag are set last, and this object is
        // also passed as the download listener.
        DownloadRequest2 updateRequest = notifyingRequest.setTitle(title == null ? "" : title).setTag("update_download_apk")
                .setDownloadListener((z) this).setOnlyWifi(true);
        // Submission uses the app context from AppInfo2, not any caller's context.
        DownloadServiceImpl.createIDownloadServicebyMonsterPlugin(false)
                .startDownload(AppInfo2.instance.getContext(), updateRequest);
        // The map holds the download URL from UpdateManager, with null replaced by an empty
        // string.
        HashMap map = new HashMap<>();
        String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
        map.put("download_url", downloadUrl == null ? "" : downloadUrl);
    }

    /**
     * This method and the ones down to onDownloadFirstSuccess pass the event to downloadCallback unchanged.
     */
    @Override
    public void onDownloadPrepare(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43420).isSupported) {
            return;
        }
        // Each forwarder checks a local copy of downloadCallback for null and does nothing when it
        // is absent.
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadPrepare(info);
        }
    }

    @Override
    public void onDownloadStart(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43435).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadStart(info);
        }
    }

    @Override
    public void onDownloadPending(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43429).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadPending(info);
        }
    }

    @Override
    public void onDownloadProgress(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43422).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadProgress(info);
        }
    }

    @Override
    public void onDownloadPause(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43433).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadPause(info);
        }
    }

    @Override
    public void onDownloadCanceled(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43438).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadCanceled(info);
        }
    }

    @Override
    public void onDownloadFirstSuccess(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43421).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadFirstSuccess(info);
        }
    }

    /**
     * Unlike the events around it, onDownloadCancel goes to downloadListener.
     */
    @Override
    public void onDownloadCancel(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43425).isSupported) {
            return;
        }
        AppDownloadEventListener listener = this.downloadListener;
        if (listener != null) {
            listener.onDownloadCancel(info);
        }
    }

    @Override
    public void onDownloadSuccess(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43424).isSupported) {
            return;
        }
        // UpdateManager.showUpdateIfNeeded runs before downloadCallback hears of the success, and
        // it runs even when downloadCallback is null.
        UpdateManager.INSTANCE.showUpdateIfNeeded();
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadSuccess(info);
        }
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the patch call. Without a downloadListener,
     * false is returned.
     */
    @Override
    public boolean onInstallIntercept(boolean onlyWifi) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {new Byte(onlyWifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43427);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.downloadListener != null ? this.downloadListener.onInstallIntercept(onlyWifi) : false;
    }

    /**
     * onAppInstalled passes the context and package name unchanged to downloadListener.
     */
    @Override
    public void onAppInstalled(Context context, String packageName) {
        if (PatchProxy.proxy(new Object[] {context, packageName}, this, changeQuickRedirect, false, 43428).isSupported) {
            return;
        }
        AppDownloadEventListener listener = this.downloadListener;
        if (listener != null) {
            listener.onAppInstalled(context, packageName);
        }
    }

    /**
     * The retry, retry-delay and failure calls pass the exception through to downloadCallback
     * unchanged.
     */
    @Override
    public void onDownloadRetryDelay(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43432).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadRetryDelay(info, exception);
        }
    }

    @Override
    public void onDownloadRetry(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43436).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadRetry(info, exception);
        }
    }

    @Override
    public void onDownloadFailed(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43426).isSupported) {
            return;
        }
        DownloadStatusListener callback = this.downloadCallback;
        if (callback != null) {
            callback.onDownloadFailed(info, exception);
        }
    }

    /**
     * Download events and install errors go to downloadListener, not downloadCallback.
     */
    @Override
    public void onDownloadEvent(int downloadId, String pkgName, int status, long versionCode) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(downloadId), pkgName, Integer.valueOf(status), Long.valueOf(versionCode)}, this, changeQuickRedirect, false, 43430).isSupported) {
            return;
        }
        AppDownloadEventListener listener = this.downloadListener;
        if (listener != null) {
            listener.onDownloadEvent(downloadId, pkgName, status, versionCode);
        }
    }

    @Override
    public void onInstallError(int downloadId, String pkgName, String message, String extraData) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(downloadId), pkgName, message, extraData}, this, changeQuickRedirect, false, 43434).isSupported) {
            return;
        }
        AppDownloadEventListener listener = this.downloadListener;
        if (listener != null) {
            listener.onInstallError(downloadId, pkgName, message, extraData);
        }
    }

    /**
     * No argument is checked for null here. The methods above allow null listeners and a null
     * title, while url and apkFileName are used as given.
     */
    public UpdateDownloader(String url, String apkFileName, String expectedMd5, String downloadTitle, AppDownloadEventListener downloadListener, DownloadStatusListener downloadCallback) {
        this.url = url;
        this.apkFileName = apkFileName;
        this.expectedMd5 = expectedMd5;
        this.downloadTitle = downloadTitle;
        this.downloadListener = downloadListener;
        this.downloadCallback = downloadCallback;
    }

    @Metadata
    public static final class DownloaderCompanion {

        public DownloaderCompanion() {
        }

        public DownloaderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
