/*
 * Adapts a native vector of ints to java.util.List, with all state living on the native side
 * behind swigCPtr. Every List method ends in a static NLEEditorJniJNI call that also receives
 * this, keeping the wrapper reachable during the call. Object overrides cast to Integer and hand
 * off to the typed public methods, and the structural ones bump modCount so AbstractList iterators
 * fail fast. When owned, the native vector is freed by delete() or by the finalizer, whichever
 * runs first.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecInt extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecInt(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecInt(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Read from the native vector on each call; nothing is cached, so size() always reflects the
     * native contents.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecInt_doSize(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecInt_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecInt_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecInt() {
        this(NLEEditorJniJNI.new_VecInt__SWIG_0(), true);
    }

    private void addNative(int i) {
        NLEEditorJniJNI.VecInt_doAdd__SWIG_0(this.swigCPtr, this, i);
    }

    private int removeNative(int i) {
        return NLEEditorJniJNI.VecInt_doRemove(this.swigCPtr, this, i);
    }

    private int getNative(int i) {
        return NLEEditorJniJNI.VecInt_doGet(this.swigCPtr, this, i);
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
     * Casting to Integer means adding a Long or other Number fails with ClassCastException rather
     * than converting.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((Integer) obj);
    }

    public Integer getElement(int i) {
        return Integer.valueOf(getNative(i));
    }

    /**
     * Example: an iterator made when modCount is 3 sees 4 after this call and throws
     * ConcurrentModificationException on its next next().
     */
    public Integer removeAt(int i) {
        this.modCount++;
        return Integer.valueOf(removeNative(i));
    }

    public boolean addValue(Integer num) {
        this.modCount++;
        addNative(num.intValue());
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        insertAt(i, (Integer) obj);
    }

    /**
     * No modCount change: replacing a value keeps the element count and positions intact, so open
     * iterators stay valid.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (Integer) obj);
    }

    private void insertNative(int i, int i2) {
        NLEEditorJniJNI.VecInt_doAdd__SWIG_1(this.swigCPtr, this, i, i2);
    }

    private int setNative(int i, int i2) {
        return NLEEditorJniJNI.VecInt_doSet(this.swigCPtr, this, i, i2);
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecInt_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * Called by AbstractList when a sub-list view is cleared; the index pair is forwarded as
     * given, with no Java-side range check.
     */
    @Override
    public void removeRange(int i, int i2) {
        this.modCount++;
        removeRangeNative(i, i2);
    }

    public Integer setAt(int i, Integer num) {
        return Integer.valueOf(setNative(i, num.intValue()));
    }

    /**
     * Unboxing happens before the native call, so a null num throws NullPointerException and the
     * vector is untouched.
     */
    public void insertAt(int i, Integer num) {
        this.modCount++;
        insertNative(i, num.intValue());
    }
}
