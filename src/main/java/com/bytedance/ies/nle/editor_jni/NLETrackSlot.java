/*
 * Wraps a native track slot, the element type of the vectors NLETrack returns, and gives access to
 * what the slot carries: a main segment, an end transition, and lists of filters, masks, chroma
 * channels, video effects, video animations and keyframe ids. Single-object getters return null
 * for a zero pointer, while list getters always wrap the returned pointer in a new owned vector.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrackSlot extends NLETimeSpaceNode {
  public transient long nativeHandle;
  public transient boolean javaOwned;

  @Override
  public void finalize() {
    delete();
  }

  public NLESegment getMainSegment() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getMainSegment(this.nativeHandle, this);
    // Each call builds a new owned NLESegment wrapper, so two calls give two distinct Java
    // objects.
    return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }

  public VecNLEFilterSPtr getFilters() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getFilters(this.nativeHandle, this);
    return new VecNLEFilterSPtr(cPtr, true);
  }

  public VecNLEMaskSPtr getMasks() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getMasks(this.nativeHandle, this);
    return new VecNLEMaskSPtr(cPtr, true);
  }

  public VecNLEChromaChannelSPtr getChromaChannels() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getChromaChannels(this.nativeHandle, this);
    return new VecNLEChromaChannelSPtr(cPtr, true);
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  public VecNLEVideoEffectSPtr getVideoEffects() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getVideoEffects(this.nativeHandle, this);
    return new VecNLEVideoEffectSPtr(cPtr, true);
  }

  public VecString getKeyframesUUIDList() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getKeyframesUUIDList(this.nativeHandle, this);
    return new VecString(cPtr, true);
  }

  public NLESegmentTransition getEndTransition() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getEndTransition(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLESegmentTransition(cPtr, true);
  }

  public VecNLEVideoAnimationSPtr getVideoAnims() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_getVideoAnims(this.nativeHandle, this);
    return new VecNLEVideoAnimationSPtr(cPtr, true);
  }

  public NLETrackSlot() {
    this(NLEEditorJniJNI.new_NLETrackSlot(), true);
  }

  @Override
  public synchronized void delete() {
    // javaOwned is cleared before freeing, so a second delete, including one from finalize, skips
    // the native call.
    if (nativeHandle != 0) {
      if (javaOwned) {
        javaOwned = false;
        NLEEditorJniJNI.delete_NLETrackSlot(nativeHandle);
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETrackSlot_clone(this.nativeHandle, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getNativeHandle(NLETrackSlot obj) {
    // Returns 0 for null.
    return (obj == null) ? 0 : obj.nativeHandle;
  }

  public NLETrackSlot(long cPtr, boolean javaOwned) {
    super(NLEEditorJniJNI.NLETrackSlot_SWIGSmartPtrUpcast(cPtr), true);
    this.javaOwned = javaOwned;
    this.nativeHandle = cPtr;
  }
}
