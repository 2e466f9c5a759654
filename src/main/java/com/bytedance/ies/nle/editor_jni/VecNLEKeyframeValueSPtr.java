/*
 * Exposes a native vector whose elements are NLEKeyframeGraphValue objects as a raw AbstractList,
 * routing each operation through NLEEditorJniJNI with the address in nativePtr. The Object-typed
 * List methods cast to NLEKeyframeGraphValue and forward to the typed *Element methods. Those
 * methods raise modCount when the size changes and then call the private native* helpers. Each
 * returned element is a new wrapper owning its native address. release frees the vector only when
 * owned is set.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEKeyframeValueSPtr extends AbstractList implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * A backstop for owned vectors that are never released. Once release has run it changes nothing.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEEditorJniJNI.VecNLEKeyframeValueSPtr_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEKeyframeValueSPtr_isEmpty(nativePtr, this);
  }
  
  /**
   * No Java-side count is kept, so each call reads the native vector.
   */
  public int size() {
    return nativeSize();
  }
  

  /**
   * Creates an owned, empty native vector, which release will later delete.
   */
  public VecNLEKeyframeValueSPtr() {
    this(NLEEditorJniJNI.new_VecNLEKeyframeValueSPtr__SWIG_0(), true);
  }
  

  /**
   * Synchronized, with owned cleared before the delete, so only the first of several calls frees
   * the vector. Every later call sees nativePtr at 0.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEKeyframeValueSPtr(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  /**
   * Returns Object because of the raw superclass. getElement returns NLEKeyframeGraphValue without
   * a cast.
   */
  public Object get(int index) { return getElement(index); }
  
  public Object remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEKeyframeGraphValue x) {
    NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doAdd__SWIG_0(nativePtr, this, NLEKeyframeGraphValue.getCPtr(x), x);
  }
  
  public NLEKeyframeGraphValue getElement(int index)
  {
    return nativeGet(index);
  }
  
  /**
   * A wrong argument type fails at the cast with ClassCastException before modCount is raised or
   * the native vector changes. Success always returns true.
   */
  public boolean add(Object x)
  {
    return addElement((NLEKeyframeGraphValue) x);
  }
  
  private NLEKeyframeGraphValue nativeRemove(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEKeyframeGraphValue(array_ptr, true);
  }
  
  private NLEKeyframeGraphValue nativeGet(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doGet(nativePtr, this, index);
    // Maps a zero address to null. Otherwise each call builds a distinct wrapper that owns the
    // returned address.
    return array_ptr == 0L ? null : new NLEKeyframeGraphValue(array_ptr, true);
  }
  

  public NLEKeyframeGraphValue removeElement(int index)
  {
    // modCount is raised before the native removal so that open iterators fail fast rather than
    // skip or repeat elements.
    modCount += 1;
    return nativeRemove(index);
  }
  
  public boolean addElement(NLEKeyframeGraphValue x)
  {
    modCount += 1;
    nativeAdd(x);
    return true;
  }
  
  /**
   * Wraps an existing address. With cMemoryOwn false, release forgets it without deleting.
   */
  public VecNLEKeyframeValueSPtr(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, Object obj)
  {
    insertElement(index, (NLEKeyframeGraphValue) obj);
  }
  
  public Object set(int index, Object obj)
  {
    return setElement(index, (NLEKeyframeGraphValue) obj);
  }
  
  private void nativeInsert(int index, NLEKeyframeGraphValue x) {
    NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEKeyframeGraphValue.getCPtr(x), x);
  }
  

  /**
   * Half-open bounds, so (0, 3) on five elements leaves two. Also reached from
   * subList(...).clear(), with no Java bounds check.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * modCount is untouched because replacing an element keeps the size.
   */
  public NLEKeyframeGraphValue setElement(int index, NLEKeyframeGraphValue obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEKeyframeGraphValue nativeSet(int index, NLEKeyframeGraphValue obj) {
    long array_ptr = NLEEditorJniJNI.VecNLEKeyframeValueSPtr_doSet(nativePtr, this, index, NLEKeyframeGraphValue.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEKeyframeGraphValue(array_ptr, true);
  }
  

  public void insertElement(int index, NLEKeyframeGraphValue x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
