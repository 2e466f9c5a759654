/*
 * Server envelope that Gson fills by the annotated keys: error number and tips, common activity
 * block, debug text, and a typed data payload.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    @SerializedName("act_common")
    public CommonResp actCommon;

    @SerializedName("debug")
    public String debug;

    @SerializedName("data")
    public T data;
}
