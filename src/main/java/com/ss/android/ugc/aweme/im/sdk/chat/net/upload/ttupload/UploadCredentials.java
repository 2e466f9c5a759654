package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary keys of one upload space; expireTime is in seconds.
 */
public class UploadCredentials {
    @SerializedName("access_key")
    public String accessKey;
    @SerializedName("secret_key")
    public String secretKey;
    @SerializedName("session_token")
    public String sessionToken;
    @SerializedName("space_name")
    public String spaceName;
    @SerializedName("expire_time")
    public long expireTime;
}
