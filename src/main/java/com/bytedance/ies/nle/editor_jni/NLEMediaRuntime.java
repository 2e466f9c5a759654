package com.bytedance.ies.nle.editor_jni;

/**
 * The media side of an NLE editor: the player and preview that render its model.
 */
public class NLEMediaRuntime {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEMediaRuntime(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEMediaRuntime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
