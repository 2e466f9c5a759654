/*
 * Wraps a native text template segment with no accessors of its own; it only creates, copies and
 * releases the native object, keeping its pointer separate from the NLESegment base's.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentTextTemplate extends NLESegment {
  public transient long swigCPtr;
  
  // Ownership of this class's own pointer; the base class keeps a separate flag.
  public transient boolean swigCMemOwn;
  
  public NLESegmentTextTemplate(long cPtr, boolean cMemoryOwn) {
    super(NLEEditorJniJNI.NLESegmentTextTemplate_SWIGSmartPtrUpcast(cPtr), true);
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
  
  public NLESegmentTextTemplate() {
    this(NLEEditorJniJNI.new_NLESegmentTextTemplate(), true);
  }
  
  @Override
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLESegmentTextTemplate(l);
      } 
      this.swigCPtr = 0L;
    } 
    super.delete();
  }
  
  @Override
  public NLENode cloneNode() {
    // clone and cloneNode both return a plain NLENode wrapping the copy, not an
    // NLESegmentTextTemplate, or null when the native copy returns zero.
    long l = NLEEditorJniJNI.NLESegmentTextTemplate_clone(this.swigCPtr, this);
    if (l == 0L)
      return null; 
    return new NLENode(l, true);
  }
}
