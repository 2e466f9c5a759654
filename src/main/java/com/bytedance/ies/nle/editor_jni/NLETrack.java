/*
 * Wraps a native track, a time-space node that holds slots, and adds track type, main-track flag
 * and slot lists read from native through trackPtr. Each slot getter wraps whatever pointer native
 * returns in a new owned vector with no null check, so every call yields a separate Java object to
 * delete or drop.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLETrack extends NLETimeSpaceNode {
  public transient long trackPtr;
  public transient boolean trackOwned;

  @Override
  public void finalize() {
    delete();
  }

  public NLETrackType getTrackType() {
    // The native integer code is mapped to an NLETrackType constant by swigToEnum.
    return NLETrackType.swigToEnum(NLEEditorJniJNI.NLETrack_getTrackType(this.trackPtr, this));
  }

  public boolean getMainTrack() {
    return NLEEditorJniJNI.NLETrack_getMainTrack(this.trackPtr, this);
  }

  public VecNLETrackSlotSPtr getSortedSlots() {
    long cPtr = NLEEditorJniJNI.NLETrack_getSortedSlots(this.trackPtr, this);
    return new VecNLETrackSlotSPtr(cPtr, true);
  }

  public VecNLETrackSlotSPtr getSlots() {
    long cPtr = NLEEditorJniJNI.NLETrack_getSlots(this.trackPtr, this);
    return new VecNLETrackSlotSPtr(cPtr, true);
  }

  public VecNLETrackSlotSPtr getKeyframeSlots() {
    long cPtr = NLEEditorJniJNI.NLETrack_getKeyframeSlots(this.trackPtr, this);
    return new VecNLETrackSlotSPtr(cPtr, true);
  }

  @Override
  public Object clone() {
    return cloneNode();
  }

  @Override
  public long getMeasuredEndTime() {
    // Overrides the parent so the measured end comes from the track's own native call rather than
    // the generic node one.
    return NLEEditorJniJNI.NLETrack_getMeasuredEndTime(this.trackPtr, this);
  }

  public NLETrack() {
    this(NLEEditorJniJNI.new_NLETrack(), true);
  }

  @Override
  public synchronized void delete() {
    if (trackPtr != 0) {
      if (trackOwned) {
        trackOwned = false;
        NLEEditorJniJNI.delete_NLETrack(trackPtr);
      }
      trackPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLETrack_clone(this.trackPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public static long getNativeHandle(NLETrack obj) {
    // Returns trackPtr, not the parent's swigCPtr, and 0 for null.
    return (obj == null) ? 0 : obj.trackPtr;
  }

  public float getVideoScaleAfterFixCenter(float diameter, float fixScale) {
    return NLEEditorJniJNI.NLETrack_getVideoScaleAfterFixCenter(this.trackPtr, this, diameter, fixScale);
  }

  public NLETrack(long cPtr, boolean trackOwned) {
    super(NLEEditorJniJNI.NLETrack_SWIGSmartPtrUpcast(cPtr), true);
    this.trackOwned = trackOwned;
    this.trackPtr = cPtr;
  }
}
