/*
 * Wraps a native crop style that exposes eight float values, four X and four Y getters, each read
 * by its own native call, and no setters. It extends NLENode with its own pointer beside the
 * base's; delete releases this level, zeroes the pointer, then calls NLENode.delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStyCrop extends NLENode {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLEStyCrop(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStyCrop_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public float getXLeft() {
    // Each getter makes its own native call with no caching in Java; after delete they pass a zero
    // pointer.
    return NLEEditorJniJNI.NLEStyCrop_getXLeft(this.swigCPtr, this);
  }
  
  @Override
  public Object clone() {
    return cloneNode();
  }
  
  public float getYUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getYUpper(this.swigCPtr, this);
  }
  
  public float getXRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getXRightUpper(this.swigCPtr, this);
  }
  
  public float getYRightUpper() {
    return NLEEditorJniJNI.NLEStyCrop_getYRightUpper(this.swigCPtr, this);
  }
  
  public float getXLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_getXLeftLower(this.swigCPtr, this);
  }
  
  public float getYLeftLower() {
    return NLEEditorJniJNI.NLEStyCrop_getYLeftLower(this.swigCPtr, this);
  }
  
  public float getXRight() {
    return NLEEditorJniJNI.NLEStyCrop_getXRight(this.swigCPtr, this);
  }
  
  public float getYLower() {
    return NLEEditorJniJNI.NLEStyCrop_getYLower(this.swigCPtr, this);
  }
  
  public NLEStyCrop() {
    // The pointer from new_NLEStyCrop is owned by this wrapper.
    this(NLEEditorJniJNI.new_NLEStyCrop(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEStyCrop(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    // The copy is wrapped as a plain NLENode owning the new pointer, or null when native returns
    // zero.
    long l = NLEEditorJniJNI.NLEStyCrop_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
}
