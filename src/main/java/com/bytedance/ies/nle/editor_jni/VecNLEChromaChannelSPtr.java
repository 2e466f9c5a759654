/*
 * Presents a native vector of NLEChromaChannel elements as a java.util List, sending every read
 * and write to NLEEditorJniJNI calls on the address held in nativePtr. Public List methods pass to
 * the matching *Element method, which raises modCount when the size changes and then calls a
 * private native* helper. Each element read back is wrapped in a new NLEChromaChannel that owns
 * the returned address. release frees the vector only when this wrapper owns it, and it is reached
 * either directly or through finalize.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEChromaChannelSPtr extends AbstractList<NLEChromaChannel> implements RandomAccess
{
  // whether this wrapper deletes the native vector on release
  public transient boolean owned;
  // address of the native vector, 0 once released
  public transient long nativePtr;
  
  /**
   * Lets garbage collection free an owned vector that was never released. After an explicit
   * release this call does nothing, because nativePtr is already 0.
   */
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtr_doSize(nativePtr, this);
  }
  
  public void clear() {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_clear(nativePtr, this);
  }
  
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLEChromaChannelSPtr_isEmpty(nativePtr, this);
  }
  
  /**
   * Nothing is cached in Java, so every call goes to the native vector.
   */
  public int size() {
    return nativeSize();
  }
  

  public VecNLEChromaChannelSPtr() {
    this(NLEEditorJniJNI.new_VecNLEChromaChannelSPtr__SWIG_0(), true);
  }
  

  /**
   * Synchronized and idempotent. The first call deletes an owned vector and clears owned before
   * the delete, so a later call or the finalizer finds nativePtr at 0 and does nothing.
   */
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLEChromaChannelSPtr(nativePtr);
      }
      nativePtr = 0L;
    }
  }
  

  public NLEChromaChannel get(int index) { return getElement(index); }
  
  public NLEChromaChannel remove(int index)
  {
    return removeElement(index);
  }
  
  private void nativeAdd(NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doAdd__SWIG_0(nativePtr, this, NLEChromaChannel.getCPtr(x), x);
  }
  
  public NLEChromaChannel getElement(int index)
  {
    return nativeGet(index);
  }
  
  public boolean add(NLEChromaChannel x)
  {
    return addElement(x);
  }
  
  private NLEChromaChannel nativeRemove(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doRemove(nativePtr, this, index);
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  
  private NLEChromaChannel nativeGet(int index) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doGet(nativePtr, this, index);
    // A zero address becomes null. Any other address becomes a fresh wrapper built with ownership
    // true, so two get(0) calls return distinct Java objects.
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  

  public NLEChromaChannel removeElement(int index)
  {
    // modCount is raised before the native call, so an AbstractList iterator opened earlier throws
    // ConcurrentModificationException on its next step.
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
   * With cMemoryOwn false, release only forgets the address and leaves the native vector alive.
   */
  public VecNLEChromaChannelSPtr(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  private void nativeRemoveRange(int fromIndex, int toIndex) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }
  

  public void add(int index, NLEChromaChannel obj)
  {
    insertElement(index, obj);
  }
  
  public NLEChromaChannel set(int index, NLEChromaChannel obj)
  {
    return setElement(index, obj);
  }
  
  private void nativeInsert(int index, NLEChromaChannel x) {
    NLEEditorJniJNI.VecNLEChromaChannelSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEChromaChannel.getCPtr(x), x);
  }
  

  /**
   * Uses AbstractList's half-open range, so removeRange(1, 3) on five elements drops indices 1 and
   * 2 and leaves three. No bounds check is made in Java.
   */
  public void removeRange(int fromIndex, int toIndex)
  {
    modCount += 1;
    nativeRemoveRange(fromIndex, toIndex);
  }
  
  /**
   * modCount stays the same because a replacement does not change the size, so open iterators
   * remain usable.
   */
  public NLEChromaChannel setElement(int index, NLEChromaChannel obj)
  {
    return nativeSet(index, obj);
  }
  
  private NLEChromaChannel nativeSet(int index, NLEChromaChannel obj) {
    long array_ptr = NLEEditorJniJNI.VecNLEChromaChannelSPtr_doSet(nativePtr, this, index, NLEChromaChannel.getCPtr(obj), obj);
    return array_ptr == 0L ? null : new NLEChromaChannel(array_ptr, true);
  }
  

  public void insertElement(int index, NLEChromaChannel x)
  {
    modCount += 1;
    nativeInsert(index, x);
  }
}
