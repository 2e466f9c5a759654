/*
 * Wraps a native vector of NLETextTemplateClip elements in the java.util.List interface, so size,
 * get, add, set and remove each become a static NLEEditorJniJNI call on nativePtr. Public List
 * methods pass through clip-named methods; structural ones raise modCount first so AbstractList
 * iterators detect changes. Construction either creates an owned vector or adopts an address with
 * a chosen ownership flag, and release, reached also from finalize, frees only an owned vector
 * before zeroing the pointer.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETextTemplateClipSPtrConst extends AbstractList<NLETextTemplateClip> implements RandomAccess {
  /**
   * Native vector address; after release it is 0, and later calls hand 0 to native code.
   */
  public transient long nativePtr;
  public transient boolean owned;
  
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doSize(nativePtr, this);
  }
  public void clear() {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_isEmpty(nativePtr, this);
  }
  public int size() {
    // Each call crosses to native code, and AbstractList's iterator calls it on every hasNext, so
    // a loop over n elements makes n + 1 native size calls.
    return nativeSize();
  }
  
  public VecNLETextTemplateClipSPtrConst() {
    // Allocates an empty native vector and passes true so release will delete it.
    this(NLEEditorJniJNI.new_VecNLETextTemplateClipSPtrConst__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLETextTemplateClipSPtrConst(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public NLETextTemplateClip get(int i) { return getClip(i); }
  public NLETextTemplateClip remove(int i) { return removeClip(i); }

  private void addNative(NLETextTemplateClip v) {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doAdd__SWIG_0(nativePtr, this, NLETextTemplateClip.getCPtr(v), v);
  }
  public NLETextTemplateClip getClip(int i) {
    return getNative(i);
  }
  public boolean add(NLETextTemplateClip e) { return addClip(e); }

  private NLETextTemplateClip removeNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  private NLETextTemplateClip getNative(int i) {
    // Each nonzero address is wrapped in a new NLETextTemplateClip with the flag true, so the same
    // index read twice gives two distinct objects; 0 gives null.
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  public NLETextTemplateClip removeClip(int i) {
    // modCount rises before the native removal so iterators already in use throw
    // ConcurrentModificationException on their next step.
    modCount++; return removeNative(i);
  }

  public boolean addClip(NLETextTemplateClip v) {
    modCount++; addNative(v); return true;
  }

  /**
   * Adopts an existing address as is; with transferOwnership true, release deletes that vector,
   * otherwise it only detaches from it.
   */
  public VecNLETextTemplateClipSPtrConst(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLETextTemplateClip v) { insertClip(i, v); }
  public NLETextTemplateClip set(int i, NLETextTemplateClip v) { return setClip(i, v); }

  private void insertNative(int i, NLETextTemplateClip v) {
    // The insertion index travels with both the element's native address and the element object.
    NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doAdd__SWIG_1(nativePtr, this, i, NLETextTemplateClip.getCPtr(v), v);
  }
  
  public void removeRange(int i, int i2) {
    modCount++;
    removeRangeNative(i, i2);
  }

  public NLETextTemplateClip setClip(int i, NLETextTemplateClip v) {
    // Does not raise modCount, since AbstractList treats replacing an element as non-structural.
    return setNative(i, v);
  }

  private NLETextTemplateClip setNative(int i, NLETextTemplateClip v) {
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtrConst_doSet(nativePtr, this, i, NLETextTemplateClip.getCPtr(v), v);
    return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  public void insertClip(int i, NLETextTemplateClip v) {
    modCount++;
    insertNative(i, v);
  }
}
