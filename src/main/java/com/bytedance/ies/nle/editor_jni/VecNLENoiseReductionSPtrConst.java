/*
 * Wraps a second native vector type holding NLENoiseReduction handles as a java.util.List. Its
 * methods mirror VecNLENoiseReductionSPtr but call the NLEEditorJniJNI functions prefixed
 * VecNLENoiseReductionSPtrConst, each time passing the vector handle and this wrapper. Reads,
 * removals and replacements return new NLENoiseReduction wrappers, or null for a zero handle. add,
 * insert, remove and removeRange count as structural changes in modCount, while set does not.
 * Native memory is freed by release, which finalize also calls.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLENoiseReductionSPtrConst extends AbstractList implements RandomAccess {
    public transient long nativePtr;
    /**
     * Decides whether release deletes the native vector; the two-argument constructor sets it from
     * cMemoryOwn, and the no-argument one sets it to true.
     */
    public transient boolean ownsNative;

    @Override
    public void finalize() {
        // Runs release when the garbage collector finalizes this wrapper; because release is
        // synchronized, this cannot interleave with an explicit call on another thread.
        release();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_clear(nativePtr, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doSize(nativePtr, this);
    }

    @Override
    public boolean isEmpty() {
        // Answered by native code directly rather than by testing size() == 0.
        return NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_isEmpty(nativePtr, this);
    }

    @Override
    public Object get(int index) {
        return getItem(index);
    }

    private NLENoiseReduction nativeGet(int index) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doGet(nativePtr, this, index);
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    @Override
    public Object remove(int index) {
        return removeItem(index);
    }

    private NLENoiseReduction nativeRemove(int index) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doRemove(nativePtr, this, index);
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    public VecNLENoiseReductionSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLENoiseReductionSPtrConst__SWIG_0(), true);
    }

    public VecNLENoiseReductionSPtrConst(long cPtr, boolean cMemoryOwn) {
        nativePtr = cPtr;
        ownsNative = cMemoryOwn;
    }

    @Override
    public boolean add(Object obj) {
        return addItem((NLENoiseReduction)obj);
    }

    @Override
    public void add(int index, Object obj) {
        insertItem(index, (NLENoiseReduction)obj);
    }

    @Override
    public Object set(int index, Object obj) {
        // Replacement is not structural, so setItem leaves modCount unchanged; the old element
        // comes back wrapped, or as null for a zero handle.
        return setItem(index, (NLENoiseReduction)obj);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        modCount++;
        nativeRemoveRange(fromIndex, toIndex);
    }

    private void nativeAdd(NLENoiseReduction value) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doAdd__SWIG_0(nativePtr, this, NLENoiseReduction.getCPtr(value), value);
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
        if (nativePtr != 0) {
            // Only the owning wrapper deletes the native vector
            if (this.ownsNative) {
                // Clearing the flag before the delete call means this wrapper can never issue a
                // second delete, even if nativePtr were still nonzero.
                this.ownsNative = false;
                NLEEditorJniJNI.delete_VecNLENoiseReductionSPtrConst(nativePtr);
            }
            nativePtr = 0;
        }
    }

    private void nativeRemoveRange(int fromIndex, int toIndex) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doRemoveRange(nativePtr, this, fromIndex, toIndex);
    }

    private NLENoiseReduction nativeSet(int index, NLENoiseReduction value) {
        long cptr = NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doSet(nativePtr, this, index, NLENoiseReduction.getCPtr(value), value);
        return (cptr == 0) ? null : new NLENoiseReduction(cptr, true);
    }

    private void nativeInsert(int index, NLENoiseReduction value) {
        NLEEditorJniJNI.VecNLENoiseReductionSPtrConst_doAdd__SWIG_1(nativePtr, this, index, NLENoiseReduction.getCPtr(value), value);
    }

    public NLENoiseReduction setItem(int index, NLENoiseReduction value) {
        return nativeSet(index, value);
    }

    public void insertItem(int index, NLENoiseReduction value) {
        modCount++;
        nativeInsert(index, value);
    }
}
