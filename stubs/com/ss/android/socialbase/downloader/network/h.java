// Stand-in for the maker's socialbase downloader SDK (not available): the HTTP client a download runs on.
package com.ss.android.socialbase.downloader.network;

public interface h {
}
