/*
 * Wraps a native sticker animation style: a loop flag, in and out durations as ints, and in and
 * out animation resources. Resources come back as new owning NLEResourceNode wrappers or null;
 * primitives pass straight through from the native calls, each given this with the pointer.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyStickerAnim extends NLENode {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLEStyStickerAnim(long cPtr, boolean cMemoryOwn) {
    // The NLENode base gets the upcast pointer with ownership true, while this level's ownership
    // follows cMemoryOwn, so delete frees this level only when it was owned.
    super(NLEEditorJniJNI.NLEStyStickerAnim_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public boolean getLoop() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getLoop(this.swigCPtr, this);
  }
  
  @Override
  public Object clone() {
    return cloneNode();
  }
  
  public int getInDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getInDuration(this.swigCPtr, this);
  }
  
  public int getOutDuration() {
    return NLEEditorJniJNI.NLEStyStickerAnim_getOutDuration(this.swigCPtr, this);
  }
  
  public NLEStyStickerAnim() {
    this(NLEEditorJniJNI.new_NLEStyStickerAnim(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      // Resetting the flag first keeps a later finalize from freeing the same native object again.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEStyStickerAnim(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLEStyStickerAnim_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public NLEResourceNode getInAnim() {
    long l = NLEEditorJniJNI.NLEStyStickerAnim_getInAnim(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
  
  public NLEResourceNode getOutAnim() {
    long l = NLEEditorJniJNI.NLEStyStickerAnim_getOutAnim(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLEResourceNode(l, true);
  }
}
