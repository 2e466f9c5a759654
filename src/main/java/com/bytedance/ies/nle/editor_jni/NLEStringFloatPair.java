/*
 * Wraps a native string-float pair as an NLENode, with creation, copying and release but no
 * accessors; getCPtr exposes its raw pointer for native calls.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStringFloatPair extends NLENode {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLEStringFloatPair(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLEStringFloatPair_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public NLEStringFloatPair() {
    this(NLEEditorJniJNI.new_NLEStringFloatPair(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEStringFloatPair(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    long l = NLEEditorJniJNI.NLEStringFloatPair_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
  
  public static long getCPtr(NLEStringFloatPair pair) {
    long l;
    // A null pair maps to 0, so callers can pass null to native code; otherwise the pair's own
    // pointer is returned, not the upcast one held by NLENode.
    if (pair == null) {
      l = 0L;
    } else {
      l = pair.swigCPtr;
    } 
    return l;
  }
}
