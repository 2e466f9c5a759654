// Stand-in for the maker's socialbase downloader SDK (not available): the state of one download.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public String url;
    public String name;
    public String savePath;
    /** The size of the file, -1 while unknown. */
    public long totalBytes = -1;
    private volatile long curBytes;

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }
}
