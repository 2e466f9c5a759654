package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The check result the server sends back with a message send (local ext
 * "s:send_response_check_msg"): the status code, the decision taken and its extra JSON.
 */
public class CheckMsg implements Serializable {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("decision_type")
    public int decisionType;
    @SerializedName("extra")
    public String extra;

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getDecisionType() {
        return this.decisionType;
    }

    public String getExtra() {
        return this.extra;
    }
}
