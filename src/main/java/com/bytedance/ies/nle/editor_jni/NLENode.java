package com.bytedance.ies.nle.editor_jni;

/**
 * Root of the native model nodes. Each subclass passes its pointer upcast to this level, which
 * owns it.
 */
public class NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLENode(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLENode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLENode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLENode_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public String getUUID() {
    return NLEEditorJniJNI.NLENode_getUUID(this.swigCPtr, this);
  }

  public long getId() {
    return NLEEditorJniJNI.NLENode_getId(this.swigCPtr, this);
  }

  /**
   * A node that is not enabled stays in the model but takes no part in playback.
   */
  public boolean getEnable() {
    return NLEEditorJniJNI.NLENode_getEnable(this.swigCPtr, this);
  }
}
