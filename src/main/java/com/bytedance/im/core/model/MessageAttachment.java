/*
 * Holds the data of one file attached to a message, linked to it through msgUuid. It carries the
 * file's size, hash, MIME type, remote URL or local path, a type and display type, its index, a
 * status and a free-form ext map. Every field is read and written through plain accessors, with no
 * checks.
 */
package com.bytedance.im.core.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A file attached to a message: where it is, what it is, and how it is shown.
 */
public class MessageAttachment implements Serializable {
    private String msgUuid;
    private String displayType;
    private long length;
    private String hash;
    private String mimeType;
    private String remoteUrl;
    /**
     * remoteUrl and localPath are independent, so setting one neither clears nor changes the
     * other.
     */
    private String localPath;
    private String type;
    private int index;
    private int status;
    /**
     * Unlike Message2's ext maps, this one starts null and is never created on demand, so getExt
     * can return null.
     */
    private Map<String, String> ext;

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
