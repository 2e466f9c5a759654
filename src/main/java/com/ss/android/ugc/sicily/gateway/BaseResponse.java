/*
 * Holds the status_code and status_msg fields that Gson reads from a gateway reply; LaunchResponse
 * and BindInvitationResponse extend it with endpoint fields.
 */
package com.ss.android.ugc.sicily.gateway;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public class BaseResponse {

  @SerializedName(value = "status_code")
  public int statusCode;

  @SerializedName(value = "status_msg")
  public final String statusMsg;

  public final int getStatusCode() {
    return statusCode;
  }

  public final String getStatusMsg() {
    return statusMsg;
  }

  public BaseResponse() {
    statusMsg = "";
  }
}
