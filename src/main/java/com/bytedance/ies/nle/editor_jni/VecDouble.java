/*
 * Presents a native vector of doubles as a java.util.List: every read, write and size query goes
 * straight to NLEEditorJniJNI with the stored pointer, and nothing is cached on the Java side. The
 * typed methods (getElement, addValue, insertAt, setAt, removeAt) do the boxing, while the Object
 * overrides only cast and forward to them. Structural changes bump modCount so AbstractList
 * iterators can detect them, and the native vector is freed by delete() or the finalizer when
 * owned.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecDouble extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecDouble(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecDouble(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The size is fetched from the native vector on every call; the AbstractList iterator calls
     * size() and get(i) at each step.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecDouble_doSize(this.swigCPtr, this);
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecDouble_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecDouble_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecDouble() {
        this(NLEEditorJniJNI.new_VecDouble__SWIG_0(), true);
    }

    private void addNative(double d) {
        NLEEditorJniJNI.VecDouble_doAdd__SWIG_0(this.swigCPtr, this, d);
    }

    private double removeNative(int i) {
        return NLEEditorJniJNI.VecDouble_doRemove(this.swigCPtr, this, i);
    }

    private double getNative(int i) {
        return NLEEditorJniJNI.VecDouble_doGet(this.swigCPtr, this, i);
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
     * A non-Double argument throws ClassCastException here, and null throws NullPointerException
     * when addValue unboxes it.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((Double) obj);
    }

    public Double getElement(int i) {
        return Double.valueOf(getNative(i));
    }

    /**
     * No bounds check on the Java side: index i reaches the native remove unchanged.
     */
    public Double removeAt(int i) {
        this.modCount++;
        return Double.valueOf(removeNative(i));
    }

    public boolean addValue(Double d) {
        this.modCount++;
        addNative(d.doubleValue());
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        insertAt(i, (Double) obj);
    }

    /**
     * set leaves modCount alone because replacing an element is not a structural change, so open
     * iterators keep working.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (Double) obj);
    }

    private void insertNative(int i, double d) {
        NLEEditorJniJNI.VecDouble_doAdd__SWIG_1(this.swigCPtr, this, i, d);
    }

    private double setNative(int i, double d) {
        return NLEEditorJniJNI.VecDouble_doSet(this.swigCPtr, this, i, d);
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecDouble_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * Reached through AbstractList, for example subList(a, b).clear(); modCount is bumped before
     * the native call so iterators opened earlier fail fast.
     */
    @Override
    public void removeRange(int i, int i2) {
        this.modCount++;
        removeRangeNative(i, i2);
    }

    public Double setAt(int i, Double d) {
        return Double.valueOf(setNative(i, d.doubleValue()));
    }

    public void insertAt(int i, Double d) {
        this.modCount++;
        insertNative(i, d.doubleValue());
    }
}
