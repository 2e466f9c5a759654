/*
 * Exposes a native vector of floats through the java.util.List interface, forwarding every
 * operation to NLEEditorJniJNI with the stored pointer and caching nothing locally. Object-typed
 * List overrides cast to Float and delegate to the typed public methods, which box or unbox and
 * call private native helpers. Adds, inserts, removals and range removals increment modCount for
 * AbstractList's fail-fast iterators. The native vector is released by delete() or the finalizer,
 * but only when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

import java.util.AbstractList;
import java.util.RandomAccess;

public class VecFloat extends AbstractList implements RandomAccess {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public VecFloat(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_VecFloat(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public void clear() {
        NLEEditorJniJNI.VecFloat_clear(this.swigCPtr, this);
    }

    @Override
    public boolean isEmpty() {
        return NLEEditorJniJNI.VecFloat_isEmpty(this.swigCPtr, this);
    }

    @Override
    public int size() {
        return getSize();
    }

    public VecFloat() {
        this(NLEEditorJniJNI.new_VecFloat__SWIG_0(), true);
    }

    /**
     * Asked of the native side every time, so a size change made elsewhere on the same native
     * vector shows up immediately.
     */
    private int getSize() {
        return NLEEditorJniJNI.VecFloat_doSize(this.swigCPtr, this);
    }

    private void addNative(float f) {
        NLEEditorJniJNI.VecFloat_doAdd__SWIG_0(this.swigCPtr, this, f);
    }

    private float removeNative(int i) {
        return NLEEditorJniJNI.VecFloat_doRemove(this.swigCPtr, this, i);
    }

    private float getNative(int i) {
        return NLEEditorJniJNI.VecFloat_doGet(this.swigCPtr, this, i);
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
     * The cast rejects anything but Float with ClassCastException; a null reaches addValue and
     * fails on floatValue() with NullPointerException.
     */
    @Override
    public boolean add(Object obj) {
        return addValue((Float) obj);
    }

    public Float getElement(int i) {
        return Float.valueOf(getNative(i));
    }

    /**
     * The returned Float is boxed from whatever value the native remove reports; index i is not
     * checked here.
     */
    public Float removeAt(int i) {
        this.modCount++;
        return Float.valueOf(removeNative(i));
    }

    public boolean addValue(Float f) {
        this.modCount++;
        addNative(f.floatValue());
        return true;
    }

    @Override
    public void add(int i, Object obj) {
        insertAt(i, (Float) obj);
    }

    /**
     * Not a structural change, so modCount stays the same and iteration can continue after a set.
     */
    @Override
    public Object set(int i, Object obj) {
        return setAt(i, (Float) obj);
    }

    private void insertNative(int i, float f) {
        NLEEditorJniJNI.VecFloat_doAdd__SWIG_1(this.swigCPtr, this, i, f);
    }

    private float setNative(int i, float f) {
        return NLEEditorJniJNI.VecFloat_doSet(this.swigCPtr, this, i, f);
    }

    private void removeRangeNative(int i, int i2) {
        NLEEditorJniJNI.VecFloat_doRemoveRange(this.swigCPtr, this, i, i2);
    }

    /**
     * modCount is incremented first so an iterator created before this call throws
     * ConcurrentModificationException on its next step.
     */
    @Override
    public void removeRange(int i, int i2) {
        this.modCount++;
        removeRangeNative(i, i2);
    }

    public Float setAt(int i, Float f) {
        return Float.valueOf(setNative(i, f.floatValue()));
    }

    /**
     * Index i goes to the native insert unchecked; unboxing a null f throws before any native call
     * is made.
     */
    public void insertAt(int i, Float f) {
        this.modCount++;
        insertNative(i, f.floatValue());
    }
}
