/*
 * Java handle on a native GIF resource, built on NLEResourceNode, which in turn upcasts to
 * NLENode. It adds a checked cast from any node and reads and writes the GIF's list of file paths.
 * delete clears this level, then the parent chain.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEResourceGIF extends NLEResourceNode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEResourceGIF(long cPtr, boolean cMemoryOwn) {
    // The upcast goes to NLEResourceNode, which makes its own upcast to NLENode, so each of the
    // three levels holds a pointer.
    super(NLEEditorJniJNI.NLEResourceGIF_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEResourceGIF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_NLEResourceGIF(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEResourceGIF_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * The node as a GIF resource, or null when it is some other kind of resource.
   */
  public static NLEResourceGIF dynamicCast(NLENode node) {
    // A null node gives a 0 pointer through NLENode.getCPtr, and the native cast answers 0 for a
    // node that is not a GIF; both cases end as null.
    long cPtr = NLEEditorJniJNI.NLEResourceGIF_dynamicCast(NLENode.getCPtr(node), node);
    return (cPtr == 0) ? null : new NLEResourceGIF(cPtr, true);
  }

  public boolean hasFilePaths() {
    return NLEEditorJniJNI.NLEResourceGIF_hasFilePaths(this.swigCPtr, this);
  }

  public VecString getFilePaths() {
    // Each call wraps the native list in a new owning VecString.
    return new VecString(NLEEditorJniJNI.NLEResourceGIF_getFilePaths(this.swigCPtr, this), true);
  }

  public void setFilePaths(VecString paths) {
    // Only the VecString pointer crosses to native code; a null paths argument passes 0.
    NLEEditorJniJNI.NLEResourceGIF_setFilePaths(this.swigCPtr, this, VecString.getCPtr(paths), paths);
  }
}
