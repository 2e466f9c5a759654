package com.ss.android.ugc.netdetect.model;

/**
 * Where the app stood when a diagnosis was asked for; goes into the feedback map.
 */
public final class LocalParam {
    public final String topActivity;
    public final String topPage;

    public LocalParam(String topActivity, String topPage) {
        this.topActivity = topActivity;
        this.topPage = topPage;
    }
}
