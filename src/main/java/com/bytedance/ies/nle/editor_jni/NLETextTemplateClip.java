/*
 * Wraps a native text template clip as an NLENode, keeping its own handle beside the upcast handle
 * that the parent wrapper holds. delete, called directly or by finalize, frees this handle when
 * owned and then chains to the parent's release.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETextTemplateClip extends NLENode {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  public NLETextTemplateClip() {
    this(NLEEditorJniJNI.new_NLETextTemplateClip(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_NLETextTemplateClip(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETextTemplateClip_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getCPtr(NLETextTemplateClip obj) {
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLETextTemplateClip(long cPtr, boolean owned) {
    // The parent always receives ownership of the upcast handle, whatever the owned argument says.
    super(NLEEditorJniJNI.NLETextTemplateClip_SWIGSmartPtrUpcast(cPtr), true);
    this.owned = owned;
    this.nativeHandle = cPtr;
  }
}
