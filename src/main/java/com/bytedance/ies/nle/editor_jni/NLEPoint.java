/*
 * Java handle on a native point node, built on NLENode. getX and getY read the coordinates from
 * native memory on every call. delete frees this level first, then NLENode's.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * A point of a curve, such as one of a clip's curve speed points.
 */
public class NLEPoint extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEPoint(long cPtr, boolean cMemoryOwn) {
    // NLENode receives the upcast pointer as owned, regardless of cMemoryOwn.
    super(NLEEditorJniJNI.NLEPoint_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the own pointer is cleared, so both levels end at 0.
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEPoint_clone(this.swigCPtr, this);
    // The clone is wrapped as a plain owning NLENode; a 0 pointer gives null.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public float getX() {
    return NLEEditorJniJNI.NLEPoint_getX(this.swigCPtr, this);
  }

  public float getY() {
    return NLEEditorJniJNI.NLEPoint_getY(this.swigCPtr, this);
  }
}
