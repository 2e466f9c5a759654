/*
 * Exposes a native vector of NLESegment elements through java.util.List, with size, reads and
 * writes all answered by static NLEEditorJniJNI calls on nativePtr. Each List method delegates to
 * a segment-named method, which bumps modCount where the element count changes and then reaches a
 * private native helper. Ownership decides cleanup: release, called directly or from finalize,
 * deletes the vector only while owned is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLESegmentSPtrConst extends AbstractList<NLESegment> implements RandomAccess {
  public transient long nativePtr;
  /**
   * Reset to false before the delete, so a repeated release, for example from finalize after an
   * explicit call, does not free the vector twice.
   */
  public transient boolean owned;
  
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLESegmentSPtrConst_doSize(nativePtr, this);
  }
  public void clear() {
    NLEEditorJniJNI.VecNLESegmentSPtrConst_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLESegmentSPtrConst_isEmpty(nativePtr, this);
  }
  public int size() {
    return nativeSize();
  }
  
  public VecNLESegmentSPtrConst() {
    // Allocates a fresh native vector and passes true, so this wrapper is the one that deletes it
    // on release.
    this(NLEEditorJniJNI.new_VecNLESegmentSPtrConst__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLESegmentSPtrConst(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public NLESegment get(int i) { return getSegment(i); }
  public NLESegment remove(int i) { return removeSegment(i); }

  private void addNative(NLESegment v) {
    NLEEditorJniJNI.VecNLESegmentSPtrConst_doAdd__SWIG_0(nativePtr, this, NLESegment.getCPtr(v), v);
  }
  public NLESegment getSegment(int i) {
    return getNative(i);
  }
  public boolean add(NLESegment e) { return addSegment(e); }

  private NLESegment removeNative(int i) {
    // The removed element comes back wrapped in a new NLESegment with the flag true; an address of
    // 0 yields null.
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  private NLESegment getNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  public NLESegment removeSegment(int i) {
    modCount++; return removeNative(i);
  }

  public boolean addSegment(NLESegment v) {
    // Always returns true, matching Collection.add's contract for a list that accepts every
    // element.
    modCount++; addNative(v); return true;
  }

  /**
   * With transferOwnership false, release only zeroes nativePtr and leaves the native vector alive
   * for whoever else holds it.
   */
  public VecNLESegmentSPtrConst(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLESegmentSPtrConst_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLESegment v) { insertSegment(i, v); }
  public NLESegment set(int i, NLESegment v) { return setSegment(i, v); }

  private void insertNative(int i, NLESegment v) {
    // Passes the index together with both the element's native address and the Java object itself.
    NLEEditorJniJNI.VecNLESegmentSPtrConst_doAdd__SWIG_1(nativePtr, this, i, NLESegment.getCPtr(v), v);
  }
  
  public void removeRange(int i, int i2) {
    modCount++;
    removeRangeNative(i, i2);
  }

  public NLESegment setSegment(int i, NLESegment v) {
    return setNative(i, v);
  }

  private NLESegment setNative(int i, NLESegment v) {
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtrConst_doSet(nativePtr, this, i, NLESegment.getCPtr(v), v);
    return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  public void insertSegment(int i, NLESegment v) {
    modCount++;
    insertNative(i, v);
  }
}
