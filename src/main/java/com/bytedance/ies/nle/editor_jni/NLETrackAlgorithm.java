/*
 * Wraps a native algorithm track as an NLETrack, adding its own handle on top of trackPtr and
 * swigCPtr. delete frees this handle first, when javaOwned allows, then chains to NLETrack and on
 * up.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrackAlgorithm extends NLETrack {
  public transient long nativeHandle;
  public transient boolean javaOwned;

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  public NLETrackAlgorithm() {
    this(NLEEditorJniJNI.new_NLETrackAlgorithm(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLETrackAlgorithm(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETrackAlgorithm_clone(this.nativeHandle, this);
    // The clone is wrapped as a plain owned NLENode; 0 from native gives null.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLETrackAlgorithm(long cPtr, boolean javaOwned) {
    super(NLEEditorJniJNI.NLETrackAlgorithm_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
