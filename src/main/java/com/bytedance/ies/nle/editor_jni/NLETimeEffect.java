/*
 * Wraps a native time effect as an NLETimeSpaceNode, so the parent's time and transform getters
 * work on it through the upcast handle. The no-argument constructor creates and owns a new native
 * object; delete frees it at most once and then releases the parent handle.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETimeEffect extends NLETimeSpaceNode {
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

  public NLETimeEffect() {
    this(NLEEditorJniJNI.new_NLETimeEffect(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLETimeEffect(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETimeEffect_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * Yields 0 for null, so an absent effect reaches native as a zero handle.
   */
  public static long getNativeHandle(NLETimeEffect obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLETimeEffect(long cPtr, boolean javaOwned) {
    super(NLEEditorJniJNI.NLETimeEffect_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
