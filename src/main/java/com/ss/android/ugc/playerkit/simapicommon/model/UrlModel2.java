/*
 * Holds one media address: its uri, the urls it can be fetched from, and the file's key, hash,
 * checksum, size and frame size. BitRateModel reads its dimensions, size, url key, urls and
 * checksum, and PlayItem extends it.
 */
package com.ss.android.ugc.playerkit.simapicommon.model;

import java.util.List;

/**
 * A media address: its uri, the urls it can be fetched from and what is known of the file behind
 * them. origin keeps the object it was converted from.
 */
public class UrlModel2 {
    public Object origin;
    public String uri;
    /**
     * Null until set; getUrlList returns this same list, so a caller that changes it changes the
     * model.
     */
    public List<String> urlList;
    public String urlKey;
    /**
     * fileHash has a setter but no getter here, unlike fileCheckSum, which BitRateModel reads
     * through getFileCheckSum.
     */
    public String fileHash;
    public String fileCheckSum;
    public String aK;
    /**
     * Width, height and size stay 0 when unset, and BitRateModel passes that 0 on unchanged.
     */
    public int width;
    public int height;
    public long size;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public String getFileCheckSum() {
        return fileCheckSum;
    }

    public String getaK() {
        return aK;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setFileCheckSum(String fileCheckSum) {
        this.fileCheckSum = fileCheckSum;
    }

    public void setaK(String aK) {
        this.aK = aK;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
