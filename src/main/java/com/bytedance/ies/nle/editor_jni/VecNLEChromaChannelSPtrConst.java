/*
 * Wraps a native vector of NLEChromaChannel elements as a raw AbstractList, so its Object-typed
 * List methods cast to NLEChromaChannel before calling the typed *Element methods. Those methods
 * raise modCount when the size changes and then reach the native vector through NLEEditorJniJNI
 * using nativePtr. Elements read back arrive as new wrappers that own their native address.
 * release, called directly or by finalize, deletes the vector only when owned is set, and in every
 * case zeroes nativePtr.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEChromaChannelSPtrConst extends AbstractList implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * Acts as a fallback for vectors that were never released. It is a no-op once nativePtr is 0.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_isEmpty(nativePtr, this);
  }
  
  /**
   * The count comes from the native side on every call, with no Java copy to fall out of date.
   */
  public int size() {
    return nativeSize();
  }
  

  /**
   * Allocates a fresh native vector and marks it owned, so release will delete it.
   */
  public VecNLEChromaChannelSPtrConst() {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtrConst__SWIG_0(), true);
  }
  

  /**
   * Clearing owned before the native delete, and zeroing nativePtr afterwards, means repeated
   * calls never delete twice.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEChromaChannelSPtrConst(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  /**
   * Returns Object because the superclass is raw. getElement returns the typed NLEChromaChannel
   * directly.
   */
  public Object get(int index) { return getElement(index); }
  
  public Object remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEChromaChannel.getCPtr(x), x);
  }
  
  public NLEChromaChannel getElement(int index)
  {
    return nativeGet(index);
  }
  
  /**
   * The cast runs before addElement, so an argument of the wrong type throws ClassCastException
   * and leaves both modCount and the native vector untouched.
   */
  public boolean add(Object x)
  {
    return addElement((NLEChromaChannel) x);
  }
  
  private NLEChromaChannel nativeRemove(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  
  private NLEChromaChannel nativeGet(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doGet(nativePtr, this, index);
    // A zero address maps to null. Otherwise a new owning wrapper is created on every call, so
    // results must not be compared by identity.
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  

  public NLEChromaChannel removeElement(int index)
  {
    // Raising modCount makes iterators opened before the removal fail fast instead of reading
    // shifted indices.
    modCount += 1;
    return nativeRemove(index);
  }
  
  public boolean addElement(NLEChromaChannel x)
  {
    modCount += 1;
    nativeAdd(x);
    return true;
  }
  
  /**
   * Adopts an existing address. When cMemoryOwn is false, release drops the pointer without
   * deleting the vector.
   */
  public VecNLEChromaChannelSPtrConst(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, Object obj)
  {
    insertElement(index, (NLEChromaChannel) obj);
  }
  
  public Object set(int index, Object obj)
  {
    return setElement(index, (NLEChromaChannel) obj);
  }
  
  private void nativeInsert(int index, NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLEChromaChannel.getCPtr(x), x);
  }
  

  /**
   * AbstractList's subList(...).clear() also ends up here. fromIndex is inclusive and toIndex
   * exclusive, and both are passed to the native call unchecked.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * Leaves modCount unchanged because the size stays the same.
   */
  public NLEChromaChannel setElement(int index, NLEChromaChannel obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEChromaChannel nativeSet(int index, NLEChromaChannel obj) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtrConst_doSet(nativePtr, this, index, NLEChromaChannel.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  

  public void insertElement(int index, NLEChromaChannel x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
