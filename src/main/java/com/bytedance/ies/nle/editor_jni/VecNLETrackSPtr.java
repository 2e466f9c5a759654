/*
 * Gives a native vector of NLETrack handles a typed List<NLETrack> face, so tracks can be read,
 * added, inserted, replaced and removed with standard list calls. Each operation forwards the
 * stored native address, plus the track's handle from NLETrack.getNativeHandle, to
 * NLEEditorJniJNI. Tracks read back are new NLETrack wrappers built from returned addresses.
 * Structural edits raise modCount for AbstractList's fail-fast iterators.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Typed on NLETrack, so get, set and remove return tracks directly and add takes one without a
 * cast.
 */
public class VecNLETrackSPtr extends AbstractList<NLETrack> implements RandomAccess {
    /**
     * Native vector address, passed to every call and zeroed by release.
     */
    public transient long nativePointer;
    public transient boolean owned = false;

    @Override
    public void finalize() {
        release();
    }

    private int nativeSize() {
        return NLEEditorJniJNI.VecNLETrackSPtr_doSize(this.nativePointer, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecNLETrackSPtr_clear(this.nativePointer, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecNLETrackSPtr_isEmpty(this.nativePointer, this);
    }

    @Override
    public int size() {
        return nativeSize();
    }

    public VecNLETrackSPtr() {
        this(NLEEditorJniJNI.new_VecNLETrackSPtr__SWIG_0(), true);
    }

    /**
     * Synchronized and flag-first, so the native vector is deleted at most once; a non-owning
     * wrapper only forgets the address.
     */
    public synchronized void release() {
        if (this.nativePointer != 0) {
            if (owned) {
                owned = false;
                NLEEditorJniJNI.delete_VecNLETrackSPtr(nativePointer);
            }
            this.nativePointer = 0;
        }
    }

    @Override
    public NLETrack get(int index) {
        return getTrack(index);
    }

    @Override
    public NLETrack remove(int index) {
        return removeTrack(index);
    }

    private void addNative(NLETrack other) {
        NLEEditorJniJNI.VecNLETrackSPtr_doAdd__SWIG_0(this.nativePointer, this, NLETrack.getNativeHandle(other), other);
    }

    public NLETrack getTrack(int index) {
        return getNative(index);
    }

    @Override
    public boolean add(NLETrack obj) {
        return addTrack(obj);
    }

    private NLETrack removeNative(int index) {
        long point = NLEEditorJniJNI.VecNLETrackSPtr_doRemove(this.nativePointer, this, index);
        // The removed track's address comes back wrapped as owned, or as null when the native side
        // returns zero.
        return point == 0 ? null : new NLETrack(point, true);
    }

    private NLETrack getNative(int index) {
        long point = NLEEditorJniJNI.VecNLETrackSPtr_doGet(this.nativePointer, this, index);
        return point == 0 ? null : new NLETrack(point, true);
    }

    public NLETrack removeTrack(int value) {
        // Raised before the native removal so an open iterator fails on its next step.
        modCount++;
        return removeNative(value);
    }

    public boolean addTrack(NLETrack NLETrack) {
        modCount++;
        addNative(NLETrack);
        return true;
    }

    /**
     * Wraps a native vector created elsewhere; pOwn false leaves its deletion to its owner.
     */
    public VecNLETrackSPtr(long nativeObj, boolean pOwn) {
        this.owned = pOwn;
        this.nativePointer = nativeObj;
    }

    private void removeRangeNative(int start, int end) {
        NLEEditorJniJNI.VecNLETrackSPtr_doRemoveRange(this.nativePointer, this, start, end);
    }

    @Override
    public void add(int index, NLETrack element) {
        insertTrack(index, element);
    }

    @Override
    public NLETrack set(int index, NLETrack element) {
        return setTrack(index, element);
    }

    private void insertNative(int index, NLETrack other) {
        NLEEditorJniJNI.VecNLETrackSPtr_doAdd__SWIG_1(this.nativePointer, this, index, NLETrack.getNativeHandle(other), other);
    }

    @Override
    public void removeRange(int start, int end) {
        modCount++;
        removeRangeNative(start, end);
    }

    public NLETrack setTrack(int index, NLETrack NLETrack) {
        return setNative(index, NLETrack);
    }

    private NLETrack setNative(int index, NLETrack other) {
        long point = NLEEditorJniJNI.VecNLETrackSPtr_doSet(this.nativePointer, this, index, NLETrack.getNativeHandle(other), other);
        return point == 0 ? null : new NLETrack(point, true);
    }

    public void insertTrack(int index, NLETrack NLETrack) {
        modCount++;
        insertNative(index, NLETrack);
    }
}
