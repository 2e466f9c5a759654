package com.ss.android.ugc.core.update;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.c.e;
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

/**
 * Starts one update APK download and relays its events. Most event methods only forward to
 * downloadCallback or downloadListener, and they do nothing when that field is null.
 */
@Metadata
public final class UpdateDownloader implements e, z {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DownloaderCompanion companion = new DownloaderCompanion(null);
    public final String url;
    public final String apkFileName;
    public final String expectedMd5;
    public final String downloadTitle;
    public final e downloadListener;
    public final z downloadCallback;

    @Override
    public String a() {
        // Falls back to "aweme_update" when there is no listener or the listener's a() is empty.
        // That a() is called twice.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43431);
        return result.isSupported ? (String) result.result : this.downloadListener != null && !TextUtils.isEmpty(this.downloadListener.a())
                ? this.downloadListener.a() : "aweme_update";
    }

    public final void startDownload2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43423).isSupported) {
            return;
        }
        downloadApk();
    }

    /**
     * Gives up with a log when UpdateManager has no download dir. In that case no request is made
     * and no event follows.
     */
    private final void downloadApk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43437).isSupported) {
            return;
        }
        UpdateLog.log("downloadApk in downloader");
        String savePath = UpdateManager.INSTANCE.getDownloadDir();
        if (savePath == null || savePath.length() == 0) {
            LogUtils.logWithLevel(4, "UpdateDownloader", "download fail because of savePath null");
            return;
        }
        // Remove a previously downloaded APK with the same name.
        try {
            File file = new File(savePath + '/' + this.apkFileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception exception) {
            LogUtils.logException(exception);
        }
        // Computed from url and savePath before the request is built. It is handed to
        // UpdateNotification along with expectedMd5.
        int downloadId = c_2.a(this.url, savePath);
        String str = this.url;
        DownloadRequest2 baseRequest = new DownloadRequest2(str).setName(AppInfo2.instance.getAppName())
                .setFileName(this.apkFileName).setForceDownload(true).setExtras(new JSONObject())
                .setPackageName(AppInfo2.instance.getContext().getPackageName())
                .setAppDownloader((e) this).setSavePath(savePath).setAutoResume(true).setEnableNotification(true);
        String md5 = this.expectedMd5;
        DownloadRequest2 notifyingRequest = baseRequest.setNotificationConfig(new UpdateNotification(downloadId, md5));
        String title = this.downloadTitle;
        // A null downloadTitle is sent as an empty string. The request runs only on Wi-Fi.
        DownloadRequest2 updateRequest = notifyingRequest.setTitle(title == null ? "" : title).setTag("update_download_apk")
                .setDownloadListener((z) this).setOnlyWifi(true);
        DownloadServiceImpl.createIDownloadServicebyMonsterPlugin(false)
                .startDownload(AppInfo2.instance.getContext(), updateRequest);
        HashMap map = new HashMap<>();
        String downloadUrl = UpdateManager.INSTANCE.getDownloadUrl();
        map.put("download_url", downloadUrl == null ? "" : downloadUrl);
    }

    /**
     * This method and the ones down to i pass the event to downloadCallback unchanged.
     */
    @Override
    public void a_(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43420).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.a_(info);
        }
    }

    @Override
    public void c(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43435).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.c(info);
        }
    }

    @Override
    public void d(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43429).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.d(info);
        }
    }

    @Override
    public void e(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43422).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.e(info);
        }
    }

    @Override
    public void g(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43433).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.g(info);
        }
    }

    @Override
    public void h(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43438).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.h(info);
        }
    }

    @Override
    public void i(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43421).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.i(info);
        }
    }

    /**
     * Unlike the events around it, b goes to downloadListener.
     */
    @Override
    public void b(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43425).isSupported) {
            return;
        }
        e listener = this.downloadListener;
        if (listener != null) {
            listener.b(info);
        }
    }

    @Override
    public void a(DownloadInfo info) {
        if (PatchProxy.proxy(new Object[] {info}, this, changeQuickRedirect, false, 43424).isSupported) {
            return;
        }
        // Runs before the callback, and even when downloadCallback is null. No other event here
        // has a side effect of its own.
        UpdateManager.INSTANCE.showUpdateIfNeeded();
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.a(info);
        }
    }

    @Override
    public boolean a(boolean onlyWifi) {
        // The flag is boxed as a Byte for PatchProxy: 1 for true, 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {new Byte(onlyWifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 43427);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Without a listener the answer is false.
        return this.downloadListener != null ? this.downloadListener.a(onlyWifi) : false;
    }

    @Override
    public void a(Context context, String packageName) {
        if (PatchProxy.proxy(new Object[] {context, packageName}, this, changeQuickRedirect, false, 43428).isSupported) {
            return;
        }
        e listener = this.downloadListener;
        if (listener != null) {
            listener.a(context, packageName);
        }
    }

    /**
     * The three events that carry an exception also go to downloadCallback.
     */
    @Override
    public void c(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43432).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.c(info, exception);
        }
    }

    @Override
    public void b(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43436).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.b(info, exception);
        }
    }

    @Override
    public void a(DownloadInfo info, BaseException exception) {
        if (PatchProxy.proxy(new Object[] {info, exception}, this, changeQuickRedirect, false, 43426).isSupported) {
            return;
        }
        z callback = this.downloadCallback;
        if (callback != null) {
            callback.a(info, exception);
        }
    }

    @Override
    public void a(int downloadId, String pkgName, int status, long versionCode) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(downloadId), pkgName, Integer.valueOf(status), Long.valueOf(versionCode)}, this, changeQuickRedirect, false, 43430).isSupported) {
            return;
        }
        e listener = this.downloadListener;
        if (listener != null) {
            listener.a(downloadId, pkgName, status, versionCode);
        }
    }

    @Override
    public void a(int downloadId, String pkgName, String message, String extraData) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(downloadId), pkgName, message, extraData}, this, changeQuickRedirect, false, 43434).isSupported) {
            return;
        }
        e listener = this.downloadListener;
        if (listener != null) {
            listener.a(downloadId, pkgName, message, extraData);
        }
    }

    /**
     * downloadTitle, downloadListener and downloadCallback may each be null. apkFileName is joined
     * into the file path as given.
     */
    public UpdateDownloader(String url, String apkFileName, String expectedMd5, String downloadTitle, e downloadListener, z downloadCallback) {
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
