/*
 * Wraps a native video encode settings object from NLEMediaJniJNI; delete frees it only when
 * owned, clears the flag first so repeat calls skip the free, and zeroes the handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoEncodeSettings {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEVideoEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoEncodeSettings(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEVideoEncodeSettings(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEVideoEncodeSettings(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
