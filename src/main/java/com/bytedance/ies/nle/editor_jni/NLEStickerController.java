/*
 * Releases a native sticker controller through NLEMediaPublicJniJNI; with no constructor, fields
 * start at zero and false, so delete does nothing until they are set.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEStickerController {
  public transient long swigCPtr;
  
  public transient boolean swigCMemOwn;
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    long l = this.swigCPtr;
    if (l != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        NLEMediaPublicJniJNI.delete_NLEStickerController(l);
      } 
      this.swigCPtr = 0L;
    } 
  }
}
