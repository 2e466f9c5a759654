/*
 * Wraps a native text style: background, text, shadow and outline colors as raw longs, plus shadow
 * smoothing, offsets and outline width as floats. A static helper, convertArgbToRgba, converts a
 * color long natively into a VecFloat. The class keeps its own pointer beside the NLENode base's
 * and releases this level before the base in delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyText extends NLENode {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLEStyText(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyText_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public long getBackgroundColor() {
    return NLEEditorJniJNI.NLEStyText_getBackgroundColor(this.swigCPtr, this);
  }
  
  @Override
  public Object clone() {
    return cloneNode();
  }
  
  public long getTextColor() {
    return NLEEditorJniJNI.NLEStyText_getTextColor(this.swigCPtr, this);
  }
  
  public long getShadowColor() {
    return NLEEditorJniJNI.NLEStyText_getShadowColor(this.swigCPtr, this);
  }
  
  public float getShadowSmoothing() {
    return NLEEditorJniJNI.NLEStyText_getShadowSmoothing(this.swigCPtr, this);
  }
  
  public float getShadowOffsetX() {
    return NLEEditorJniJNI.NLEStyText_getShadowOffsetX(this.swigCPtr, this);
  }
  
  public float getShadowOffsetY() {
    return NLEEditorJniJNI.NLEStyText_getShadowOffsetY(this.swigCPtr, this);
  }
  
  public float getOutlineWidth() {
    return NLEEditorJniJNI.NLEStyText_getOutlineWidth(this.swigCPtr, this);
  }
  
  public long getOutlineColor() {
    return NLEEditorJniJNI.NLEStyText_getOutlineColor(this.swigCPtr, this);
  }
  
  public NLEStyText() {
    // The no-argument native constructor is the __SWIG_0 overload; this wrapper owns what it
    // returns.
    this(NLEEditorJniJNI.new_NLEStyText__SWIG_0(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEStyText(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    // The copy is returned as NLENode, not NLEStyText.
    long l = NLEEditorJniJNI.NLEStyText_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public static VecFloat convertArgbToRgba(long argb) {
    // This needs no instance; the pointer it gets back is wrapped in an owning VecFloat without
    // the zero check the other factories use.
    long rgbaPtr = NLEEditorJniJNI.NLEStyText_ARGB2RGBA(argb);
    return new VecFloat(rgbaPtr, true);
  }
}
