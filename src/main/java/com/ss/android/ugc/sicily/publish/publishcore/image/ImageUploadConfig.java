/*
 * A plain Gson data holder for one upload target's settings, filled from the JSON keys named in
 * its SerializedName annotations; it has no logic, so any key missing from the JSON leaves Java's
 * default of null or 0.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.ApiExceptionHelper;
import com.ss.android.ugc.aweme.base.api.Sensitive;

public class ImageUploadConfig extends ApiExceptionHelper {

    @SerializedName("appKey") public String appKey;
    /**
     * Marked Sensitive, as is authorization2, which holds a structured AccessCredentials object
     * rather than a string.
     */
    @SerializedName("authorization") @Sensitive
    public String authorization;
    @SerializedName("authorization2") @Sensitive
    public AccessCredentials authorization2;
    @SerializedName("fileHostName") public String fileHostName;
    /**
     * An int rather than a boolean, so the JSON supplies a number here and an absent key reads as
     * 0.
     */
    @SerializedName("enableHttps") public int enableHttps;
    @SerializedName("fileRetryCount") public int fileRetryCount;
    @SerializedName("imageHostName") public String imageHostName;
    @SerializedName("socketNumber") public int socketNumber;
    @SerializedName("rwTimeout") public int rwTimeout;
    @SerializedName("sliceRetryCount") public int sliceRetryCount;
    @SerializedName("sliceSize") public int sliceSize;
    @SerializedName("sliceTimeout") public int sliceTimeout;
    @SerializedName("userStoreRegion") public String userStoreRegion;
}
