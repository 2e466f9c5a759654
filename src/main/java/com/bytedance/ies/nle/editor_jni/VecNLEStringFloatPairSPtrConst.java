/*
 * Maps the java.util.List interface onto a native vector of NLEStringFloatPair elements, holding
 * only the vector's address and an ownership flag. Every List method funnels into a pair-named
 * method and then a private helper that calls into NLEEditorJniJNI with nativePtr and this.
 * Structural changes raise modCount so AbstractList iterators notice them. Cleanup goes through
 * release, which finalize also calls, and which frees the vector only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEStringFloatPairSPtrConst extends AbstractList<NLEStringFloatPair> implements RandomAccess {
  /**
   * Native vector address; stays 0 after release.
   */
  public transient long nativePtr;
  public transient boolean owned;
  
  public void finalize() {
    // Runs when the garbage collector finalizes the wrapper, so an owned vector is freed even if
    // release was never called; release being synchronized keeps this from racing an explicit
    // call.
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doSize(nativePtr, this);
  }
  public void clear() {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_isEmpty(nativePtr, this);
  }
  public int size() {
    return nativeSize();
  }
  
  public VecNLEStringFloatPairSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEStringFloatPairSPtrConst__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    // A zero pointer means the wrapper was already released or never bound, so nothing is done.
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEStringFloatPairSPtrConst(nativePtr);
      }
      // Zeroed even when not owned, so a borrowed vector is simply detached rather than freed.
      nativePtr = 0;
    }
  }

  public NLEStringFloatPair get(int i) { return getPair(i); }
  public NLEStringFloatPair remove(int i) { return removePair(i); }

  private void addNative(NLEStringFloatPair v) {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEStringFloatPair.getCPtr(v), v);
  }
  public NLEStringFloatPair getPair(int i) {
    return getNative(i);
  }
  public boolean add(NLEStringFloatPair e) { return addPair(e); }

  private NLEStringFloatPair removeNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  private NLEStringFloatPair getNative(int i) {
    // Every nonzero address yields a new NLEStringFloatPair built with the flag true; 0 yields
    // null.
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  public NLEStringFloatPair removePair(int i) {
    modCount++; return removeNative(i);
  }

  public boolean addPair(NLEStringFloatPair v) {
    // Always returns true once the native append has been issued.
    modCount++; addNative(v); return true;
  }

  public VecNLEStringFloatPairSPtrConst(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLEStringFloatPair v) { insertPair(i, v); }
  public NLEStringFloatPair set(int i, NLEStringFloatPair v) { return setPair(i, v); }

  private void insertNative(int i, NLEStringFloatPair v) {
    // Sends the insertion index, the element's native address and the element object in one call.
    NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doAdd__SWIG_1(nativePtr, this, i, NLEStringFloatPair.getCPtr(v), v);
  }
  
  public void removeRange(int i, int i2) {
    modCount++;
    removeRangeNative(i, i2);
  }

  public NLEStringFloatPair setPair(int i, NLEStringFloatPair v) {
    return setNative(i, v);
  }

  private NLEStringFloatPair setNative(int i, NLEStringFloatPair v) {
    long cPtr = NLEEditorJniJNI.VecNLEStringFloatPairSPtrConst_doSet(nativePtr, this, i, NLEStringFloatPair.getCPtr(v), v);
    // Whatever address the native set returns is wrapped in a new NLEStringFloatPair with the flag
    // true, or becomes null when it is 0.
    return (cPtr == 0) ? null : new NLEStringFloatPair(cPtr, true);
  }
  
  public void insertPair(int i, NLEStringFloatPair v) {
    modCount++;
    insertNative(i, v);
  }
}
