/*
 * Exposes a native audio segment's playback settings for reading: each getter passes this layer's
 * pointer to native code and returns its answer, and castAudio gives this view of any node whose
 * native type allows it. delete frees this layer, then NLESegment's and NLENode's, so each layer
 * releases its own pointer once.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * An audio segment, and the base of video segments: the part of its file that plays, how fast, how
 * loud, its fades and its audio effect. Times are in microseconds.
 */
public class NLESegmentAudio extends NLESegment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegmentAudio(long cPtr, boolean cMemoryOwn) {
    // super receives the pointer upcast to NLESegment and owns it there, while swigCPtr keeps this
    // class's pointer for the audio calls below.
    super(NLEEditorJniJNI.NLESegmentAudio_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegmentAudio obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // swigCPtr is 0 after the first pass, so a later delete or finalize skips native deletion and
    // only goes on to the parent layers.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentAudio(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLEResourceNode getAVFile() {
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_getAVFile(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public long getTimeClipStart() {
    return NLEEditorJniJNI.NLESegmentAudio_getTimeClipStart(this.swigCPtr, this);
  }

  public long getTimeClipEnd() {
    return NLEEditorJniJNI.NLESegmentAudio_getTimeClipEnd(this.swigCPtr, this);
  }

  public float getSpeed() {
    return NLEEditorJniJNI.NLESegmentAudio_getSpeed(this.swigCPtr, this);
  }

  public VecNLEPointSPtr getCurveSpeedPoints() {
    // Each call makes a new wrapper that owns the returned vector and frees it on its own delete.
    return new VecNLEPointSPtr(NLEEditorJniJNI.NLESegmentAudio_getCurveSpeedPoints(this.swigCPtr, this), true);
  }

  public boolean getKeepTone() {
    return NLEEditorJniJNI.NLESegmentAudio_getKeepTone(this.swigCPtr, this);
  }

  public float getVolume() {
    return NLEEditorJniJNI.NLESegmentAudio_getVolume(this.swigCPtr, this);
  }

  public long getFadeInLength() {
    return NLEEditorJniJNI.NLESegmentAudio_getFadeInLength(this.swigCPtr, this);
  }

  public long getFadeOutLength() {
    return NLEEditorJniJNI.NLESegmentAudio_getFadeOutLength(this.swigCPtr, this);
  }

  public boolean hasAudioEffect() {
    return NLEEditorJniJNI.NLESegmentAudio_hasAudioEffect(this.swigCPtr, this);
  }

  public String getAudioEffect() {
    return NLEEditorJniJNI.NLESegmentAudio_getAudioEffect(this.swigCPtr, this);
  }

  /**
   * Returns null for a node that is not an audio segment (a video segment is one).
   */
  public static NLESegmentAudio castAudio(NLENode node) {
    // The node is passed along with its pointer so the wrapper stays reachable during the native
    // cast; a non-zero result is a second wrapper owning its own handle.
    long cPtr = NLEEditorJniJNI.NLESegmentAudio_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentAudio(cPtr, true);
  }
}
