package com.bytedance.ies.nle.editor_jni;

/**
 * Wrapper of a native keyframe graph value, as held in the model's vectors. The pointer is freed only when owned.
 */
public class NLEKeyframeGraphValue {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public NLEKeyframeGraphValue(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEKeyframeGraphValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEKeyframeGraphValue(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
