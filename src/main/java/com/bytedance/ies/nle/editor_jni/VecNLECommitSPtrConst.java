package com.bytedance.ies.nle.editor_jni;

/**
 * Handle to a native vector of which only the lifetime is managed here.
 */
public class VecNLECommitSPtrConst {
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  public void finalize() {
    release();
  }
  

  public VecNLECommitSPtrConst()
  {
    this(NLEEditorJniJNI.new_VecNLECommitSPtrConst__SWIG_0(), true);
  }
  

  public synchronized void release()
  {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLECommitSPtrConst(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  /**
   * With cMemoryOwn false, release never deletes the vector.
   */
  public VecNLECommitSPtrConst(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
}
