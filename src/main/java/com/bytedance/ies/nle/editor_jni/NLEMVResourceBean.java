package com.bytedance.ies.nle.editor_jni;

/**
 * Wrapper of a native MV resource bean, as held in the model's vectors. The pointer is freed only when owned.
 */
public class NLEMVResourceBean {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public NLEMVResourceBean(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEMVResourceBean obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEMediaJniJNI.delete_NLEMVResourceBean(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
