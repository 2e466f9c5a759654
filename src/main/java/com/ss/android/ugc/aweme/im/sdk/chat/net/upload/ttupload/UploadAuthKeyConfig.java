package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Upload keys of the IM chat: the public space for plain images and videos, the inner space for
 * encrypted images.
 */
public class UploadAuthKeyConfig extends BaseResponse {
    @SerializedName("inner_image_config")
    public UploadCredentials innerImageConfig;
    @SerializedName("public_image_config")
    public UploadCredentials publicImageConfig;

    public UploadCredentials getInnerImageConfig() {
        return innerImageConfig;
    }

    public UploadCredentials getPublicImageConfig() {
        return publicImageConfig;
    }

    /**
     * Action type 0 uploads a plain image, 1 an encrypted one; any other has no keys.
     */
    public UploadCredentials getUploadImageConfig(int actionType) {
        if (actionType == 0) {
            return publicImageConfig;
        }
        if (actionType == 1) {
            return innerImageConfig;
        }
        return null;
    }
}
