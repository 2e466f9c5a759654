// Stand-in for the maker's socialbase downloader SDK (not available): what a download reports.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadListener {
    void onProgress(DownloadInfo info);

    void onSuccess(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);
}
