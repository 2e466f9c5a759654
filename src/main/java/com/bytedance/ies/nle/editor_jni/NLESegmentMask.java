/*
 * Wraps a native mask segment for reading: the mask resource, its geometry (center, size,
 * rotation) and its edge (feather, round corner) are read from native code on each call. The
 * constructor gives NLESegment the upcast pointer and keeps this one, delete releases this layer
 * and then the parents', and castMask gives the typed view of a node whose native object is a
 * mask.
 */
package com.bytedance.ies.nle.editor_jni;

/**
 * A mask segment: the mask effect and its shape, with the center and size relative to the video.
 */
public class NLESegmentMask extends NLESegment {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLESegmentMask(long cPtr, boolean cMemoryOwn) {
    // Only cMemoryOwn decides whether this layer frees its pointer; the parent layer always owns
    // the upcast one.
    super(NLEEditorJniJNI.NLESegmentMask_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLESegmentMask obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentMask(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLESegmentMask_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  public NLEResourceNode getEffectSDKMask() {
    long cPtr = NLEEditorJniJNI.NLESegmentMask_getEffectSDKMask(this.swigCPtr, this);
    // A 0 pointer, a mask with no resource, becomes null.
    return (cPtr == 0) ? null : new NLEResourceNode(cPtr, true);
  }

  public float getCenterX() {
    return NLEEditorJniJNI.NLESegmentMask_getCenterX(this.swigCPtr, this);
  }

  public float getCenterY() {
    return NLEEditorJniJNI.NLESegmentMask_getCenterY(this.swigCPtr, this);
  }

  public float getWidth() {
    return NLEEditorJniJNI.NLESegmentMask_getWidth(this.swigCPtr, this);
  }

  public float getHeight() {
    return NLEEditorJniJNI.NLESegmentMask_getHeight(this.swigCPtr, this);
  }

  public float getRotation() {
    return NLEEditorJniJNI.NLESegmentMask_getRotation(this.swigCPtr, this);
  }

  public float getFeather() {
    return NLEEditorJniJNI.NLESegmentMask_getFeather(this.swigCPtr, this);
  }

  public float getRoundCorner() {
    return NLEEditorJniJNI.NLESegmentMask_getRoundCorner(this.swigCPtr, this);
  }

  /**
   * Returns null for a node that is not a mask segment.
   */
  public static NLESegmentMask castMask(NLENode node) {
    // A non-zero result gets a new owning wrapper, separate from the node's.
    long cPtr = NLEEditorJniJNI.NLESegmentMask_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLESegmentMask(cPtr, true);
  }
}
