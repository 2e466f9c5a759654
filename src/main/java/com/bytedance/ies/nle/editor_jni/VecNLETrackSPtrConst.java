/*
 * Exposes the native vector of NLETrack handles reached through NLEEditorJniJNI's Const calls as
 * an untyped java.util List. Each method forwards this object's native address and, where an
 * element is involved, the handle from NLETrack.getNativeHandle. Each element read back is a newly
 * built NLETrack wrapper. Ownership decides whether release, run directly or from finalize,
 * deletes the native vector.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecNLETrackSPtrConst extends AbstractList implements RandomAccess {
    /**
     * Address of the native vector; zero once released.
     */
    public transient long nativePointer;
    /**
     * Set by the no-argument constructor, so release deletes only vectors this object created or
     * was told it owns.
     */
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETrackSPtrConst_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETrackSPtrConst_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETrackSPtrConst_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    public VecNLETrackSPtrConst() {
        this(NLEEditorJniJNI.new_VecNLETrackSPtrConst__SWIG_0(), true);
    }

    /**
     * Clearing owned before the delete, under the lock, stops a second or concurrent call from
     * deleting the same native vector again.
     */
    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETrackSPtrConst(nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    @Override
    public Object get(int index) {
        return getTrack(index);
    }

    @Override
    public Object remove(int index) {
        return removeTrack(index);
    }

    private void addNative(NLETrack other) {
        NLEEditorJniJNI.VecNLETrackSPtrConst_doAdd__SWIG_0(this.nativePointer, this, NLETrack.getNativeHandle(other), other);
    }

    public NLETrack getTrack(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(Object obj) {
        // A non-NLETrack element throws ClassCastException here, before modCount or the native
        // vector change.
        return addTrack((NLETrack) obj);
    }

    private NLETrack removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETrackSPtrConst_doRemove(this.nativePointer, this, index);
        return point == 0 ? null : new NLETrack(point, true);
    }

    private NLETrack getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETrackSPtrConst_doGet(this.nativePointer, this, index);
        // Returns null for a zero address; otherwise each call wraps the address in a new owned
        // NLETrack.
        return point == 0 ? null : new NLETrack(point, true);
    }

    public NLETrack removeTrack(int value) {
        // Counted before the native removal so AbstractList iterators fail fast afterwards.
        modCount++;
        return removeNative(value);
    }

    public boolean addTrack(NLETrack NLETrack) {
        modCount++;
        addNative(NLETrack);
        return true;
    }

    /**
     * Adopts an existing native vector; pOwn tells release whether to delete it.
     */
    public VecNLETrackSPtrConst(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETrackSPtrConst_doRemoveRange(this.nativePointer, this, start, end);
    }

    @Override
    public void add(int index, Object element) {
        insertTrack(index, (NLETrack) element);
    }

    @Override
    public Object set(int index, Object element) {
        return setTrack(index, (NLETrack) element);
    }

    private void insertNative(int index, NLETrack other) {
        NLEEditorJniJNI.VecNLETrackSPtrConst_doAdd__SWIG_1(this.nativePointer, this, index, NLETrack.getNativeHandle(other), other);
    }

    /**
     * subList(0, 2).clear() reaches this method as removeRange(0, 2); the bounds go to the native
     * side as given.
     */
    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETrack setTrack(int index, NLETrack NLETrack) {
        return setNative(index, NLETrack);
    }

    private NLETrack setNative(int index, NLETrack other) {
        long point = NLEEditorJniJNI.VecNLETrackSPtrConst_doSet(this.nativePointer, this, index, NLETrack.getNativeHandle(other), other);
        return point == 0 ? null : new NLETrack(point, true);
    }

    public void insertTrack(int index, NLETrack NLETrack) {
        modCount++;
        insertNative(index, NLETrack);
    }
}
