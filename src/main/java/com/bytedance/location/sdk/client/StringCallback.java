/*
 * Callback for post that receives the response text, or an error code and message.
 */
package com.bytedance.location.sdk.client;

public interface StringCallback {

  void onSuccess(String response);

  void onError(int code, String msg);
}
