/*
 * Holds a native time range handle from NLEMediaPublicJniJNI with no parent wrapper; delete frees
 * it only when owned and zeroes it, so a second call does nothing.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETimeRange {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLETimeRange() {
    this(NLEMediaPublicJniJNI.new_NLETimeRange(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaPublicJniJNI.delete_NLETimeRange(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLETimeRange(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
