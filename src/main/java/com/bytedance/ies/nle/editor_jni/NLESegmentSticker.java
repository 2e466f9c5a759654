/*
 * Wraps a native sticker segment, exposing its alpha and its animation, and lets a generic NLENode
 * be narrowed to a sticker through castSticker. Every getter passes the stored pointer together
 * with this to the native side, and each object-valued result arrives as a new Java wrapper that
 * owns its pointer.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentSticker extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentSticker(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentSticker_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public boolean hasAlpha() {
    return NLEEditorJniJNI.NLESegmentSticker_hasAlpha(this.swigCPtr, this);
  }
  
  public float getAlpha() {
    return NLEEditorJniJNI.NLESegmentSticker_getAlpha(this.swigCPtr, this);
  }
  
  public NLESegmentSticker() {
    this(NLEEditorJniJNI.new_NLESegmentSticker(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      // The flag is cleared before the native delete, and the pointer is zeroed afterwards, so a
      // second call from finalize does nothing here but still reaches super.delete.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentSticker(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentSticker_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEStyStickerAnim getAnimation() {
    long l = NLEEditorJniJNI.NLESegmentSticker_getAnimation(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEStyStickerAnim(l, true);
  }
  
  public static NLESegmentSticker castSticker(NLENode node) {
    long l = NLEEditorJniJNI.NLESegmentSticker_dynamicCast(NLENode.getCPtr(node), node);
    // A zero result yields null rather than a wrapper.
    if (l == 0L)
      return null; 
    return new NLESegmentSticker(l, true);
  }
}
