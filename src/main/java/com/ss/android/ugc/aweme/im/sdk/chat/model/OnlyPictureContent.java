package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A picture-only message: the uploaded url, the local picture and its compressed copy. */
public class OnlyPictureContent extends BaseContent {
    public UrlModel url;
    public String picturePath;
    public String compressPath;
    public boolean sendRaw;
    public int width;
    public int height;

    public UrlModel getUrl() {
        return this.url;
    }

    public String getPicturePath() {
        return this.picturePath;
    }

    public String getCompressPath() {
        return this.compressPath;
    }

    public boolean isSendRaw() {
        return this.sendRaw;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
