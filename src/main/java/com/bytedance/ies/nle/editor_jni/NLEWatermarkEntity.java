/*
 * Wraps a native watermark entity from NLEMediaJniJNI; getCPtr returns its handle, or 0 for null,
 * for passing to native calls, and delete frees the object once when owned, then zeroes the
 * handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEWatermarkEntity {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEWatermarkEntity() {
    this(NLEMediaJniJNI.new_NLEWatermarkEntity(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEWatermarkEntity(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public static long getCPtr(NLEWatermarkEntity obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLEWatermarkEntity(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
