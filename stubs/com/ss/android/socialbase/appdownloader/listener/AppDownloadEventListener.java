// Stand-in for the maker's socialbase downloader SDK (not available): what the host hears of an app
// download: its tag, the cancel, the install steps and the download events.
package com.ss.android.socialbase.appdownloader.listener;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.c.e;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface AppDownloadEventListener extends e {
    String getUpdateTag();

    void onDownloadCancel(DownloadInfo info);

    boolean onInstallIntercept(boolean onlyWifi);

    void onAppInstalled(Context context, String packageName);

    void onInstallError(int downloadId, String originPackageName, String filePackageName, String extra);

    void onDownloadEvent(int downloadId, String packageName, int status, long versionCode);
}
