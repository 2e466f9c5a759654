/*
 * Wraps a native text sticker, adding its text style and a string produced on the native side by
 * toEffectJson. As with the other stickers, it holds its own pointer next to the sticker base's,
 * and castTextSticker narrows a generic NLENode.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTextSticker extends NLESegmentSticker {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentTextSticker(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentTextSticker_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public String toEffectJson() {
    return NLEEditorJniJNI.NLESegmentTextSticker_toEffectJson(this.swigCPtr, this);
  }
  
  public NLESegmentTextSticker() {
    // The no-argument native constructor is the __SWIG_0 overload; the resulting pointer is owned
    // by this wrapper.
    this(NLEEditorJniJNI.new_NLESegmentTextSticker__SWIG_0(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentTextSticker(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentTextSticker_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEStyText getStyle() {
    // Each call builds a fresh NLEStyText owning the returned pointer, or returns null on zero.
    long l = NLEEditorJniJNI.NLESegmentTextSticker_getStyle(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEStyText(l, true);
  }
  
  public static NLESegmentTextSticker castTextSticker(NLENode node) {
    long l = NLEEditorJniJNI.NLESegmentTextSticker_dynamicCast(NLENode.getCPtr(node), node);
    if (l == 0L)
      return null; 
    return new NLESegmentTextSticker(l, true);
  }
}
