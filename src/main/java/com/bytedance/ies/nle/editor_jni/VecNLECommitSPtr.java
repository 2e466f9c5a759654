package com.bytedance.ies.nle.editor_jni;

/**
 * Handle to a native vector with no element access here. Only its lifetime is managed.
 */
public class VecNLECommitSPtr {
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  public void finalize() {
    release();
  }
  

  public VecNLECommitSPtr()
  {
    this(NLEEditorJniJNI.new_VecNLECommitSPtr__SWIG_0(), true);
  }
  

  /**
   * Repeat calls do nothing, because the first call clears owned and nativePtr.
   */
  public synchronized void release()
  {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLECommitSPtr(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  public VecNLECommitSPtr(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
}
