/*
 * Holds a native size object with no base class and no accessors, so its only work is owning the
 * pointer and freeing it once in delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESize {
  public transient long swigCPtr;
  
  public transient boolean swigCMemOwn;
  
  public NLESize(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public NLESize() {
    this(NLEEditorJniJNI.new_NLESize(), true);
  }
  
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESize(l);
      } 
      this.swigCPtr = 0L;
    } 
  }
}
