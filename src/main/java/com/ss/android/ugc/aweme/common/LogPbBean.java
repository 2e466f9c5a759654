package com.ss.android.ugc.aweme.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The log_pb block kept with a chosen music: the impression id of the list it came from.
 */
public class LogPbBean implements Serializable {
    @SerializedName("impr_id")
    public String imprId;

    public String getImprId() {
        return this.imprId;
    }

    public void setImprId(String imprId) {
        this.imprId = imprId;
    }
}
