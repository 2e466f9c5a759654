/*
 * Specialises the sticker wrapper for subtitle stickers: it keeps its own native pointer beside
 * the one NLESegmentSticker holds, and overrides getResource to read through its own native
 * getter. Narrowing from NLENode goes through castSubtitleSticker, which returns null when the
 * native cast yields zero.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentSubtitleSticker extends NLESegmentSticker {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentSubtitleSticker(long cPtr, boolean cMemoryOwn) {
    // Construction upcasts twice: this call turns cPtr into a sticker pointer, and
    // NLESegmentSticker's constructor upcasts that again for NLESegment, so three pointers are
    // held, each freed by its own level of delete.
    super(NLEEditorJniJNI.NLESegmentSubtitleSticker_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public NLESegmentSubtitleSticker() {
    this(NLEEditorJniJNI.new_NLESegmentSubtitleSticker(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentSubtitleSticker(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentSubtitleSticker_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  @Override
  public NLEResourceNode getResource() {
    long l = NLEEditorJniJNI.NLESegmentSubtitleSticker_getResource(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  public static NLESegmentSubtitleSticker castSubtitleSticker(NLENode node) {
    long l = NLEEditorJniJNI.NLESegmentSubtitleSticker_dynamicCast(NLENode.getCPtr(node), node);
    if (l == 0L)
      return null; 
    return new NLESegmentSubtitleSticker(l, true);
  }
}
