// Stand-in for the maker's socialbase downloader SDK (not available): the entry that hands out the
// downloader for a context. Every context gets the one shared downloader.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public final class h {
    private static final b_2 downloader = new b_2();

    private h() {
    }

    public static b_2 b(Context context) {
        return downloader;
    }
}
