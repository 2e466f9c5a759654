package com.bytedance.ies.nle.editor_jni;

/**
 * Told when the player has finished a seek.
 */
public interface NLESeekListener {
  void onSeekDone();
}
