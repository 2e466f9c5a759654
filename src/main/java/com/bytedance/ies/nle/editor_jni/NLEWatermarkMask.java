/*
 * Wraps a native watermark mask from NLEMediaJniJNI; delete, called directly or by finalize, frees
 * it only when owned and clears the flag first so a repeat call does nothing.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEWatermarkMask {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEWatermarkMask() {
    this(NLEMediaJniJNI.new_NLEWatermarkMask(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEWatermarkMask(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEWatermarkMask(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
