/*
 * Wraps a native video effect as a time-space node whose effect data is read through getSegment,
 * which returns null for a zero pointer or a new owned NLESegmentEffect otherwise. Release goes
 * through delete, which frees this handle only when javaOwned is true and then releases the
 * parent's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoEffect extends NLETimeSpaceNode {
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

  public NLEVideoEffect() {
    this(NLEEditorJniJNI.new_NLEVideoEffect(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLEVideoEffect(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEVideoEffect_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getNativeHandle(NLEVideoEffect obj) {
    // Gives 0 for null so a missing effect passes to native as a zero handle.
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLESegmentEffect getSegment() {
    long cPtr = NLEEditorJniJNI.NLEVideoEffect_getSegment(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLESegmentEffect(cPtr, true);
  }

  public NLEVideoEffect(long cPtr, boolean javaOwned) {
    super(NLEEditorJniJNI.NLEVideoEffect_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
