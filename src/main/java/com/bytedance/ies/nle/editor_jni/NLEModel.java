package com.bytedance.ies.nle.editor_jni;

/**
 * The whole edit: its tracks and the canvas they are drawn on.
 */
public class NLEModel extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEModel(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEModel_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEModel obj) {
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
        NLEEditorJniJNI.delete_NLEModel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEModel_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public VecNLETrackSPtr getTracks() {
    return new VecNLETrackSPtr(NLEEditorJniJNI.NLEModel_getTracks(this.swigCPtr, this), true);
  }

  /**
   * Width over height of the canvas the model is drawn on.
   */
  public float getCanvasRatio() {
    return NLEEditorJniJNI.NLEModel_getCanvasRatio(this.swigCPtr, this);
  }

  public void setCanvasRatio(float ratio) {
    NLEEditorJniJNI.NLEModel_setCanvasRatio(this.swigCPtr, this, ratio);
  }

  public void setExtra(String key, String value) {
    NLEEditorJniJNI.NLEModel_setExtra(this.swigCPtr, this, key, value);
  }

  /**
   * Where the slot stands on the video canvas; null when the slot is not in this model.
   */
  public NLEMatrix getSlotToVideoMatrix(NLETrackSlot slot) {
    long cPtr = NLEEditorJniJNI.NLEModel_getSlotToVideoMatrix(this.swigCPtr, this, NLETrackSlot.getNativeHandle(slot), slot);
    return (cPtr == 0) ? null : new NLEMatrix(cPtr, true);
  }
}
