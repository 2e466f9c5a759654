/*
 * Backs a java.util.List of NLEStringFloatPair elements with a native vector, forwarding size,
 * reads and writes to static NLEEditorJniJNI calls that receive nativePtr. List methods route
 * through pair-named methods; those that add, insert or remove raise modCount before calling a
 * private native helper, while set does not. The wrapper either creates and owns its vector or
 * wraps a supplied address, and release deletes an owned vector once before zeroing the pointer.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEStringFloatPairSPtr extends AbstractList<NLEStringFloatPair> implements RandomAccess {
  /**
   * Nonzero while the wrapper is bound to a native vector; release resets it to 0.
   */
  public transient long nativePtr;
  public transient boolean owned;
  
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doSize(nativePtr, this);
  }
  /**
   * Empties the native vector in one native call instead of AbstractList's default clear, which
   * would go through removeRange(0, size()).
   */
  public void clear() {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtr_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    // Answered natively rather than by comparing size() with 0.
    return NLEEditorJniJNI.VecNLEStringFloatPairSPtr_isEmpty(nativePtr, this);
  }
  public int size() {
    return nativeSize();
  }
  
  public VecNLEStringFloatPairSPtr() {
    // Creates an empty native vector and takes ownership of it by passing true.
    this(NLEEditorJniJNI.new_VecNLEStringFloatPairSPtr__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEStringFloatPairSPtr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public NLEStringFloatPair get(int i) { return getPair(i); }
  public NLEStringFloatPair remove(int i) { return removePair(i); }

  private void addNative(NLEStringFloatPair v) {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doAdd__SWIG_0(nativePtr, this, NLEStringFloatPair.getCPtr(v), v);
  }
  public NLEStringFloatPair getPair(int i) {
    return getNative(i);
  }
  public boolean add(NLEStringFloatPair e) { return addPair(e); }

  private NLEStringFloatPair removeNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  private NLEStringFloatPair getNative(int i) {
    // A nonzero address is wrapped in a new NLEStringFloatPair with the flag true on every call,
    // so repeated gets never return the same Java object.
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  public NLEStringFloatPair removePair(int i) {
    modCount++; return removeNative(i);
  }

  public boolean addPair(NLEStringFloatPair v) {
    // The modCount bump lets AbstractList iterators detect that an element was appended while they
    // were in use.
    modCount++; addNative(v); return true;
  }

  public VecNLEStringFloatPairSPtr(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLEStringFloatPair v) { insertPair(i, v); }
  public NLEStringFloatPair set(int i, NLEStringFloatPair v) { return setPair(i, v); }

  private void insertNative(int i, NLEStringFloatPair v) {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doAdd__SWIG_1(nativePtr, this, i, NLEStringFloatPair.getCPtr(v), v);
  }
  
  /**
   * On a five-element list, subList(1, 4).clear() reaches here as removeRange(1, 4), an exclusive
   * end per AbstractList's contract.
   */
  public void removeRange(int i, int i2) {
    modCount++;
    removeRangeNative(i, i2);
  }

  /**
   * Leaves modCount unchanged because replacing an element is not a structural change for
   * AbstractList.
   */
  public NLEStringFloatPair setPair(int i, NLEStringFloatPair v) {
    return setNative(i, v);
  }

  private NLEStringFloatPair setNative(int i, NLEStringFloatPair v) {
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtr_doSet(nativePtr, this, i, NLEStringFloatPair.getCPtr(v), v);
    return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  public void insertPair(int i, NLEStringFloatPair v) {
    modCount++;
    insertNative(i, v);
  }
}
