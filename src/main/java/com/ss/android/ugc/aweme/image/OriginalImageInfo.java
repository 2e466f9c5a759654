package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片的原始信息: the path the image is edited from, and the path it had before the check.
 */
public final class OriginalImageInfo implements Serializable {
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("originFilePathBeforeCheck")
    public String originFilePathBeforeCheck;

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOriginFilePathBeforeCheck() {
        return this.originFilePathBeforeCheck;
    }
}
