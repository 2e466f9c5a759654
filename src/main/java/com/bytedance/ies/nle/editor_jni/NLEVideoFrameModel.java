/*
 * Wraps a native video frame model as a time-space node with no accessors of its own; its timing
 * and placement come from the parent getters, and its lifetime follows the same owned-handle
 * scheme, freed by delete or finalize.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoFrameModel extends NLETimeSpaceNode {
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

  public NLEVideoFrameModel() {
    this(NLEEditorJniJNI.new_NLEVideoFrameModel(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLEVideoFrameModel(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEVideoFrameModel_clone(this.nativeHandle, this);
    // Returns null for a zero pointer; otherwise a plain owned NLENode.
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLEVideoFrameModel(long cPtr, boolean javaOwned) {
    super(NLEEditorJniJNI.NLEVideoFrameModel_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
