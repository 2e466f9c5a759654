/*
 * Wraps a native user config object created through NLEMediaJniJNI; the no-argument constructor
 * owns the new object, and delete frees it once, then zeroes the handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVEUserConfig {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public NLEVEUserConfig() {
    this(NLEMediaJniJNI.new_NLEVEUserConfig(), true);
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_NLEVEUserConfig(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  public NLEVEUserConfig(long cPtr, boolean owned) {
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
