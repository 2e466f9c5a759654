/*
 * Wraps a native video animation as a time-space node and exposes the animation segment it holds.
 * getSegment returns null for a zero pointer, else a new owned NLESegmentVideoAnimation; delete
 * frees this handle when javaOwned and then the parent's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoAnimation extends NLETimeSpaceNode {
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

  public NLESegmentVideoAnimation getSegment() {
    long cPtr = NLEEditorJniJNI.NLEVideoAnimation_getSegment(this.nativeHandle, this);
    // Every call makes a fresh wrapper, so comparing results by identity tells nothing.
    return (cPtr == 0) ? null : new NLESegmentVideoAnimation(cPtr, true);
  }

  public NLEVideoAnimation() {
    this(NLEEditorJniJNI.new_NLEVideoAnimation(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLEVideoAnimation(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEVideoAnimation_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getNativeHandle(NLEVideoAnimation obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLEVideoAnimation(long cPtr, boolean javaOwned) {
    // The parent owns the upcast handle whatever javaOwned is.
    super(NLEEditorJniJNI.NLEVideoAnimation_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
