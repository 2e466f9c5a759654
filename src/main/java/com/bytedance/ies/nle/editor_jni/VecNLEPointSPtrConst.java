/*
 * Gives raw-typed java.util.List access to a native vector of NLEPoint handles through the
 * VecNLEPointSPtrConst functions of NLEEditorJniJNI, each called with the vector handle and this
 * wrapper. Object arguments are cast to NLEPoint and then passed on both as a native pointer from
 * NLEPoint.getCPtr and as the Java object. get, remove and set wrap returned handles in new
 * NLEPoint objects, or yield null for zero. The ownsNative flag decides whether release, also run
 * by finalize, deletes the vector.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLEPointSPtrConst extends AbstractList implements RandomAccess {
    /**
     * Handle of the native vector; 0 once release has run.
     */
    public transient long nativePtr;
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        release();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLEPointSPtrConst_clear(nativePtr, this);
    }

    @Override
    public int size() {
        // Not cached: every call goes to native code.
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLEPointSPtrConst_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLEPointSPtrConst_isEmpty(nativePtr, this);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    private NLEPoint nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtrConst_doGet(nativePtr, this, index);
        // Zero maps to null; any other handle gets a new NLEPoint wrapper, so repeated gets return
        // distinct Java objects.
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    private NLEPoint nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtrConst_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    public VecNLEPointSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLEPointSPtrConst__SWIG_0(), true);
    }

    public VecNLEPointSPtrConst(long cPtr, boolean cMemoryOwn) {
        nativePtr = cPtr;
        ownsNative = cMemoryOwn;
    }

    @Override
    public boolean add(Object obj) {
        // Raw-typed parameter: a value of another type throws ClassCastException here, before the
        // native vector is touched.
        return addItem((NLEPoint)obj);
    }

    @Override
    public void add(int index, Object obj) {
        insertItem(index, (NLEPoint)obj);
    }

    @Override
    public Object set(int index, Object obj) {
        return setItem(index, (NLEPoint)obj);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLEPoint value) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doAdd__SWIG_0(nativePtr, this, NLEPoint.getCPtr(value), value);
    }

    public NLEPoint getItem(int index) {
        return nativeGet(index);
    }

    public boolean addItem(NLEPoint value) {
        modCount++;
        nativeAdd(value);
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
                NLEEditorJniJNI.delete_VecNLEPointSPtrConst(nativePtr);
            }
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLEPoint nativeSet(int index, NLEPoint value) {
        long cptr = NLEEditorJniJNI.VecNLEPointSPtrConst_doSet(nativePtr, this, index, NLEPoint.getCPtr(value), value);
        return (cptr == 0) ? null : new NLEPoint(cptr, true);
    }

    private void nativeInsert(int index, NLEPoint value) {
        NLEEditorJniJNI.VecNLEPointSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLEPoint.getCPtr(value), value);
    }

    public NLEPoint setItem(int index, NLEPoint value) {
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLEPoint value) {
        // Insertion counts as structural just like addItem, so open iterators fail fast
        // afterwards.
        modCount++;
        nativeInsert(index, value);
    }
}
