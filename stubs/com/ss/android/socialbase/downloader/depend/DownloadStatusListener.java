// Stand-in for the maker's socialbase downloader SDK (not available): the states a download task
// goes through, from prepare to success or failure.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadStatusListener extends z {
    void onDownloadPrepare(DownloadInfo info);

    void onDownloadStart(DownloadInfo info);

    void onDownloadPending(DownloadInfo info);

    void onDownloadProgress(DownloadInfo info);

    void onDownloadPause(DownloadInfo info);

    void onDownloadCanceled(DownloadInfo info);

    void onDownloadFirstSuccess(DownloadInfo info);

    void onDownloadSuccess(DownloadInfo info);

    void onDownloadFailed(DownloadInfo info, BaseException exception);

    void onDownloadRetry(DownloadInfo info, BaseException exception);

    void onDownloadRetryDelay(DownloadInfo info, BaseException exception);
}
