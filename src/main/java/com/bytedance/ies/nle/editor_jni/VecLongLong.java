/*
 * Lets Java code treat a native vector of 64-bit integers as a java.util.List, with values
 * crossing as Java long in both directions. Each operation is a direct NLEEditorJniJNI call on the
 * stored pointer, so reads are never cached and always hit the native vector. The Object overrides
 * cast to Long and delegate to typed methods that box, unbox and maintain modCount for fail-fast
 * iteration. Release happens through delete() or the finalizer and only frees memory this wrapper
 * owns.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecLongLong extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecLongLong(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecLongLong(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Queried natively on every call; the AbstractList iterator depends on it for hasNext, so each
     * iteration step crosses into native code.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecLongLong_doSize(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecLongLong_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecLongLong_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecLongLong() {
        this(NLEEditorJniJNI.new_VecLongLong__SWIG_0(), true);
    }

    private long removeNative(int i) {
        return NLEEditorJniJNI.VecLongLong_doRemove(this.swigCPtr, this, i);
    }

    private long getNative(int i) {
        return NLEEditorJniJNI.VecLongLong_doGet(this.swigCPtr, this, i);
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
     * Only a Long is accepted; an Integer argument fails the cast with ClassCastException even
     * though its value would fit.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((Long) obj);
    }

    private void addNative(long value) {
        NLEEditorJniJNI.VecLongLong_doAdd__SWIG_0(this.swigCPtr, this, value);
    }

    public Long getElement(int i) {
        return Long.valueOf(getNative(i));
    }

    /**
     * modCount is raised before the native removal, so any iterator opened earlier fails on its
     * next step even if the removal itself fails.
     */
    public Long removeAt(int i) {
        this.modCount++;
        return Long.valueOf(removeNative(i));
    }

    public boolean addValue(Long l) {
        this.modCount++;
        addNative(l.longValue());
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        insertAt(i, (Long) obj);
    }

    /**
     * Does not touch modCount, since swapping a value leaves the structure unchanged for
     * iterators.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (Long) obj);
    }

    private void insertNative(int i, long value) {
        NLEEditorJniJNI.VecLongLong_doAdd__SWIG_1(this.swigCPtr, this, i, value);
    }

    private long setNative(int i, long value) {
        return NLEEditorJniJNI.VecLongLong_doSet(this.swigCPtr, this, i, value);
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecLongLong_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * Reached through AbstractList, for example subList(a, b).clear(); the index pair is forwarded
     * to the native side unchecked.
     */
    @Override
    public void removeRange(int i, int i2) {
        this.modCount++;
        removeRangeNative(i, i2);
    }

    public Long setAt(int i, Long l) {
        return Long.valueOf(setNative(i, l.longValue()));
    }

    /**
     * A null l throws NullPointerException on unboxing after modCount has already been raised.
     */
    public void insertAt(int i, Long l) {
        this.modCount++;
        insertNative(i, l.longValue());
    }
}
