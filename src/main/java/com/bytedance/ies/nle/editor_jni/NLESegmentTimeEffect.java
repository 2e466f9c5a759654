/*
 * Wraps a native time effect segment, exposing only its effect type as a raw long, and offers
 * castTimeEffect to narrow a generic NLENode to this type.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTimeEffect extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentTimeEffect(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentTimeEffect_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public long getTimeEffectType() {
    // The type is handed back as the native long with no enum conversion.
    return NLEEditorJniJNI.NLESegmentTimeEffect_getTimeEffectType(this.swigCPtr, this);
  }
  
  public NLESegmentTimeEffect() {
    this(NLEEditorJniJNI.new_NLESegmentTimeEffect(), true);
  }
  
  @Override
  public synchronized void delete() {
    // Freed pointers are zeroed, so getTimeEffectType called after delete passes zero to the
    // native side.
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentTimeEffect(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentTimeEffect_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public static NLESegmentTimeEffect castTimeEffect(NLENode node) {
    // NLENode.getCPtr supplies the node's base pointer; the wrapper built from a nonzero result
    // owns it and will release it on delete.
    long l = NLEEditorJniJNI.NLESegmentTimeEffect_dynamicCast(NLENode.getCPtr(node), node);
    if (l == 0L)
      return null; 
    return new NLESegmentTimeEffect(l, true);
  }
}
