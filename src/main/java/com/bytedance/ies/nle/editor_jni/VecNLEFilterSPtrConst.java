/*
 * Wraps a native vector of NLEFilter elements as a raw AbstractList. Its Object-typed get, add and
 * set cast to NLEFilter and call the typed *Element methods. Those methods raise modCount for size
 * changes and reach the vector through NLEEditorJniJNI using nativePtr. Every element read back is
 * a new NLEFilter wrapper that owns its native address. release frees the vector only when owned
 * is true and always leaves nativePtr at 0.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEFilterSPtrConst extends AbstractList implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * Lets garbage collection delete an owned vector that was never released. It is harmless
   * afterwards because nativePtr is then 0.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEFilterSPtrConst_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEFilterSPtrConst_isEmpty(nativePtr, this);
  }
  
  /**
   * Asks the native vector each time, so no stale Java count exists.
   */
  public int size() {
    return nativeSize();
  }
  

  /**
   * Starts with a new, empty native vector owned by this wrapper.
   */
  public VecNLEFilterSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEFilterSPtrConst__SWIG_0(), true);
  }
  

  /**
   * owned is cleared before the delete and nativePtr zeroed after it, so repeated or concurrent
   * calls delete at most once.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEFilterSPtrConst(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  /**
   * Typed as Object because the superclass is raw. getElement returns NLEFilter.
   */
  public Object get(int index) { return getElement(index); }
  
  public Object remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEFilter.getCPtr(x), x);
  }
  
  public NLEFilter getElement(int index)
  {
    return nativeGet(index);
  }
  
  /**
   * The cast comes before addElement, so a wrong argument type throws ClassCastException with no
   * change to modCount or to the vector.
   */
  public boolean add(Object x)
  {
    return addElement((NLEFilter) x);
  }
  
  private NLEFilter nativeRemove(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  
  private NLEFilter nativeGet(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doGet(nativePtr, this, index);
    // A zero address gives null. Any other address gives a new owning wrapper, so results should
    // not be compared with ==.
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  

  public NLEFilter removeElement(int index)
  {
    // The increment makes iterators created before this removal throw on their next step.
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
   * Adopts an existing address. With cMemoryOwn false, release only drops the pointer.
   */
  public VecNLEFilterSPtrConst(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, Object obj)
  {
    insertElement(index, (NLEFilter) obj);
  }
  
  public Object set(int index, Object obj)
  {
    return setElement(index, (NLEFilter) obj);
  }
  
  private void nativeInsert(int index, NLEFilter x) {
    NLEEditorJniJNI.VecNLEFilterSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLEFilter.getCPtr(x), x);
  }
  

  /**
   * Removes the half-open range fromIndex to toIndex, for example (1, 2) removes just index 1.
   * Bounds go to the native side unchecked.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * A set keeps the size, so modCount is left as is.
   */
  public NLEFilter setElement(int index, NLEFilter obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEFilter nativeSet(int index, NLEFilter obj) {
    long array_ptr = NLEEditorJniJNI.VecNLEFilterSPtrConst_doSet(nativePtr, this, index, NLEFilter.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEFilter(array_ptr, true);
  }
  

  public void insertElement(int index, NLEFilter x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
