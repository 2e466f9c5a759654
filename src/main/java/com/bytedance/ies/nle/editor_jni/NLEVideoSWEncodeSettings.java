/*
 * Wraps a native NLEVideoSWEncodeSettings object from NLEMediaJniJNI; an object made with the
 * no-argument constructor owns its handle, and delete frees it once before zeroing it.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoSWEncodeSettings {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEVideoSWEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoSWEncodeSettings(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEVideoSWEncodeSettings(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEVideoSWEncodeSettings(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
