/*
 * Java handle on a native mask node, built on NLETimeSpaceNode. It keeps its own pointer and
 * ownership flag, and passes an upcast pointer to the parent as owned. delete frees this level
 * before the parent's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEMask extends NLETimeSpaceNode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEMask(long cPtr, boolean cMemoryOwn) {
    // The upcast goes to NLETimeSpaceNode, not directly to NLENode.
    super(NLEEditorJniJNI.NLEMask_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEMask obj) {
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
        NLEEditorJniJNI.delete_NLEMask(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Clears the parent chain after this level's pointer is already 0.
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEMask_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLESegmentMask getSegment() {
    long cPtr = NLEEditorJniJNI.NLEMask_getSegment(this.swigCPtr, this);
    // A new owning NLESegmentMask per call; null when native returns 0.
    return (cPtr == 0) ? null : new NLESegmentMask(cPtr, true);
  }
}
