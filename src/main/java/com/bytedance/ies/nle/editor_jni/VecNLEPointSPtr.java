/*
 * Lists NLEPoint elements stored in a native vector, implementing java.util.List<NLEPoint> by
 * forwarding size, get, set, add, insert, remove and range removal to NLEEditorJniJNI with the
 * vector handle and this wrapper. Because the class is typed with NLEPoint, callers get
 * compile-time checks and no casts are needed, unlike the raw-typed noise reduction lists.
 * Returned elements are fresh NLEPoint wrappers, or null when native code yields a zero handle.
 * release deletes the native vector once, when owned.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * RandomAccess tells generic algorithms, such as those in Collections, to prefer indexed get over
 * iterators.
 */
public class VecNLEPointSPtr extends AbstractList<NLEPoint> implements RandomAccess {
    public transient long nativePtr;
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        release();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLEPointSPtr_clear(nativePtr, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLEPointSPtr_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEPointSPtr_isEmpty(nativePtr, this);
    }

    @Override
    public NLEPoint get(int index) {
        return getItem(index);
    }

    private NLEPoint nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtr_doGet(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    @Override
    public NLEPoint remove(int index) {
        return removeItem(index);
    }

    private NLEPoint nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtr_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    public VecNLEPointSPtr() {
        // Creates a native vector through NLEEditorJniJNI and owns it, so release will delete it.
        this(NLEEditorJniJNI.new_VecNLEPointSPtr__SWIG_0(), true);
    }

    public VecNLEPointSPtr(long cPtr, boolean cMemoryOwn) {
        nativePtr = cPtr;
        ownsNative = cMemoryOwn;
    }

    @Override
    public boolean add(NLEPoint obj) {
        return addItem(obj);
    }

    @Override
    public void add(int index, NLEPoint obj) {
        insertItem(index, obj);
    }

    @Override
    public NLEPoint set(int index, NLEPoint value) {
        return setItem(index, value);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // AbstractList's iterator compares modCount against the value it saw when it was created,
        // so bumping it here makes an in-progress iteration throw ConcurrentModificationException.
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLEPoint value) {
        NLEEditorJniJNI.VecNLEPointSPtr_doAdd__SWIG_0(nativePtr, this, NLEPoint.getCPtr(value), value);
    }

    public NLEPoint getItem(int index) {
        return nativeGet(index);
    }

    public boolean addItem(NLEPoint value) {
        modCount++;
        nativeAdd(value);
        // Always true, as List.add requires when the list changed; the native add returns nothing
        // to check.
        return true;
    }

    public NLEPoint removeItem(int index) {
        modCount++;
        return nativeRemove(index);
    }

    public synchronized void release() {
        if (nativePtr != 0) {
            // Only the owning wrapper deletes the native vector
            if (this.ownsNative) {
                this.ownsNative = false;
                NLEEditorJniJNI.delete_VecNLEPointSPtr(nativePtr);
            }
            // Zeroing the handle whether or not this wrapper owned it turns later release calls
            // into no-ops.
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEPointSPtr_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLEPoint nativeSet(int index, NLEPoint value) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtr_doSet(nativePtr, this, index, NLEPoint.getCPtr(value), value);
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    private void nativeInsert(int index, NLEPoint value) {
        NLEEditorJniJNI.VecNLEPointSPtr_doAdd__SWIG_1(nativePtr, this, index, NLEPoint.getCPtr(value), value);
    }

    public NLEPoint setItem(int index, NLEPoint value) {
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLEPoint value) {
        modCount++;
        nativeInsert(index, value);
    }
}
