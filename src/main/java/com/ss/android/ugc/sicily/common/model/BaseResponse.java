package com.ss.android.ugc.sicily.common.model;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * The status every app API answer carries: status_code 0 is success. A response without
 * status_msg gives an empty message rather than null.
 */
@Metadata
public class BaseResponse {

  @SerializedName(value = "status_code")
  public int statusCode;

  @SerializedName(value = "status_msg")
  public String statusMsg = "";

  public final int getStatusCode() {
    return statusCode;
  }

  public final String getStatusMsg() {
    return statusMsg;
  }
}
