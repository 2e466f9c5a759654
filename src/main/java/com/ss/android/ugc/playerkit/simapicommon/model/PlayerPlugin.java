package com.ss.android.ugc.playerkit.simapicommon.model;

import java.util.List;

/**
 * One media file a player config carries besides its main source: where it is and its size.
 */
public class PlayerPlugin {
    public String urlKey;
    public String fileHash;
    public int height;
    public int width;
    public long size;
    public String uri;
    public List<String> urlList;
    public String aK;

    public String getUrlKey() {
        return urlKey;
    }

    public String getFileHash() {
        return fileHash;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getSize() {
        return size;
    }

    public String getUri() {
        return uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getaK() {
        return aK;
    }
}
