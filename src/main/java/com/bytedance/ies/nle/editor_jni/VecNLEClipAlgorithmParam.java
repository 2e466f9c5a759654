/*
 * Exposes a native vector of NLEClipAlgorithmParam elements as a raw AbstractList, with every
 * operation running through NLEMediaJniJNI rather than the editor bridge. Object-typed List
 * methods cast their arguments and delegate to the typed *Element methods. Those methods raise
 * modCount on size changes and call the private native* helpers with nativePtr. Elements returned
 * from the vector are wrapped in new owning NLEClipAlgorithmParam objects, while release frees the
 * vector itself only when owned is true.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEClipAlgorithmParam extends AbstractList implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * Releases an owned vector when the wrapper is collected without an explicit release. After
   * release it has nothing left to do.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEMediaJniJNI.VecNLEClipAlgorithmParam_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEMediaJniJNI.VecNLEClipAlgorithmParam_isEmpty(nativePtr, this);
  }
  
  /**
   * Each call asks the native vector. isEmpty makes its own native call rather than comparing this
   * result to zero.
   */
  public int size() {
    return nativeSize();
  }
  

  /**
   * Creates an empty native vector that this wrapper owns.
   */
  public VecNLEClipAlgorithmParam() {
    this(NLEMediaJniJNI.new_VecNLEClipAlgorithmParam__SWIG_0(), true);
  }
  

  /**
   * Synchronized so that concurrent release and finalize calls cannot both reach the native
   * delete. The zero check makes the second call a no-op.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEMediaJniJNI.delete_VecNLEClipAlgorithmParam(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  /**
   * The result is Object because the superclass is raw, so callers wanting NLEClipAlgorithmParam
   * without a cast use getElement.
   */
  public Object get(int index) { return getElement(index); }
  
  public Object remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEClipAlgorithmParam x) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doAdd__SWIG_0(nativePtr, this, NLEClipAlgorithmParam.getCPtr(x), x);
  }
  
  public NLEClipAlgorithmParam getElement(int index)
  {
    return nativeGet(index);
  }
  
  /**
   * A non-NLEClipAlgorithmParam argument fails at the cast with ClassCastException before modCount
   * or the vector changes. A successful add always returns true.
   */
  public boolean add(Object x)
  {
    return addElement((NLEClipAlgorithmParam) x);
  }
  
  private NLEClipAlgorithmParam nativeRemove(int index) {
    long array_ptr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEClipAlgorithmParam(array_ptr, true);
  }
  
  private NLEClipAlgorithmParam nativeGet(int index) {
    long array_ptr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doGet(nativePtr, this, index);
    // A zero address becomes null. Otherwise the result is a new wrapper that owns the returned
    // address, created afresh on each call.
    return array_ptr == 0L ? null : new NLEClipAlgorithmParam(array_ptr, true);
  }
  

  public NLEClipAlgorithmParam removeElement(int index)
  {
    // modCount goes up before the native removal, which makes earlier iterators throw
    // ConcurrentModificationException.
    modCount += 1;
    return nativeRemove(index);
  }
  
  public boolean addElement(NLEClipAlgorithmParam x)
  {
    modCount += 1;
    nativeAdd(x);
    return true;
  }
  
  /**
   * Takes an existing address. Passing false for cMemoryOwn keeps release from deleting the
   * vector.
   */
  public VecNLEClipAlgorithmParam(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, Object obj)
  {
    insertElement(index, (NLEClipAlgorithmParam) obj);
  }
  
  public Object set(int index, Object obj)
  {
    return setElement(index, (NLEClipAlgorithmParam) obj);
  }
  
  private void nativeInsert(int index, NLEClipAlgorithmParam x) {
    NLEMediaJniJNI.VecNLEClipAlgorithmParam_doAdd__SWIG_1(nativePtr, this, index, NLEClipAlgorithmParam.getCPtr(x), x);
  }
  

  /**
   * Half-open range, for example (0, 2) on four elements removes indices 0 and 1 and leaves two.
   * Indices reach the native call unchecked.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * A replacement keeps the size, so modCount is not touched here.
   */
  public NLEClipAlgorithmParam setElement(int index, NLEClipAlgorithmParam obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEClipAlgorithmParam nativeSet(int index, NLEClipAlgorithmParam obj) {
    long array_ptr = NLEMediaJniJNI.VecNLEClipAlgorithmParam_doSet(nativePtr, this, index, NLEClipAlgorithmParam.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEClipAlgorithmParam(array_ptr, true);
  }
  

  public void insertElement(int index, NLEClipAlgorithmParam x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
