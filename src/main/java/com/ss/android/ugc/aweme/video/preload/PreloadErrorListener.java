/*
 * Two error callbacks, each with a status code and error type.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadErrorListener {
  void onError(com.ralvotix.proxyserver.k proxyError, int statusCode, String errorType);
  
  void onError(String key, int statusCode, String errorType);
}
