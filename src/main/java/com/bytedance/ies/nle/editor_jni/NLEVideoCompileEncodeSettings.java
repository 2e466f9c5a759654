/*
 * Wraps a native video compile encode settings object from NLEMediaJniJNI; the no-argument
 * constructor creates and owns it, and delete, also reached through finalize, frees it once and
 * zeroes the handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoCompileEncodeSettings {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEVideoCompileEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoCompileEncodeSettings(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEVideoCompileEncodeSettings(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEVideoCompileEncodeSettings(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
