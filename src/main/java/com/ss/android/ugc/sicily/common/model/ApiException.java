package com.ss.android.ugc.sicily.common.model;

import kotlin.Metadata;

/**
 * A request that the server answered with a nonzero status: errorCode is its status_code and
 * statusMsg its status_msg (empty rather than null). The message is statusMsg too.
 */
@Metadata
public class ApiException extends Exception {
  private final int errorCode;
  private final String statusMsg;

  public ApiException(int errorCode, String statusMsg) {
    super(statusMsg);
    this.errorCode = errorCode;
    this.statusMsg = statusMsg == null ? "" : statusMsg;
  }

  public final int getErrorCode() {
    return errorCode;
  }

  public final String getStatusMsg() {
    return statusMsg;
  }
}
