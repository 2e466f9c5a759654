/*
 * Carries a status code and message for a location callback; only code 0 counts as success, and
 * success() builds that case with the message "success.", while of() is a static shorthand for the
 * constructor.
 */
package com.bytedance.location.sdk.client;

public class ByteResult {

  public int code;
  public String message;

  public boolean isSuccess() {
    return code == 0;
  }

  public static ByteResult success() {
    return new ByteResult(0, "success.");
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ByteResult{");
    sb.append("code=").append(code);
    sb.append(", message='").append(message).append('\'');
    sb.append('}');
    return sb.toString();
  }

  public ByteResult(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public static ByteResult of(int code, String message) {
    return new ByteResult(code, message);
  }
}
