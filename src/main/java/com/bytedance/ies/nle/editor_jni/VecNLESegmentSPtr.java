/*
 * Presents a native vector of NLESegment elements as a java.util.List, with no elements stored on
 * the Java side: every operation passes nativePtr and this to a static NLEEditorJniJNI call.
 * Public List methods forward to the segment-named methods, which raise modCount for structural
 * changes and then call private native helpers. An instance either allocates and owns a new vector
 * or wraps a given address; release, also run from finalize, deletes an owned vector at most once
 * and then zeroes the pointer.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLESegmentSPtr extends AbstractList<NLESegment> implements RandomAccess {
  /**
   * Address of the native vector; release sets it to 0, and any call made after that passes 0 to
   * the native side.
   */
  public transient long nativePtr;
  public transient boolean owned;
  
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLESegmentSPtr_doSize(nativePtr, this);
  }
  public void clear() {
    NLEEditorJniJNI.VecNLESegmentSPtr_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLESegmentSPtr_isEmpty(nativePtr, this);
  }
  public int size() {
    // Asks native code on every call; AbstractList's iterator calls size() in each hasNext, so one
    // iteration step costs a native size call plus a native get.
    return nativeSize();
  }
  
  public VecNLESegmentSPtr() {
    this(NLEEditorJniJNI.new_VecNLESegmentSPtr__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLESegmentSPtr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public NLESegment get(int i) { return getSegment(i); }
  public NLESegment remove(int i) { return removeSegment(i); }

  private void addNative(NLESegment v) {
    NLEEditorJniJNI.VecNLESegmentSPtr_doAdd__SWIG_0(nativePtr, this, NLESegment.getCPtr(v), v);
  }
  public NLESegment getSegment(int i) {
    return getNative(i);
  }
  public boolean add(NLESegment e) { return addSegment(e); }

  private NLESegment removeNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  private NLESegment getNative(int i) {
    // Each call wraps the returned address in a new NLESegment built with the flag true, so two
    // gets of one index yield distinct Java objects; an address of 0 gives null.
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  public NLESegment removeSegment(int i) {
    // Raising modCount first makes iterators that AbstractList created earlier throw
    // ConcurrentModificationException on their next step.
    modCount++; return removeNative(i);
  }

  public boolean addSegment(NLESegment v) {
    modCount++; addNative(v); return true;
  }

  public VecNLESegmentSPtr(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLESegmentSPtr_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLESegment v) { insertSegment(i, v); }
  public NLESegment set(int i, NLESegment v) { return setSegment(i, v); }

  private void insertNative(int i, NLESegment v) {
    NLEEditorJniJNI.VecNLESegmentSPtr_doAdd__SWIG_1(nativePtr, this, i, NLESegment.getCPtr(v), v);
  }
  
  /**
   * subList(2, 5).clear() on this list arrives here as removeRange(2, 5), whose end index is
   * exclusive under AbstractList's contract.
   */
  public void removeRange(int i, int i2) {
    modCount++;
    removeRangeNative(i, i2);
  }

  public NLESegment setSegment(int i, NLESegment v) {
    return setNative(i, v);
  }

  private NLESegment setNative(int i, NLESegment v) {
    long cPtr = NLEEditorJniJNI.VecNLESegmentSPtr_doSet(nativePtr, this, i, NLESegment.getCPtr(v), v);
    return (cPtr == 0) ? null : new NLESegment(cPtr, true);
  }
  
  public void insertSegment(int i, NLESegment v) {
    modCount++;
    insertNative(i, v);
  }
}
