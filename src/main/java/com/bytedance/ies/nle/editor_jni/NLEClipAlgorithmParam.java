package com.bytedance.ies.nle.editor_jni;

/**
 * Wrapper of a native clip algorithm parameter, as held in the model's vectors. The pointer is freed only when owned.
 */
public class NLEClipAlgorithmParam {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public NLEClipAlgorithmParam(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEClipAlgorithmParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEClipAlgorithmParam(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
