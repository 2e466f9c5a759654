// Stand-in for the maker's socialbase downloader SDK (not available): gives the Uri of a downloaded file.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
}
