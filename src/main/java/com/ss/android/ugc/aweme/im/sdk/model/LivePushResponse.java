package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;

import imsaas.com.ss.android.ugc.aweme.im.service.model.LivePushMessage;

/**
 * The live push the server recommends to the user: the anchor and room the banner invites to.
 */
public class LivePushResponse {
    @SerializedName("data")
    public LivePushMessage data;

    public LivePushMessage getData() {
        return this.data;
    }
}
