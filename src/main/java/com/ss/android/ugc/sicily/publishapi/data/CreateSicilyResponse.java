/*
 * Gson maps the JSON keys named in the annotations onto these fields: the created post under
 * aweme, and the server's notice with its extra text.
 */
package com.ss.android.ugc.sicily.publishapi.data;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.publishapi.publishservice.CreateBaseSicilyResponse;

/**
 * The reply of /sicily/v1/create/sicily/: the post that was created.
 */
public class CreateSicilyResponse extends CreateBaseSicilyResponse {
    @SerializedName("aweme")
    public SicilyStruct aweme;

    @SerializedName("notify")
    public String notify;

    @SerializedName("notify_extra")
    public String notifyExtra;
}
