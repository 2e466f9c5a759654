/*
 * Java handle on a native editor. getModel and done pass the stored pointer to native calls.
 * delete frees that pointer at most once and only when it is owned, and finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * Holds the model being edited; done() commits the changes made to it since the last commit.
 */
public class NLEEditor {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEEditor(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEEditor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEEditor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NLEModel getModel() {
    long cPtr = NLEEditorJniJNI.NLEEditor_getModel(this.swigCPtr, this);
    // Each call wraps the pointer in a new owning NLEModel; a 0 pointer gives null.
    return (cPtr == 0) ? null : new NLEModel(cPtr, true);
  }

  public boolean done() {
    // Returns whatever the native commit reports.
    return NLEEditorJniJNI.NLEEditor_done(this.swigCPtr, this);
  }
}
