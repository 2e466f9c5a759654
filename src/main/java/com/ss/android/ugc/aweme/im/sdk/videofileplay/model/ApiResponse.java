/*
 * Holds a JSON response: a UrlModel2 payload under "data", a boxed error number, error tips text
 * and an integer "message" field.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class ApiResponse {
   @SerializedName("data")
   public UrlModel2 data;
   @SerializedName("err_no")
   public Integer errNo;
   @SerializedName("err_tips")
   public String errTips;
   @SerializedName("message")
   public Integer message;
}
