/*
 * Exposes a native vector of track-slot handles as a java.util.List of NLETrackSlot, so ordinary
 * collection code can read and edit it. Each List method delegates to a named helper such as
 * getSlot or appendSlot. That helper calls a private method that hands nativePtr to the JNI class.
 * Elements cross as handles and come back as new wrappers. The native vector is freed only when
 * owned is true, by release called directly or from finalize.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLETrackSlotSPtr extends AbstractList<NLETrackSlot> implements RandomAccess {
  /**
   * Native vector handle passed to every JNI call; release sets it to zero.
   */
  public transient long nativePtr;
  /**
   * Decides whether release deletes the native vector or merely forgets it.
   */
  public transient boolean owned;

  public VecNLETrackSlotSPtr(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * Synchronized so an explicit call and finalize cannot both delete; the first call zeroes
   * nativePtr, making every later call a no-op.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLETrackSlotSPtr(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

  @Override
  public void finalize() {
      this.release();
  }

  public NLETrackSlot getSlot(int i) {
    return getNative(i);
  }

  public NLETrackSlot setSlot(int i, NLETrackSlot object) {
    return setNative(i, object);
  }

  public boolean appendSlot(NLETrackSlot object) {
    // Raising modCount marks a structural change, so an AbstractList iterator opened before this
    // append fails fast on its next step.
    ++modCount;
    addNative(object);
    return true;
  }

  public void insertSlot(int i, NLETrackSlot object) {
    ++modCount;
    insertNative(i, object);
  }

  public NLETrackSlot removeSlot(int i) {
    ++modCount;
    NLETrackSlot obj = removeNative(i);
    return obj;
  }
  @Override
  public int size() {
    return nativeSize();
  }

  @Override
  public NLETrackSlot get(int index) {
    return getSlot(index);
  }

  @Override
  public NLETrackSlot set(int index, NLETrackSlot element) {
    return setSlot(index, element);
  }

  @Override
  public boolean add(NLETrackSlot element) {
    return appendSlot(element);
  }

  @Override
  public NLETrackSlot remove(int index) {
    return removeSlot(index);
  }

  @Override
  public void add(int index, NLETrackSlot element) {
    insertSlot(index, element);
  }

  /**
   * Public here though AbstractList declares it protected; modCount rises once per call whatever
   * the span, and the bounds reach the native side with no Java check.
   */
  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  /**
   * Creates a fresh native vector and owns it, so release will free it.
   */
  public VecNLETrackSlotSPtr() {
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtr__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_clear(nativePtr, this);
  }

  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtr_isEmpty(nativePtr, this);
  }

  private int nativeSize() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtr_doSize(nativePtr, this);
  }

  private void addNative(NLETrackSlot object) {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doAdd__SWIG_0(nativePtr, this, NLETrackSlot.getNativeHandle(object), object);
  }

  private void insertNative(int index, NLETrackSlot object) {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doAdd__SWIG_1(nativePtr, this, index, NLETrackSlot.getNativeHandle(object), object);
  }

  private NLETrackSlot getNative(int index) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtr_doGet(nativePtr, this, index);
    // A zero handle becomes null; otherwise a new owning wrapper is built, so two get(0) calls
    // return distinct Java objects.
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private NLETrackSlot setNative(int index, NLETrackSlot object) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtr_doSet(nativePtr, this, index, NLETrackSlot.getNativeHandle(object), object);
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private NLETrackSlot removeNative(int index) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtr_doRemove(nativePtr, this, index);
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLETrackSlotSPtr_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
