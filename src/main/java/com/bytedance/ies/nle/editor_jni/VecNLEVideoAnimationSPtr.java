/*
 * Wraps a native vector of video-animation handles as a java.util.List of NLEVideoAnimation. The
 * List overrides forward to getAnimation, appendAnimation and related helpers. Those helpers pass
 * nativePtr and the element handle from NLEVideoAnimation.getNativeHandle to the JNI class.
 * Results come back as handles, wrapped in new owning objects or null when zero. owned controls
 * whether release deletes the vector.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLEVideoAnimationSPtr extends AbstractList<NLEVideoAnimation> implements RandomAccess {
  public transient long nativePtr;
  /**
   * False for a borrowed vector: release then zeroes nativePtr without deleting.
   */
  public transient boolean owned;

  /**
   * Wraps an existing handle; with owned true this object takes on freeing it.
   */
  public VecNLEVideoAnimationSPtr(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * Example: for a vector wrapped with owned false, release sets nativePtr to 0 and skips the
   * delete; with owned true it deletes once and later calls change nothing.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLEVideoAnimationSPtr(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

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

  /**
   * Returns true unconditionally, matching Collection.add for a list that grows.
   */
  public boolean appendAnimation(NLEVideoAnimation object) {
    ++modCount;
    addNative(object);
    return true;
  }

  public void insertAnimation(int i, NLEVideoAnimation object) {
    ++modCount;
    insertNative(i, object);
  }

  /**
   * Structural change: modCount rises so iterators opened earlier fail fast.
   */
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
  public NLEVideoAnimation get(int index) {
    return getAnimation(index);
  }

  @Override
  public NLEVideoAnimation set(int index, NLEVideoAnimation element) {
    return setAnimation(index, element);
  }

  @Override
  public boolean add(NLEVideoAnimation element) {
    return appendAnimation(element);
  }

  /**
   * Index bounds are not checked in Java; the index goes straight to the native removal.
   */
  @Override
  public NLEVideoAnimation remove(int index) {
    return removeAnimation(index);
  }

  @Override
  public void add(int index, NLEVideoAnimation element) {
    insertAnimation(index, element);
  }

  /**
   * modCount rises by one per call, however many indices the range spans.
   */
  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  public VecNLEVideoAnimationSPtr() {
    this(NLEEditorJniJNI.new_VecNLEVideoAnimationSPtr__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtr_clear(nativePtr, this);
  }

  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEVideoAnimationSPtr_isEmpty(nativePtr, this);
  }

  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doSize(nativePtr, this);
  }

  private void addNative(NLEVideoAnimation object) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doAdd__SWIG_0(nativePtr, this, NLEVideoAnimation.getNativeHandle(object), object);
  }

  private void insertNative(int index, NLEVideoAnimation object) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEVideoAnimation.getNativeHandle(object), object);
  }

  private NLEVideoAnimation getNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doGet(nativePtr, this, index);
    // Each read yields a fresh wrapper that owns its handle, so the same index read twice gives
    // two distinct objects.
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private NLEVideoAnimation setNative(int index, NLEVideoAnimation object) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doSet(nativePtr, this, index, NLEVideoAnimation.getNativeHandle(object), object);
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private NLEVideoAnimation removeNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doRemove(nativePtr, this, index);
    return (result == 0) ? null : new NLEVideoAnimation(result, true);
  }

  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLEVideoAnimationSPtr_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
