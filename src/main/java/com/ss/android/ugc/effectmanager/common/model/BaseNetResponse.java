package com.ss.android.ugc.effectmanager.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The status an effect-platform API answer carries: status_code 0 is success, message says why not.
 */
public class BaseNetResponse {
    @SerializedName("status_code")
    public int status_code;
    @SerializedName("message")
    public String message;
}
