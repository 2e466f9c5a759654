// Stand-in for the maker's socialbase downloader SDK (not available): the base download listener,
// whose callbacks do nothing until a subclass overrides them.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class BaseDownloadListener {
    public void onPrepare(DownloadInfo info) {
    }

    public void onStart(DownloadInfo info) {
    }

    public void onFirstStart(DownloadInfo info) {
    }

    public void onProgress(DownloadInfo info) {
    }

    public void onPause(DownloadInfo info) {
    }

    public void onCanceled(DownloadInfo info) {
    }

    public void onIntercept(DownloadInfo info) {
    }

    public void onFirstSuccess(DownloadInfo info) {
    }

    public void onSuccessed(DownloadInfo info) {
    }

    public void onFailed(DownloadInfo info, BaseException e) {
    }

    public void onRetry(DownloadInfo info, BaseException e) {
    }

    public void onRetryDelay(DownloadInfo info, BaseException e) {
    }
}
