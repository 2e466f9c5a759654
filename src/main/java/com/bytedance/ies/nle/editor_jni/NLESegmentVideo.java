/*
 * Wraps a native video segment as a subclass of the audio segment wrapper, adding alpha, crop,
 * canvas style and a blend file resource. The constructor upcasts its pointer for NLESegmentAudio,
 * so release runs from this class's delete on into NLESegmentAudio's delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentVideo extends NLESegmentAudio {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentVideo(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentVideo_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public float getAlpha() {
    // This reads NLESegmentVideo_getAlpha directly; unlike NLESegmentSticker there is no hasAlpha
    // method beside it.
    return NLEEditorJniJNI.NLESegmentVideo_getAlpha(this.swigCPtr, this);
  }
  
  public NLESegmentVideo() {
    this(NLEEditorJniJNI.new_NLESegmentVideo(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentVideo(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentVideo_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEStyCrop getCrop() {
    // getCrop, getCanvasStyle and getBlendFile share one pattern: a zero pointer means null,
    // otherwise a new wrapper that owns the pointer, so each call yields a distinct object.
    long l = NLEEditorJniJNI.NLESegmentVideo_getCrop(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEStyCrop(l, true);
  }
  
  public NLEStyCanvas getCanvasStyle() {
    long l = NLEEditorJniJNI.NLESegmentVideo_getCanvasStyle(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEStyCanvas(l, true);
  }
  
  public NLEResourceNode getBlendFile() {
    long l = NLEEditorJniJNI.NLESegmentVideo_getBlendFile(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  public static NLESegmentVideo castVideo(NLENode node) {
    long l = NLEEditorJniJNI.NLESegmentVideo_dynamicCast(NLENode.getCPtr(node), node);
    if (l == 0L)
      return null; 
    return new NLESegmentVideo(l, true);
  }
}
