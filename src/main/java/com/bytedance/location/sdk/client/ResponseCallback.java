/*
 * Upload callback that receives headers and a body stream on success, or a code and message on
 * error.
 */
package com.bytedance.location.sdk.client;

import java.io.InputStream;
import java.util.Map;

public interface ResponseCallback {

  void onSuccess(Map<String, String> headers, InputStream body);

  void onError(int code, String msg);
}
