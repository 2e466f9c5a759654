/*
 * Gson-mapped error block with a numeric code, err_msg text and a log_id; a missing code
 * deserializes as 0.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class ErrorInfo {
    @SerializedName("code")
    public int code;

    @SerializedName("err_msg")
    public String errMsg;

    @SerializedName("log_id")
    public String logId;



}
