package com.bytedance.ies.nle.editor_jni;

/**
 * Wrapper of a native cher effect node, as held in the model's vectors. The pointer is freed only when owned.
 */
public class NLECherEffect {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public NLECherEffect(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLECherEffect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLECherEffect(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
