/*
 * Gson-mapped status block with a numeric status and a message.
 */
package com.bytedance.location.sdk.data.net.entity;

import com.google.gson.annotations.SerializedName;

public class ResponseStatus {
    @SerializedName("status")
    public int statusCode;
    @SerializedName("message")
    public String message = "";

    /**
     * True only when status is 2000 and the message equals OK ignoring case, so 2000 with "ok"
     * passes and 2000 with "" fails.
     */
    public boolean isSuccess(){
        return statusCode == 2000 && message.equalsIgnoreCase("OK");
    }
}
