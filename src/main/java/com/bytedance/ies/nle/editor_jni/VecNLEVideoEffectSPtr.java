/*
 * Presents a native vector of video-effect handles as a java.util.List of NLEVideoEffect. Typed
 * List overrides forward to getEffect, appendEffect and the other helpers. Each helper calls the
 * JNI class with nativePtr and, for writes, the element's handle from
 * NLEVideoEffect.getNativeHandle. Returned handles become new owning wrappers, and zero becomes
 * null. The native vector is deleted by release only when owned is true, and at most once.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLEVideoEffectSPtr extends AbstractList<NLEVideoEffect> implements RandomAccess {
  /**
   * Handle of the native vector; zero after release.
   */
  public transient long nativePtr;
  public transient boolean owned;

  public VecNLEVideoEffectSPtr(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * The first call zeroes nativePtr, so repeated or finalizer-driven calls do nothing further.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLEVideoEffectSPtr(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

  @Override
  public void finalize() {
      this.release();
  }

  public NLEVideoEffect getEffect(int i) {
    return getNative(i);
  }

  public NLEVideoEffect setEffect(int i, NLEVideoEffect object) {
    return setNative(i, object);
  }

  /**
   * Returns true unconditionally, as Collection.add expects when the list grows.
   */
  public boolean appendEffect(NLEVideoEffect object) {
    ++modCount;
    addNative(object);
    return true;
  }

  /**
   * Structural change: modCount rises so an iterator opened earlier fails fast.
   */
  public void insertEffect(int i, NLEVideoEffect object) {
    ++modCount;
    insertNative(i, object);
  }

  /**
   * Example: removeEffect(0) raises modCount by one, then returns the handle the native removal
   * reports wrapped as a new owning object, or null if that handle is zero.
   */
  public NLEVideoEffect removeEffect(int i) {
    ++modCount;
    NLEVideoEffect obj = removeNative(i);
    return obj;
  }
  /**
   * Recomputed natively on each call; Java keeps no count.
   */
  @Override
  public int size() {
    return nativeSize();
  }

  @Override
  public NLEVideoEffect get(int index) {
    return getEffect(index);
  }

  @Override
  public NLEVideoEffect set(int index, NLEVideoEffect element) {
    return setEffect(index, element);
  }

  @Override
  public boolean add(NLEVideoEffect element) {
    return appendEffect(element);
  }

  @Override
  public NLEVideoEffect remove(int index) {
    return removeEffect(index);
  }

  @Override
  public void add(int index, NLEVideoEffect element) {
    insertEffect(index, element);
  }

  /**
   * modCount rises once per call whatever the span, and both bounds reach the native side with no
   * Java check.
   */
  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  /**
   * Allocates a fresh native vector and owns it, so release will free it.
   */
  public VecNLEVideoEffectSPtr() {
    this(NLEEditorJniJNI.new_VecNLEVideoEffectSPtr__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLEVideoEffectSPtr_clear(nativePtr, this);
  }

  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEVideoEffectSPtr_isEmpty(nativePtr, this);
  }

  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEVideoEffectSPtr_doSize(nativePtr, this);
  }

  private void addNative(NLEVideoEffect object) {
    NLEEditorJniJNI.VecNLEVideoEffectSPtr_doAdd__SWIG_0(nativePtr, this, NLEVideoEffect.getNativeHandle(object), object);
  }

  private void insertNative(int index, NLEVideoEffect object) {
    NLEEditorJniJNI.VecNLEVideoEffectSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEVideoEffect.getNativeHandle(object), object);
  }

  private NLEVideoEffect getNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doGet(nativePtr, this, index);
    // Every read builds a new owning wrapper, so reading one index twice gives two distinct
    // objects.
    return (result == 0) ? null : new NLEVideoEffect(result, true);
  }

  private NLEVideoEffect setNative(int index, NLEVideoEffect object) {
    long result = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doSet(nativePtr, this, index, NLEVideoEffect.getNativeHandle(object), object);
    return (result == 0) ? null : new NLEVideoEffect(result, true);
  }

  private NLEVideoEffect removeNative(int index) {
    long result = NLEEditorJniJNI.VecNLEVideoEffectSPtr_doRemove(nativePtr, this, index);
    return (result == 0) ? null : new NLEVideoEffect(result, true);
  }

  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLEVideoEffectSPtr_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
