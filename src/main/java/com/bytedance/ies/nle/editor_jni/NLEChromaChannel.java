/*
 * Java handle on a native chroma channel node. It keeps its own pointer and ownership flag, while
 * its NLENode part holds an upcast pointer that NLENode owns. delete releases this level, then
 * NLENode's, and finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEChromaChannel extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEChromaChannel(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer is handed to NLENode as owned, whatever cMemoryOwn says.
    super(NLEEditorJniJNI.NLEChromaChannel_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEChromaChannel obj) {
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
        NLEEditorJniJNI.delete_NLEChromaChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level is cleared, so both pointers end at 0 and a second delete does
    // nothing.
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEChromaChannel_clone(this.swigCPtr, this);
    // The clone comes back as a plain owning NLENode, not as an NLEChromaChannel; a 0 pointer
    // gives null.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLESegmentChromaChannel getSegment() {
    long cPtr = NLEEditorJniJNI.NLEChromaChannel_getSegment(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLESegmentChromaChannel(cPtr, true);
  }
}
