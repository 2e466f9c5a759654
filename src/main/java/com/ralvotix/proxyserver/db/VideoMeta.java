package com.ralvotix.proxyserver.db;

/**
 * What the database keeps of one cached file: its full length on the server.
 */
public class VideoMeta {
    public final String fileName;
    public final int group;
    public final long contentLength;

    public VideoMeta(String fileName, int group, long contentLength) {
        this.fileName = fileName;
        this.group = group;
        this.contentLength = contentLength;
    }
}
