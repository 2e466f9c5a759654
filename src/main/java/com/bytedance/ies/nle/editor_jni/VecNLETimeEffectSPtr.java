/*
 * Exposes a native vector of NLETimeEffect handles as a java.util List, so ordinary list code and
 * iteration act on the native storage directly. The object keeps only a native address and an
 * ownership flag, and every size query, read and write goes through an NLEEditorJniJNI call with
 * that address. Reads return a fresh wrapper around the address the native side hands back.
 * Structural changes bump AbstractList's modCount so that its iterators can detect them.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETimeEffectSPtr extends AbstractList implements RandomAccess {
    /**
     * Address of the native vector, handed to every native call; zero after release.
     */
    public transient long nativePointer;
    /**
     * When true, release deletes the native vector; the no-argument constructor sets it.
     */
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETimeEffectSPtr_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETimeEffectSPtr_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETimeEffectSPtr_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    public VecNLETimeEffectSPtr() {
        this(NLEEditorJniJNI.new_VecNLETimeEffectSPtr__SWIG_0(), true);
    }

    /**
     * Synchronized so concurrent calls cannot both delete; owned is cleared before the delete, so
     * a second call finds a zero address and does nothing.
     */
    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETimeEffectSPtr(nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    @Override
    public Object get(int index) {
        return getEffect(index);
    }

    @Override
    public Object remove(int index) {
        return removeEffect(index);
    }

    private void addNative(NLETimeEffect other) {
        NLEEditorJniJNI.VecNLETimeEffectSPtr_doAdd__SWIG_0(this.nativePointer, this, NLETimeEffect.getNativeHandle(other), other);
    }

    public NLETimeEffect getEffect(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(Object obj) {
        return addEffect((NLETimeEffect) obj);
    }

    private NLETimeEffect removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtr_doRemove(this.nativePointer, this, index);
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    private NLETimeEffect getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtr_doGet(this.nativePointer, this, index);
        // A zero address maps to null; otherwise each call builds a new owned wrapper, so two gets
        // of one index return distinct objects.
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    public NLETimeEffect removeEffect(int value) {
        // Bumped before the native call, so a live iterator over this list fails fast on its next
        // step.
        modCount++;
        return removeNative(value);
    }

    public boolean addEffect(NLETimeEffect NLETimeEffect) {
        modCount++;
        addNative(NLETimeEffect);
        return true;
    }

    /**
     * Wraps a native vector made elsewhere; with pOwn false, release only zeroes the address and
     * leaves deletion to the owner.
     */
    public VecNLETimeEffectSPtr(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETimeEffectSPtr_doRemoveRange(this.nativePointer, this, start, end);
    }

    @Override
    public void add(int index, Object element) {
        insertEffect(index, (NLETimeEffect) element);
    }

    @Override
    public Object set(int index, Object element) {
        return setEffect(index, (NLETimeEffect) element);
    }

    private void insertNative(int index, NLETimeEffect other) {
        NLEEditorJniJNI.VecNLETimeEffectSPtr_doAdd__SWIG_1(this.nativePointer, this, index, NLETimeEffect.getNativeHandle(other), other);
    }

    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETimeEffect setEffect(int index, NLETimeEffect NLETimeEffect) {
        return setNative(index, NLETimeEffect);
    }

    private NLETimeEffect setNative(int index, NLETimeEffect other) {
        long point = NLEEditorJniJNI.VecNLETimeEffectSPtr_doSet(this.nativePointer, this, index, NLETimeEffect.getNativeHandle(other), other);
        return point == 0 ? null : new NLETimeEffect(point, true);
    }

    public void insertEffect(int index, NLETimeEffect NLETimeEffect) {
        modCount++;
        insertNative(index, NLETimeEffect);
    }
}
