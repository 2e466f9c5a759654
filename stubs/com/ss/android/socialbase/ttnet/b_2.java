// Stand-in for the maker's socialbase downloader SDK (not available): the TTNet-backed client of the downloader.
package com.ss.android.socialbase.ttnet;

public interface b_2 {
}
