/*
 * Wraps a native segment node: the constructor gives NLENode the upcast pointer and keeps the
 * segment's own, delete frees this layer and then the node layer, and the getters wrap what native
 * code returns, turning a 0 pointer into null.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegment extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegment(long cPtr, boolean cMemoryOwn) {
    // The base wrapper always owns the upcast pointer, whatever cMemoryOwn says; cMemoryOwn
    // governs only this class's pointer.
    super(NLEEditorJniJNI.NLESegment_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegment obj) {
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
        NLEEditorJniJNI.delete_NLESegment(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegment_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLEResourceNode getResource() {
    long cPtr = NLEEditorJniJNI.NLESegment_getResource(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }
}
