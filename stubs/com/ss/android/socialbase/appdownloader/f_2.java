// Stand-in for the maker's socialbase downloader SDK (not available): the builder of a download task.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.c.e;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.o;
import com.ss.android.socialbase.downloader.depend.z;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.notification.a_2;

import org.json.JSONObject;

import java.util.List;

public class f_2 {
    final Context context;
    final String appName;
    String url;
    String mimeType;
    List<String> backupUrls;
    String savePath;
    o headers;
    int threadCount;
    int retryCount;
    boolean force;
    String fileName;
    String notificationTitle;
    boolean enableResume;
    boolean enableNotification;
    a_2 notificationConfig;
    e appDownloader;
    JSONObject extras;
    z downloadListener;
    z eventListener;
    boolean autoInstall;
    boolean overwrite;
    boolean showNotification;
    String title;
    String description;
    IDownloadFileUriProvider uriProvider;
    long totalBytes;
    IRetryDelayTimeCalculator retryDelayCalculator;
    String cookie;
    boolean retryOnFailure;
    String packageName;
    boolean onlyWifi;

    public f_2(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    public f_2 a(String url) { this.url = url; return this; }
    public f_2 b(String mimeType) { this.mimeType = mimeType; return this; }
    public f_2 b(List<String> backupUrls) { this.backupUrls = backupUrls; return this; }
    public f_2 c(String savePath) { this.savePath = savePath; return this; }
    public f_2 a(o headers) { this.headers = headers; return this; }
    public f_2 a(int threadCount) { this.threadCount = threadCount; return this; }
    public f_2 b(int retryCount) { this.retryCount = retryCount; return this; }
    public f_2 a(boolean force) { this.force = force; return this; }
    public f_2 d(String fileName) { this.fileName = fileName; return this; }
    public f_2 e(String notificationTitle) { this.notificationTitle = notificationTitle; return this; }
    public f_2 m(boolean enableResume) { this.enableResume = enableResume; return this; }
    public f_2 b(boolean enableNotification) { this.enableNotification = enableNotification; return this; }
    public f_2 a(a_2 notificationConfig) { this.notificationConfig = notificationConfig; return this; }
    public f_2 a(e appDownloader) { this.appDownloader = appDownloader; return this; }
    public f_2 a(JSONObject extras) { this.extras = extras; return this; }
    public f_2 a(z downloadListener) { this.downloadListener = downloadListener; return this; }
    public f_2 b(z eventListener) { this.eventListener = eventListener; return this; }
    public f_2 f(boolean autoInstall) { this.autoInstall = autoInstall; return this; }
    public f_2 g(boolean overwrite) { this.overwrite = overwrite; return this; }
    public f_2 e(boolean showNotification) { this.showNotification = showNotification; return this; }
    public f_2 f(String title) { this.title = title; return this; }
    public f_2 g(String description) { this.description = description; return this; }
    public f_2 a(IDownloadFileUriProvider uriProvider) { this.uriProvider = uriProvider; return this; }
    public f_2 a(long totalBytes) { this.totalBytes = totalBytes; return this; }
    public f_2 a(IRetryDelayTimeCalculator retryDelayCalculator) { this.retryDelayCalculator = retryDelayCalculator; return this; }
    public f_2 j(String cookie) { this.cookie = cookie; return this; }
    public f_2 n(boolean retryOnFailure) { this.retryOnFailure = retryOnFailure; return this; }
    public f_2 i(String packageName) { this.packageName = packageName; return this; }
    public f_2 o(boolean onlyWifi) { this.onlyWifi = onlyWifi; return this; }
}
