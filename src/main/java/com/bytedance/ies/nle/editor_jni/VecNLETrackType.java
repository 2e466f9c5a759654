/*
 * Stores NLETrackType values in a native vector and shows them as a raw java.util.List. Going in,
 * each value becomes its integer code through swigValue. Coming out, swigToEnum turns the code
 * back into an NLETrackType. There are therefore no element wrappers or element ownership, only
 * the vector's own. release frees the vector at most once, and only when owned is true.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLETrackType extends AbstractList implements RandomAccess {
  /**
   * Handle of the native vector; zero once release has run.
   */
  public transient long nativePtr;
  public transient boolean owned;

  public VecNLETrackType(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * owned is cleared before the delete, so if that call throws, a later release skips the delete
   * and only zeroes nativePtr.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLETrackType(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

  @Override
  public void finalize() {
      this.release();
  }

  public NLETrackType getType(int i) {
    return getNative(i);
  }

  public NLETrackType setType(int i, NLETrackType object) {
    return setNative(i, object);
  }

  /**
   * Always returns true, as Collection.add requires when the list changes.
   */
  public boolean appendType(NLETrackType object) {
    ++modCount;
    addNative(object);
    return true;
  }

  public void insertType(int i, NLETrackType object) {
    ++modCount;
    insertNative(i, object);
  }

  public NLETrackType removeType(int i) {
    ++modCount;
    NLETrackType obj = removeNative(i);
    return obj;
  }
  @Override
  public int size() {
    return nativeSize();
  }

  @Override
  public Object get(int index) {
    return getType(index);
  }

  @Override
  public Object set(int index, Object element) {
    return setType(index, (NLETrackType) element);
  }

  @Override
  public boolean add(Object element) {
    // A null element passes the cast, then addNative throws NullPointerException at
    // object.swigValue(), after appendType has already raised modCount.
    return appendType((NLETrackType) element);
  }

  @Override
  public Object remove(int index) {
    return removeType(index);
  }

  @Override
  public void add(int index, Object element) {
    insertType(index, (NLETrackType) element);
  }

  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  /**
   * Allocates a new native vector owned by this list.
   */
  public VecNLETrackType() {
    this(NLEEditorJniJNI.new_VecNLETrackType__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLETrackType_clear(nativePtr, this);
  }

  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackType_isEmpty(nativePtr, this);
  }

  private int nativeSize() {
    return NLEEditorJniJNI.VecNLETrackType_doSize(nativePtr, this);
  }

  private void addNative(NLETrackType object) {
    // Only the integer code is sent; the NLETrackType object itself never reaches native code.
    NLEEditorJniJNI.VecNLETrackType_doAdd__SWIG_0(nativePtr, this, object.swigValue());
  }

  private void insertNative(int index, NLETrackType object) {
    NLEEditorJniJNI.VecNLETrackType_doAdd__SWIG_1(nativePtr, this, index, object.swigValue());
  }

  private NLETrackType getNative(int index) {
    // The code read from the native vector is turned back into an NLETrackType by swigToEnum.
    return NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doGet(nativePtr, this, index));
  }

  private NLETrackType setNative(int index, NLETrackType object) {
    return NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doSet(nativePtr, this, index, object.swigValue()));
  }

  private NLETrackType removeNative(int index) {
    return NLETrackType.swigToEnum(NLEEditorJniJNI.VecNLETrackType_doRemove(nativePtr, this, index));
  }

  /**
   * Start and end indices go to the native side without Java bounds checks.
   */
  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLETrackType_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
