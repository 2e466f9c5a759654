package com.ss.android.ugc.sicily.publish.publishcore.image;

/**
 * One compiled image of a group: index is the path of the file to upload, tosKey the key the
 * upload gave it.
 */
public class UploadSegment {
    public String index;
    public int width;
    public int height;
    public String tosKey;

    public UploadSegment(String index, int width, int height) {
        this.index = index;
        this.width = width;
        this.height = height;
    }
}
