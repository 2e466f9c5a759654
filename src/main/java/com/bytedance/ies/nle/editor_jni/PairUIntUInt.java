/*
 * Wraps a native pair of unsigned ints by raw pointer, freeing it through NLEEditorJniJNI when
 * owned; no accessors are exposed.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairUIntUInt {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public PairUIntUInt(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_PairUIntUInt(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * Relies on delete() zeroing the pointer, so a finalizer run after an explicit delete does
     * nothing.
     */
    @Override
    public void finalize() {
        delete();
    }

    public PairUIntUInt() {
        this(NLEEditorJniJNI.new_PairUIntUInt__SWIG_0(), true);
    }
}
