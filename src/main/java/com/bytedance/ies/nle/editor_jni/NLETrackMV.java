/*
 * Wraps a native MV track as an NLETrack; it adds no methods of its own, only creation, cloning
 * and release of its native handle, which delete frees when javaOwned is true before chaining to
 * the track's release.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrackMV extends NLETrack {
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

  public NLETrackMV() {
    this(NLEEditorJniJNI.new_NLETrackMV(), true);
  }

  @Override
  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLETrackMV(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETrackMV_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLETrackMV(long cPtr, boolean javaOwned) {
    // NLETrack owns the upcast pointer regardless of javaOwned.
    super(NLEEditorJniJNI.NLETrackMV_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
