/*
 * Abstracts HTTP transport as four calls that each report through a callback: post sends a string
 * body, get sends none, and upload and uploadStream send bytes.
 */
package com.bytedance.location.sdk.client;

import java.util.Map;

public interface HttpClient {

  /**
   * Shared no-op callback that ignores any response; getEmptyCallback returns this same instance.
   */
  TextCallback EMPTY_CALLBACK = response -> {
  };

  default TextCallback getEmptyCallback() {
    return EMPTY_CALLBACK;
  }

  interface TextCallback {
    void onResponse(String response);
  }

  void post(String url, Map<String, String> headers, String body, StringCallback callback);

  void get(String url, Map<String, String> headers, StreamCallback callback);

  void upload(String url, Map<String, String> headers, byte[] body, ResponseCallback callback);

  void uploadStream(String url, Map<String, String> headers, byte[] body, StreamCallback callback);
}
