package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

/**
 * One row of the uploaded-resource cache: the md5 key of a local file (with its send-original
 * choice) and resource type, and what its upload returned, a plain or encrypted url model and, for
 * videos, the encrypted video content.
 */
public final class ImResCacheModel {
    private String md5;
    private int type;
    private UrlModel urlModel;
    private EncryptUrlModel encryptUrlModel;
    private EncryptedContent encryptedVideoContent;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UrlModel getUrlModel() {
        return urlModel;
    }

    public void setUrlModel(UrlModel urlModel) {
        this.urlModel = urlModel;
    }

    public EncryptUrlModel getEncryptUrlModel() {
        return encryptUrlModel;
    }

    public void setEncryptUrlModel(EncryptUrlModel encryptUrlModel) {
        this.encryptUrlModel = encryptUrlModel;
    }

    public EncryptedContent getEncryptedVideoContent() {
        return encryptedVideoContent;
    }

    public void setEncryptedVideoContent(EncryptedContent encryptedVideoContent) {
        this.encryptedVideoContent = encryptedVideoContent;
    }

    @Override
    public String toString() {
        return "ImResCacheModel{md5=" + md5 + ", type=" + type + ", urlModel=" + urlModel
                + ", encryptUrlModel=" + encryptUrlModel + ", encryptedVideoContent=" + encryptedVideoContent + "}";
    }
}
