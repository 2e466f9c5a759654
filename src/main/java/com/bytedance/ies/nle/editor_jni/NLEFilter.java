/*
 * Java handle on a native filter node, built on NLENode. It keeps its own pointer and ownership
 * flag, while NLENode owns the upcast pointer. delete clears this level before NLENode's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEFilter extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEFilter(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer is always passed to NLENode as owned, independent of cMemoryOwn.
    super(NLEEditorJniJNI.NLEFilter_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEFilter obj) {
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
        NLEEditorJniJNI.delete_NLEFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called after the own pointer is reset, so repeated delete calls are harmless.
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEFilter_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLESegmentFilter getSegment() {
    long cPtr = NLEEditorJniJNI.NLEFilter_getSegment(this.swigCPtr, this);
    // Wraps the segment in a new owning NLESegmentFilter on every call, or returns null for a 0
    // pointer.
    return (cPtr == 0) ? null : new NLESegmentFilter(cPtr, true);
  }
}
