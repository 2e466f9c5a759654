/*
 * Wraps a native play segment as an NLESegment with no accessors of its own, so its code only
 * manages the native pointer's life: creation, copying and release.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentPlay extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;

  public NLESegmentPlay(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast pointer with ownership true whatever cMemoryOwn is, so each
    // level of the chain frees its own handle.
    super(NLEEditorJniJNI.NLESegmentPlay_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public NLESegmentPlay() {
    this(NLEEditorJniJNI.new_NLESegmentPlay(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentPlay(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLESegmentPlay_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
}
