package com.ss.android.ugc.playerkit.simapicommon.model;

/**
 * One source a player plays from: its sub id, url and uri.
 */
public class PlaySource {
    public int subId;
    public String url;
    public String uri;

    public int getSubId() {
        return subId;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }
}
