package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The log_pb block of a response: the impression id the server gave the list it sent.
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
