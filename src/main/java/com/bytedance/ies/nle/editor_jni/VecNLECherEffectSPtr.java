/*
 * Exposes a native vector of NLECherEffect elements as a java.util.List. Arguments go down as the
 * effect's native pointer plus the wrapper itself, and each pointer that comes back from get,
 * remove or set is wrapped in a new owning NLECherEffect, or becomes null when it is zero.
 * Structural edits bump modCount for AbstractList's fail-fast iterators. The vector itself is
 * released by delete() or the finalizer only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLECherEffectSPtr extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecNLECherEffectSPtr(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecNLECherEffectSPtr(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Read from the native vector on every call, so iteration through AbstractList queries it at
     * each step.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecNLECherEffectSPtr_doSize(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLECherEffectSPtr_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLECherEffectSPtr_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecNLECherEffectSPtr() {
        this(NLEEditorJniJNI.new_VecNLECherEffectSPtr__SWIG_0(), true);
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
     * The effect wrapper travels with its pointer, keeping it reachable for the length of the
     * native call.
     */
    private void addNative(NLECherEffect effect) {
        NLEEditorJniJNI.VecNLECherEffectSPtr_doAdd__SWIG_0(this.swigCPtr, this, NLECherEffect.getCPtr(effect), effect);
    }

    /**
     * Each call builds a fresh wrapper, so get(0) twice yields two distinct Java objects, both
     * created with ownership set to true.
     */
    public NLECherEffect getElement(int i) {
        return getNative(i);
    }

    /**
     * Anything other than an NLECherEffect fails the cast with ClassCastException before the
     * native vector is touched.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((NLECherEffect) obj);
    }

    private NLECherEffect removeNative(int i) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtr_doRemove(this.swigCPtr, this, i);
        // A zero pointer from the native side becomes null rather than a wrapper around nothing.
        return ptr == 0 ? null : new NLECherEffect(ptr, true);
    }

    private NLECherEffect getNative(int i) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtr_doGet(this.swigCPtr, this, i);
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
     * Leaves modCount unchanged because replacing an element is not structural; it returns an
     * owning wrapper for the pointer the native set reports, or null when that pointer is zero.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (NLECherEffect) obj);
    }

    private void insertNative(int i, NLECherEffect effect) {
        NLEEditorJniJNI.VecNLECherEffectSPtr_doAdd__SWIG_1(this.swigCPtr, this, i, NLECherEffect.getCPtr(effect), effect);
    }

    private NLECherEffect setNative(int i, NLECherEffect effect) {
        long ptr = NLEEditorJniJNI.VecNLECherEffectSPtr_doSet(this.swigCPtr, this, i, NLECherEffect.getCPtr(effect), effect);
        return ptr != 0 ? new NLECherEffect(ptr, true) : null;
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecNLECherEffectSPtr_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * Used by AbstractList, for example by subList(a, b).clear(); modCount rises first so
     * iterators opened earlier fail fast.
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
     * Index i is forwarded with no Java-side bounds check; modCount rises before the native
     * insert.
     */
    public void insertAt(int i, NLECherEffect effect) {
        this.modCount++;
        insertNative(i, effect);
    }
}
