/*
 * Holds the settings for one file download. The constructor takes only the app name, and every
 * setter stores a single field and returns the same instance, so a request can be built in one
 * chained expression. Unset String and object fields stay null, and numbers stay zero. Booleans
 * default to false except retryOnFailure and enableNotification, which start true. Fields without
 * a setter can be changed only by writing the public field directly.
 */
package com.ss.android.ugc.sicily.network.api.download;

import com.ss.android.socialbase.appdownloader.c.e;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.o;
import com.ss.android.socialbase.downloader.depend.z;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.notification.a_2;

import java.util.List;

import org.json.JSONObject;

public class DownloadRequest2 {
    /**
     * Every field is public and mutable, so other code can read or overwrite any value after the
     * setters have run.
     */
    public String url = null;
    public String savePath = null;
    public String fileName = null;
    public String packageName = null;
    public long totalBytes;
    public JSONObject extras = null;
    public IDownloadFileUriProvider uriProvider = null;
    public String mimeType = null;
    public String title = null;
    public String cookie = null;
    public String appName = null;
    public String description = null;
    public String notificationTitle = null;
    /**
     * Starts true and has no setter, so only a direct field write can turn retry off.
     */
    public boolean retryOnFailure = true;
    /**
     * Both counts stay zero unless assigned directly, because neither has a setter.
     */
    public int retryCount;
    public int threadCount;
    public e appDownloader;
    public boolean overwrite;
    public boolean forceDownload;
    public List<String> backupUrls;
    public IRetryDelayTimeCalculator retryDelayCalculator;
    public o headers;
    public z downloadListener;
    /**
     * Starts true, so notifications stay on unless setEnableNotification(false) is called or the
     * field is written.
     */
    public boolean enableNotification = true;
    public a_2 notificationConfig;
    public boolean enableResume;
    public z eventListener;
    public boolean showNotification;
    public boolean autoInstall;
    public boolean onlyWifi;
    public boolean autoResume;
    public String tag;

    /**
     * Each setter stores its argument without any check, so null is accepted, and returns this so
     * calls chain, for example new DownloadRequest2(name).setUrl(u).setFileName(f).
     */
    public DownloadRequest2 setAppDownloader(e appDownloader) {
        this.appDownloader = appDownloader;
        return this;
    }

    public DownloadRequest2 setUrl(String url) {
        this.url = url;
        return this;
    }


    public DownloadRequest2 setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest2 setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequest2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public DownloadRequest2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public DownloadRequest2 setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public DownloadRequest2 setDownloadListener(z downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }


    public DownloadRequest2 setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    public DownloadRequest2 setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
        return this;
    }

    public DownloadRequest2 setEnableNotification(boolean enableNotification) {
        this.enableNotification = enableNotification;
        return this;
    }

    /**
     * The only constructor, so appName is the one value every request receives at creation.
     */
    public DownloadRequest2(String appName) {
        this.appName = appName;
    }

    public DownloadRequest2 setNotificationConfig(a_2 notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public DownloadRequest2 setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public DownloadRequest2 setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public DownloadRequest2 setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public DownloadRequest2 setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
