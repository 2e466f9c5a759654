/*
 * Raw-typed counterpart of the video-animation list: it stores handles in a native vector but
 * exposes them as a plain java.util.List of Object. set and both add methods cast their argument
 * to NLEVideoAnimation before reaching the helpers, so a wrong type throws ClassCastException with
 * the vector untouched. Reads go through getAnimation to the JNI class and come back as new owning
 * wrappers, or null for a zero handle.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLEVideoAnimationSPtrConst extends AbstractList implements RandomAccess {
  /**
   * Native vector handle; every method passes it as is, and release sets it to zero.
   */
  public transient long nativePtr;
  public transient boolean owned;

  public VecNLEVideoAnimationSPtrConst(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * Synchronized, so concurrent calls cannot both reach the delete; the first call zeroes
   * nativePtr.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLEVideoAnimationSPtrConst(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

  /**
   * Frees an owned vector left unreleased, but only if and when the collector finalizes this
   * object.
   */
  @Override
  public void finalize() {
      this.release();
  }

  public NLEVideoAnimation getAnimation(int i) {
    return getNative(i);
  }

  public NLEVideoAnimation setAnimation(int i, NLEVideoAnimation object) {
    return setNative(i, object);
  }

  public boolean appendAnimation(NLEVideoAnimation object) {
    ++modCount;
    addNative(object);
    return true;
  }

  /**
   * modCount rises before the native insert, so iterators opened earlier will fail fast.
   */
  public void insertAnimation(int i, NLEVideoAnimation object) {
    ++modCount;
    insertNative(i, object);
  }

  public NLEVideoAnimation removeAnimation(int i) {
    ++modCount;
    NLEVideoAnimation obj = removeNative(i);
    return obj;
  }
  @Override
  public int size() {
    return nativeSize();
  }

  @Override
  public Object get(int index) {
    return getAnimation(index);
  }

  /**
   * The cast happens here; set is not structural, so modCount stays unchanged.
   */
  @Override
  public Object set(int index, Object element) {
    return setAnimation(index, (NLEVideoAnimation) element);
  }

  @Override
  public boolean add(Object element) {
    return appendAnimation((NLEVideoAnimation) element);
  }

  @Override
  public Object remove(int index) {
    return removeAnimation(index);
  }

  @Override
  public void add(int index, Object element) {
    // Example: add(0, "x") throws ClassCastException here and insertAnimation never runs.
    insertAnimation(index, (NLEVideoAnimation) element);
  }

  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  /**
   * Creates a new native vector owned by this list.
   */
  public VecNLEVideoAnimationSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtrConst__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_clear(nativePtr, this);
  }

  /**
   * Asks the native vector directly instead of comparing size() with zero.
   */
  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_isEmpty(nativePtr, this);
  }

  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doSize(nativePtr, this);
  }

  private void addNative(NLEVideoAnimation object) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEVideoAnimation.getNativeHandle(object), object);
  }

  private void insertNative(int index, NLEVideoAnimation object) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLEVideoAnimation.getNativeHandle(object), object);
  }

  private NLEVideoAnimation getNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doGet(nativePtr, this, index);
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private NLEVideoAnimation setNative(int index, NLEVideoAnimation object) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doSet(nativePtr, this, index, NLEVideoAnimation.getNativeHandle(object), object);
    // Wraps the handle the native set returns as a new owning object, or returns null when it is
    // zero.
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private NLEVideoAnimation removeNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doRemove(nativePtr, this, index);
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtrConst_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
