/*
 * Same native-vector-as-List bridge for track slots, but over the raw AbstractList, so get returns
 * Object and set and both add methods cast incoming values to NLETrackSlot. A value of another
 * type fails the cast with ClassCastException before any modCount change or native call. Ownership
 * works as in the typed list: owned decides whether release deletes the vector, and release
 * deletes at most once.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("unchecked")
public class VecNLETrackSlotSPtrConst extends AbstractList implements RandomAccess {
  public transient long nativePtr;
  /**
   * True only for vectors this object must delete; the no-argument constructor sets it to true.
   */
  public transient boolean owned;

  public VecNLETrackSlotSPtrConst(long nativePtr, boolean owned) {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  
  /**
   * After the first call nativePtr is zero, so a second release, including one from finalize, does
   * nothing.
   */
  public synchronized void release() {
      if(this.nativePtr != 0) {
          if(this.owned) {
              this.owned = false;
              NLEEditorJniJNI.delete_VecNLETrackSlotSPtrConst(nativePtr);
          }
          this.nativePtr = 0;
      }
  }

  /**
   * Frees an owned vector the caller never released, but only if and when the collector finalizes
   * this object, which has no set time.
   */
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
    ++modCount;
    addNative(object);
    return true;
  }

  public void insertSlot(int i, NLETrackSlot object) {
    ++modCount;
    insertNative(i, object);
  }

  /**
   * modCount is raised before the native removal, so it has moved even if that call throws.
   */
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
  public Object get(int index) {
    return getSlot(index);
  }

  /**
   * Replacing an element is not structural, so set leaves modCount alone.
   */
  @Override
  public Object set(int index, Object element) {
    return setSlot(index, (NLETrackSlot) element);
  }

  @Override
  public boolean add(Object element) {
    // Example: add("x") throws ClassCastException at this cast and appendSlot never runs, so the
    // vector and modCount are unchanged.
    return appendSlot((NLETrackSlot) element);
  }

  @Override
  public Object remove(int index) {
    return removeSlot(index);
  }

  @Override
  public void add(int index, Object element) {
    insertSlot(index, (NLETrackSlot) element);
  }

  @Override
  public void removeRange(int startIndex, int endIndex) {
    ++this.modCount;
    removeNativeRange(startIndex, endIndex);
  }

  public VecNLETrackSlotSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLETrackSlotSPtrConst__SWIG_0(), true);
  }

  @Override
  public void clear() {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_clear(nativePtr, this);
  }

  @Override
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtrConst_isEmpty(nativePtr, this);
  }

  /**
   * Read from the native vector on every call; no size is cached in Java.
   */
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doSize(nativePtr, this);
  }

  private void addNative(NLETrackSlot object) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doAdd__SWIG_0(nativePtr, this, NLETrackSlot.getNativeHandle(object), object);
  }

  private void insertNative(int index, NLETrackSlot object) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLETrackSlot.getNativeHandle(object), object);
  }

  private NLETrackSlot getNative(int index) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doGet(nativePtr, this, index);
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private NLETrackSlot setNative(int index, NLETrackSlot object) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doSet(nativePtr, this, index, NLETrackSlot.getNativeHandle(object), object);
    // The handle the native set reports is wrapped as an owning NLETrackSlot, or null when it is
    // zero.
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private NLETrackSlot removeNative(int index) {
    long result = NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doRemove(nativePtr, this, index);
    return (result == 0) ? null : new NLETrackSlot(result, true);
  }

  private void removeNativeRange(int startIndex, int endIndex) {
    NLEEditorJniJNI.VecNLETrackSlotSPtrConst_doRemoveRange(nativePtr, this, startIndex, endIndex);
  }

}
