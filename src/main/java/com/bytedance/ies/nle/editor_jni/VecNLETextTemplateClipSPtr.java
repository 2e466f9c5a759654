/*
 * Lets Java code treat a native vector of NLETextTemplateClip elements as a java.util.List, with
 * all element storage on the native side behind nativePtr. List methods forward to clip-named
 * methods, which raise modCount for adds, inserts and removals and then call private helpers
 * wrapping NLEEditorJniJNI. A wrapper built without arguments allocates and owns its vector; one
 * built from an address owns it only when told to, and release or finalize frees an owned vector
 * once.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETextTemplateClipSPtr extends AbstractList<NLETextTemplateClip> implements RandomAccess {
  /**
   * Address of the native vector, or 0 once released.
   */
  public transient long nativePtr;
  /**
   * Decides whether release deletes the native vector; cleared before the delete so the vector is
   * freed at most once.
   */
  public transient boolean owned;
  
  public void finalize() {
    release();
  }
  
  private int nativeSize() {
    return NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doSize(nativePtr, this);
  }
  public void clear() {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtr_clear(nativePtr, this);
  }
  public boolean isEmpty() {
    return NLEEditorJniJNI.VecNLETextTemplateClipSPtr_isEmpty(nativePtr, this);
  }
  public int size() {
    return nativeSize();
  }
  
  public VecNLETextTemplateClipSPtr() {
    // Asks native code for a new, empty vector and marks this wrapper as its owner.
    this(NLEEditorJniJNI.new_VecNLETextTemplateClipSPtr__SWIG_0(), true);
  }

  // Frees the native vector if this wrapper owns it.
  public synchronized void release() {
    if (nativePtr != 0L) {
      if (owned) {
        owned = false;
        NLEEditorJniJNI.delete_VecNLETextTemplateClipSPtr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * AbstractList's iterator reads elements through get, so changes to getClip also change
   * iteration.
   */
  public NLETextTemplateClip get(int i) { return getClip(i); }
  public NLETextTemplateClip remove(int i) { return removeClip(i); }

  private void addNative(NLETextTemplateClip v) {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doAdd__SWIG_0(nativePtr, this, NLETextTemplateClip.getCPtr(v), v);
  }
  public NLETextTemplateClip getClip(int i) {
    return getNative(i);
  }
  public boolean add(NLETextTemplateClip e) { return addClip(e); }

  private NLETextTemplateClip removeNative(int i) {
    // The returned address becomes a new NLETextTemplateClip with the flag true, or null when it
    // is 0.
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doRemove(nativePtr, this, i); return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  private NLETextTemplateClip getNative(int i) {
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doGet(nativePtr, this, i); return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  public NLETextTemplateClip removeClip(int i) {
    modCount++; return removeNative(i);
  }

  public boolean addClip(NLETextTemplateClip v) {
    // Bumps modCount so AbstractList iterators fail fast after the append, and always returns
    // true.
    modCount++; addNative(v); return true;
  }

  public VecNLETextTemplateClipSPtr(long cptr, boolean transferOwnership) {
    owned = transferOwnership;
    nativePtr = cptr;
  }

  private void removeRangeNative(int i, int i2) {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doRemoveRange(nativePtr, this, i, i2);
  }
  
  public void add(int i, NLETextTemplateClip v) { insertClip(i, v); }
  public NLETextTemplateClip set(int i, NLETextTemplateClip v) { return setClip(i, v); }

  private void insertNative(int i, NLETextTemplateClip v) {
    NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doAdd__SWIG_1(nativePtr, this, i, NLETextTemplateClip.getCPtr(v), v);
  }
  
  public void removeRange(int i, int i2) {
    // Receives (from, to) with an exclusive end: subList(0, 3).clear() arrives as removeRange(0,
    // 3).
    modCount++;
    removeRangeNative(i, i2);
  }

  public NLETextTemplateClip setClip(int i, NLETextTemplateClip v) {
    return setNative(i, v);
  }

  private NLETextTemplateClip setNative(int i, NLETextTemplateClip v) {
    // The address from the native set is wrapped in a fresh NLETextTemplateClip with the flag
    // true, or null when it is 0.
    long cPtr = NLEEditorJniJNI.VecNLETextTemplateClipSPtr_doSet(nativePtr, this, i, NLETextTemplateClip.getCPtr(v), v);
    return (cPtr == 0) ? null : new NLETextTemplateClip(cPtr, true);
  }
  
  public void insertClip(int i, NLETextTemplateClip v) {
    modCount++;
    insertNative(i, v);
  }
}
