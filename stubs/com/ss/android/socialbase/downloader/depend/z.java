// Stand-in for the maker's socialbase downloader SDK (not available): a listener of a download task.
package com.ss.android.socialbase.downloader.depend;

public interface z {
}
