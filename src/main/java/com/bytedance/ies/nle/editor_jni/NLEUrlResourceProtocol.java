/*
 * Holds a public native handle and ownership flag, which start as 0 and false; delete frees the
 * native object only when a handle is set and owned is true.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEUrlResourceProtocol {
  public transient long nativeHandle;
  public transient boolean owned;

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_NLEUrlResourceProtocol(nativeHandle);
      }
      nativeHandle = 0;
    }
  }
}
