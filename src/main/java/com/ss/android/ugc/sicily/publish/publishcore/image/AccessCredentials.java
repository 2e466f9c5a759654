package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.google.gson.annotations.SerializedName;

/**
 * The temporary keys the uploader signs its requests with, and the storage space they open.
 */
public class AccessCredentials {
    @SerializedName("AccessKeyId") public String accessKeyId;
    @SerializedName("SecretAccessKey") public String secretAccessKey;
    @SerializedName("SessionToken") public String sessionToken;
    @SerializedName("SpaceName") public String spaceName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSpaceName() {
        return spaceName;
    }
}
