/*
 * Wraps a native transition segment: whether it overlaps, its duration, and two resource nodes,
 * one from an overridden getResource and one from getEffectSDKTransition, each read by a separate
 * native call. The segment keeps its own pointer next to the NLESegment base's, and delete
 * releases this level before calling the base.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTransition extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentTransition(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentTransition_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public Object clone() {
    return cloneNode();
  }
  
  public boolean getOverlap() {
    return NLEEditorJniJNI.NLESegmentTransition_getOverlap(this.swigCPtr, this);
  }
  
  public long getTransitionDuration() {
    return NLEEditorJniJNI.NLESegmentTransition_getTransitionDuration(this.swigCPtr, this);
  }
  
  public NLESegmentTransition() {
    // The new native object is owned by this wrapper, so delete or finalize frees it.
    this(NLEEditorJniJNI.new_NLESegmentTransition(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentTransition(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentTransition_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  @Override
  public NLEResourceNode getResource() {
    // This override reads through NLESegmentTransition_getResource instead of the base class's
    // getter; a zero result maps to null, anything else to a new owning NLEResourceNode.
    long l = NLEEditorJniJNI.NLESegmentTransition_getResource(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  public NLEResourceNode getEffectSDKTransition() {
    long l = NLEEditorJniJNI.NLESegmentTransition_getEffectSDKTransition(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
}
