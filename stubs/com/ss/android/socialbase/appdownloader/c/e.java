// Stand-in for the maker's socialbase downloader SDK (not available): the host's app-download handler.
package com.ss.android.socialbase.appdownloader.c;

public interface e {
}
