/*
 * Exposes a native vector of NLENoiseReduction handles as a java.util.List, forwarding each
 * overridden read and write to a static NLEEditorJniJNI function that receives the vector handle
 * and this wrapper. Elements returned by get, remove and set are wrapped in new NLENoiseReduction
 * objects, and a zero handle is mapped to null. add, insert, remove and removeRange bump the
 * inherited modCount, so AbstractList iterators, which read through get and size, fail fast.
 * release frees the native vector at most once, and only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLENoiseReductionSPtr extends AbstractList implements RandomAccess {
    /**
     * Native vector handle used by every call; release resets it to 0, and because it is transient
     * it is left out of Java serialization.
     */
    public transient long nativePtr;
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        release();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLENoiseReductionSPtr_clear(nativePtr, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLENoiseReductionSPtr_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLENoiseReductionSPtr_isEmpty(nativePtr, this);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    private NLENoiseReduction nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtr_doGet(nativePtr, this, index);
        // Each call builds a fresh wrapper, so two get calls for one index return distinct Java
        // objects.
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    private NLENoiseReduction nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtr_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    public VecNLENoiseReductionSPtr() {
        this(NLEEditorJniJNI.new_VecNLENoiseReductionSPtr__SWIG_0(), true);
    }

    public VecNLENoiseReductionSPtr(long cPtr, boolean cMemoryOwn) {
        nativePtr = cPtr;
        ownsNative = cMemoryOwn;
    }

    @Override
    public boolean add(Object obj) {
        // The list is raw-typed, so an argument of another type fails here with ClassCastException
        // before any native call.
        return addItem((NLENoiseReduction)obj);
    }

    @Override
    public void add(int index, Object obj) {
        insertItem(index, (NLENoiseReduction)obj);
    }

    @Override
    public Object set(int index, Object value) {
        return setItem(index, (NLENoiseReduction)value);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLENoiseReduction value) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtr_doAdd__SWIG_0(nativePtr, this, NLENoiseReduction.getCPtr(value), value);
    }

    public NLENoiseReduction getItem(int index) {
        return nativeGet(index);
    }

    public boolean addItem(NLENoiseReduction value) {
        modCount++;
        nativeAdd(value);
        return true;
    }

    public NLENoiseReduction removeItem(int index) {
        modCount++;
        return nativeRemove(index);
    }

    public synchronized void release() {
        // Example: an owning wrapper clears ownsNative, deletes the vector and sets nativePtr to
        // 0; a second call, or finalize later, finds 0 and does nothing. A non-owning wrapper only
        // zeroes its handle.
        if (nativePtr != 0) {
            // Only the owning wrapper deletes the native vector
            if (this.ownsNative) {
                this.ownsNative = false;
                NLEEditorJniJNI.delete_VecNLENoiseReductionSPtr(nativePtr);
            }
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLENoiseReduction nativeSet(int index, NLENoiseReduction value) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtr_doSet(nativePtr, this, index, NLENoiseReduction.getCPtr(value), value);
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    private void nativeInsert(int index, NLENoiseReduction value) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtr_doAdd__SWIG_1(nativePtr, this, index, NLENoiseReduction.getCPtr(value), value);
    }

    public NLENoiseReduction setItem(int index, NLENoiseReduction value) {
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLENoiseReduction value) {
        modCount++;
        nativeInsert(index, value);
    }
}
