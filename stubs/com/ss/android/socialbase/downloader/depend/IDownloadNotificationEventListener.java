// Stand-in for the maker's socialbase downloader SDK (not available): a listener of the events of a download's notification.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadNotificationEventListener {
}
