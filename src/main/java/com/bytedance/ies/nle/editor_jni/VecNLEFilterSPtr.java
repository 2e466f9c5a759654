/*
 * Presents a native vector of NLEFilter elements as a generic java.util List, forwarding each call
 * to NLEEditorJniJNI with the address stored in nativePtr. Public List methods hand off to the
 * *Element methods, which raise modCount when the size changes and then use the private native*
 * helpers. Elements returned from the vector come back as new NLEFilter wrappers that own their
 * address. release, reached directly or from finalize, deletes the vector only when owned is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEFilterSPtr extends AbstractList<NLEFilter> implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * Frees an owned vector at collection time if no one called release. After release this is a
   * no-op.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEFilterSPtr_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEEditorJniJNI.VecNLEFilterSPtr_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEFilterSPtr_isEmpty(nativePtr, this);
  }
  
  /**
   * Reads the count from the native vector each time rather than from a Java field.
   */
  public int size() {
    return nativeSize();
  }
  

  public VecNLEFilterSPtr() {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtr__SWIG_0(), true);
  }
  

  /**
   * The first call does the work and zeroes nativePtr. Any later call, including the finalizer,
   * finds 0 and returns without deleting again.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEFilterSPtr(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  public NLEFilter get(int index) { return getElement(index); }
  
  public NLEFilter remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doAdd__SWIG_0(nativePtr, this, NLEFilter.getCPtr(x), x);
  }
  
  public NLEFilter getElement(int index)
  {
    return nativeGet(index);
  }
  
  public boolean add(NLEFilter x)
  {
    return addElement(x);
  }
  
  private NLEFilter nativeRemove(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtr_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  
  private NLEFilter nativeGet(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtr_doGet(nativePtr, this, index);
    // Null for a zero address. Otherwise a fresh owning NLEFilter is created per call, so two
    // reads of one index give distinct objects.
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  

  public NLEFilter removeElement(int index)
  {
    // Raising modCount first makes AbstractList iterators opened earlier fail fast with
    // ConcurrentModificationException.
    modCount += 1;
    return nativeRemove(index);
  }
  
  public boolean addElement(NLEFilter x)
  {
    modCount += 1;
    nativeAdd(x);
    return true;
  }
  
  /**
   * When cMemoryOwn is false, release clears the address but leaves the native vector in place.
   */
  public VecNLEFilterSPtr(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, NLEFilter obj)
  {
    insertElement(index, obj);
  }
  
  public NLEFilter set(int index, NLEFilter obj)
  {
    return setElement(index, obj);
  }
  
  private void nativeInsert(int index, NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEFilter.getCPtr(x), x);
  }
  

  /**
   * fromIndex is inclusive and toIndex exclusive, so (2, 4) on six elements removes two.
   * subList(...).clear() also reaches this method.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * No modCount change, since a replacement does not alter the size.
   */
  public NLEFilter setElement(int index, NLEFilter obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEFilter nativeSet(int index, NLEFilter obj) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtr_doSet(nativePtr, this, index, NLEFilter.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  

  public void insertElement(int index, NLEFilter x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
