/*
 * Wraps a native filter segment for reading: getFilterName and getIntensity ask native code on
 * each call through this layer's pointer, while the constructor and delete split and release the
 * pointer between this class and NLESegment, this layer first.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * A filter segment: which filter, and how strongly it applies.
 */
public class NLESegmentFilter extends NLESegment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegmentFilter(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentFilter_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegmentFilter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // The 0 check makes a repeated delete, or finalize after delete, skip native deletion and go
    // straight to the parent layers.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentFilter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegmentFilter_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public String getFilterName() {
    return NLEEditorJniJNI.NLESegmentFilter_getFilterName(this.swigCPtr, this);
  }

  public float getIntensity() {
    return NLEEditorJniJNI.NLESegmentFilter_getIntensity(this.swigCPtr, this);
  }
}
