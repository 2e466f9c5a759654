/*
 * Java handle on a native matrix. The four getters read scale and translation from native memory
 * on every call and cache nothing in Java. delete frees the pointer at most once and only when it
 * is owned, and finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Where a slot stands on the video canvas: its scale on each axis and its translation.
 */
public class NLEMatrix {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEMatrix(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEMatrix obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Resets the pointer to 0 even when this handle does not own it, so a later delete skips the
   * native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEMatrix(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returned as read each time; nothing is stored on the Java side.
   */
  public float getScaleX() {
    return NLEEditorJniJNI.NLEMatrix_getScaleX(this.swigCPtr, this);
  }

  public float getScaleY() {
    return NLEEditorJniJNI.NLEMatrix_getScaleY(this.swigCPtr, this);
  }

  public float getTranslateX() {
    return NLEEditorJniJNI.NLEMatrix_getTranslateX(this.swigCPtr, this);
  }

  public float getTranslateY() {
    return NLEEditorJniJNI.NLEMatrix_getTranslateY(this.swigCPtr, this);
  }
}
