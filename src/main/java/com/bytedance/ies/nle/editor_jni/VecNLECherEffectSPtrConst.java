/*
 * Adapts a native vector of NLECherEffect elements to java.util.List, with the same shape as the
 * non-Const vector but its own set of NLEEditorJniJNI functions. Elements go down as the effect's
 * pointer plus its wrapper, and each non-zero pointer returned by get, remove or set comes back in
 * a newly built NLECherEffect that owns it, while a zero pointer comes back as null. Add, insert,
 * remove and range removal bump modCount so AbstractList iterators fail fast. The native vector is
 * freed by delete() or the finalizer when owned.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLECherEffectSPtrConst extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecNLECherEffectSPtrConst(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLECherEffectSPtrConst(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Not cached: each size() call asks the native vector, so the AbstractList iterator's hasNext
     * crosses into native code every time.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecNLECherEffectSPtrConst_doSize(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLECherEffectSPtrConst_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLECherEffectSPtrConst_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecNLECherEffectSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLECherEffectSPtrConst__SWIG_0(), true);
    }

    @Override
    public Object get(int i) {
        return getElement(i);
    }

    @Override
    public Object remove(int i) {
        return removeAt(i);
    }

    /**
     * The effect wrapper is passed along with its pointer so it stays reachable while the native
     * add runs.
     */
    private void addNative(NLECherEffect effect) {
        NLEEditorJniJNI.VecNLECherEffectSPtrConst_doAdd__SWIG_0(this.swigCPtr, this, NLECherEffect.getCPtr(effect), effect);
    }

    /**
     * Returns a new wrapper object on every call, so two reads of the same index never give the
     * same Java instance.
     */
    public NLECherEffect getElement(int i) {
        return getNative(i);
    }

    /**
     * The cast throws ClassCastException for any other element type, so nothing reaches the native
     * vector.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((NLECherEffect) obj);
    }

    private NLECherEffect removeNative(int i) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doRemove(this.swigCPtr, this, i);
        // A zero pointer maps to null; any other pointer gets a wrapper constructed with ownership
        // set to true.
        return ptr == 0 ? null : new NLECherEffect(ptr, true);
    }

    private NLECherEffect getNative(int i) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doGet(this.swigCPtr, this, i);
        return ptr == 0 ? null : new NLECherEffect(ptr, true);
    }

    public NLECherEffect removeAt(int i) {
        this.modCount++;
        return removeNative(i);
    }

    public boolean addValue(NLECherEffect effect) {
        this.modCount++;
        addNative(effect);
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        insertAt(i, (NLECherEffect) obj);
    }

    /**
     * No modCount change: a replacement keeps the size and order, so running iterators are not
     * invalidated.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (NLECherEffect) obj);
    }

    private void insertNative(int i, NLECherEffect effect) {
        NLEEditorJniJNI.VecNLECherEffectSPtrConst_doAdd__SWIG_1(this.swigCPtr, this, i, NLECherEffect.getCPtr(effect), effect);
    }

    private NLECherEffect setNative(int i, NLECherEffect effect) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtrConst_doSet(this.swigCPtr, this, i, NLECherEffect.getCPtr(effect), effect);
        // Returns an owning wrapper around the pointer the native set hands back, or null when
        // that pointer is zero.
        return ptr != 0 ? new NLECherEffect(ptr, true) : null;
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecNLECherEffectSPtrConst_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * Reached from AbstractList, for example subList(a, b).clear(); both indexes go to the native
     * side unchecked.
     */
    @Override
    public void removeRange(int i, int i2) {
        this.modCount++;
        removeRangeNative(i, i2);
    }

    public NLECherEffect setAt(int i, NLECherEffect effect) {
        return setNative(i, effect);
    }

    /**
     * modCount is raised before the native insert, so an iterator opened earlier fails on its next
     * step.
     */
    public void insertAt(int i, NLECherEffect effect) {
        this.modCount++;
        insertNative(i, effect);
    }
}
