// Stand-in for the maker's socialbase downloader SDK (not available): the downloader's set-up with the app context.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public final class c_2 {
    private static volatile Context appContext;

    private c_2() {
    }

    public static void a(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }

    public static Context a() {
        return appContext;
    }

    /** The id of the download of url into savePath. */
    public static int a(String url, String savePath) {
        return (url + "|" + savePath).hashCode();
    }
}
