/*
 * Wraps a native canvas style: a color as a raw long, a blur radius, a canvas type converted to
 * the NLECanvasType enum, and an image resource. Like the other style nodes it extends NLENode,
 * keeps its own pointer beside the base's, and frees this level before the base in delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyCanvas extends NLENode {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLEStyCanvas(long cPtr, boolean cMemoryOwn) {
    // Ownership of the upcast pointer is always true for the base, independent of cMemoryOwn.
    super(NLEEditorJniJNI.NLEStyCanvas_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public long getColor() {
    return NLEEditorJniJNI.NLEStyCanvas_getColor(this.swigCPtr, this);
  }
  
  public float getBlurRadius() {
    return NLEEditorJniJNI.NLEStyCanvas_getBlurRadius(this.swigCPtr, this);
  }
  
  public NLEStyCanvas() {
    this(NLEEditorJniJNI.new_NLEStyCanvas(), true);
  }
  
  /**
   * The native value is converted with NLECanvasType.swigToEnum.
   */
  public NLECanvasType getType() {
    return NLECanvasType.swigToEnum(NLEEditorJniJNI.NLEStyCanvas_getType(this.swigCPtr, this));
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEStyCanvas(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLEStyCanvas_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEResourceNode getImage() {
    // The image is fetched on each call; a zero pointer yields null, otherwise a new
    // NLEResourceNode that owns it.
    long l = NLEEditorJniJNI.NLEStyCanvas_getImage(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
}
