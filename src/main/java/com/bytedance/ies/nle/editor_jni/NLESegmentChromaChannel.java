/*
 * Wraps a native chroma key segment for reading: the constructor splits the pointer between
 * NLESegment and this layer, delete frees this layer first and then the parent ones, and the two
 * getters read the current values from native code on every call, with nothing cached in Java.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * A chroma key segment: how strongly the key color is taken out, and its shadow.
 */
public class NLESegmentChromaChannel extends NLESegment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegmentChromaChannel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentChromaChannel_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegmentChromaChannel obj) {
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
        NLEEditorJniJNI.delete_NLESegmentChromaChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegmentChromaChannel_clone(this.swigCPtr, this);
    // The copy comes back as a plain NLENode wrapper that owns it, or null when native code
    // returns 0.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public float getIntensity() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_getIntensity(this.swigCPtr, this);
  }

  public float getShadow() {
    return NLEEditorJniJNI.NLESegmentChromaChannel_getShadow(this.swigCPtr, this);
  }
}
