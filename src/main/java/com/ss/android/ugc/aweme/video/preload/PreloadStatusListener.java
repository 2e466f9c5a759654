/*
 * Receives a status for a video id as a JSON string.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadStatusListener {
  void onStatus(String vid, String statusJson);
}
