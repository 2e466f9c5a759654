/*
 * Same shape as ResponseCallback; HttpClient uses it for get and uploadStream.
 */
package com.bytedance.location.sdk.client;

import java.io.InputStream;
import java.util.Map;

public interface StreamCallback {

  void onSuccess(Map<String, String> headers, InputStream body);

  void onError(int code, String msg);
}
