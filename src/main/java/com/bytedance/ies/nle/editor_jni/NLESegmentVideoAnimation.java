/*
 * Wraps a native video animation segment, exposing two resource nodes, getEffectSDKVideoAnimation
 * and an overridden getResource, both read through their own native calls. It keeps a pointer
 * separate from the NLESegment base's and releases this level first in delete. castVideoAnimation
 * narrows a generic NLENode and returns null on a zero native result.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentVideoAnimation extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentVideoAnimation(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentVideoAnimation_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public NLESegmentVideoAnimation() {
    this(NLEEditorJniJNI.new_NLESegmentVideoAnimation(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      // Clearing the flag before the native delete means a repeated delete, as from finalize after
      // an explicit call, frees nothing twice.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentVideoAnimation(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    // The copy comes back typed as NLENode; callers wanting this type can pass it to
    // castVideoAnimation.
    long l = NLEEditorJniJNI.NLESegmentVideoAnimation_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEResourceNode getEffectSDKVideoAnimation() {
    long l = NLEEditorJniJNI.NLESegmentVideoAnimation_getEffectSDKVideoAnimation(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  @Override
  public NLEResourceNode getResource() {
    long l = NLEEditorJniJNI.NLESegmentVideoAnimation_getResource(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  public static NLESegmentVideoAnimation castVideoAnimation(NLENode node) {
    long l = NLEEditorJniJNI.NLESegmentVideoAnimation_dynamicCast(NLENode.getCPtr(node), node);
    if (l == 0L)
      return null; 
    return new NLESegmentVideoAnimation(l, true);
  }
}
