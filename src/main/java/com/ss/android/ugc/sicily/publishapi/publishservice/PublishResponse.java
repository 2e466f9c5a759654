package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.ugc.aweme.creative.UploadSaveModel;

/**
 * What a finished publish hands back: the server's reply, with the id of the uploaded material and
 * how the post is also saved on the device.
 */
public class PublishResponse extends BaseResponse {
    @SerializedName("material_id")
    public String materialId;

    public transient UploadSaveModel mSaveModel;

    public transient String publishId;
}
