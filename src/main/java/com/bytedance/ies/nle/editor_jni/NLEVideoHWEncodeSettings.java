/*
 * Wraps a native NLEVideoHWEncodeSettings object from NLEMediaJniJNI; an object made with the
 * no-argument constructor owns its handle, and delete frees it once before zeroing it.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoHWEncodeSettings {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEVideoHWEncodeSettings() {
    this(NLEMediaJniJNI.new_NLEVideoHWEncodeSettings(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEVideoHWEncodeSettings(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEVideoHWEncodeSettings(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
