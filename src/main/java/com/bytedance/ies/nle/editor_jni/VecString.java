/*
 * Presents a native string vector as a java.util.List: size, get and set go straight to native
 * code through swigCPtr, so the view holds no Java copy. add and remove are not overridden, so
 * AbstractList makes them throw UnsupportedOperationException; RandomAccess lets list algorithms
 * use indexed access.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view over a native vector of strings. Every read and write goes to the native side.
 */
public class VecString extends AbstractList<String> implements RandomAccess {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public VecString(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(VecString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NLEEditorJniJNI.delete_VecString(swigCPtr);
      }
      // After this the methods below pass a 0 handle, so use the list only before delete.
      swigCPtr = 0;
    }
  }

  @Override
  public int size() {
    return NLEEditorJniJNI.VecString_doSize(swigCPtr, this);
  }

  @Override
  public String get(int index) {
    return NLEEditorJniJNI.VecString_doGet(swigCPtr, this, index);
  }

  @Override
  public String set(int index, String value) {
    return NLEEditorJniJNI.VecString_doSet(swigCPtr, this, index, value);
  }
}
