/*
 * Java handle on a native resource node, built on NLENode. Its getters and setters pass the stored
 * pointer to native calls and keep nothing on the Java side. delete frees this level, then
 * NLENode's, and finalize calls delete.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEResourceNode extends NLENode {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public NLEResourceNode(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer is handed to NLENode as owned, whatever cMemoryOwn says.
    super(NLEEditorJniJNI.NLEResourceNode_SWIGSmartPtrUpcast(cPtr), true);
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEResourceNode obj) {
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
        NLEEditorJniJNI.delete_NLEResourceNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level's pointer is reset to 0, so repeated calls do nothing.
    super.delete();
  }

  @Override
  public NLENode cloneNode() {
    long cPtr = NLEEditorJniJNI.NLEResourceNode_clone(this.swigCPtr, this);
    return (cPtr == 0) ? null : new NLENode(cPtr, true);
  }

  /**
   * The local file of the resource; null or empty until it is downloaded.
   */
  public String getResourceFile() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceFile(this.swigCPtr, this);
  }

  public void setResourceFile(String file) {
    // The new path is written into the native node; getResourceFile reads it back from there.
    NLEEditorJniJNI.NLEResourceNode_setResourceFile(this.swigCPtr, this, file);
  }

  public String getResourceId() {
    return NLEEditorJniJNI.NLEResourceNode_getResourceId(this.swigCPtr, this);
  }

  public NLEResourceType getResourceType() {
    // The native int goes through swigToEnum, so any value other than 1 comes back as NONE.
    return NLEResourceType.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getResourceType(this.swigCPtr, this));
  }

  public long getWidth() {
    // Returned as a long, as read from the node; getHeight works the same way.
    return NLEEditorJniJNI.NLEResourceNode_getWidth(this.swigCPtr, this);
  }

  public long getHeight() {
    return NLEEditorJniJNI.NLEResourceNode_getHeight(this.swigCPtr, this);
  }
}
