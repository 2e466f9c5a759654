/*
 * Wraps a native pair of ints: the getters read each half through NLEEditorJniJNI, and delete() or
 * the finalizer frees the pair when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairIntInt {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public PairIntInt(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_PairIntInt(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Passing this along with the pointer keeps the wrapper reachable during the native read, so
     * its finalizer cannot free the pair mid-call.
     */
    public int getFirst() {
        return NLEEditorJniJNI.PairIntInt_first_get(this.swigCPtr, this);
    }

    public int getSecond() {
        return NLEEditorJniJNI.PairIntInt_second_get(this.swigCPtr, this);
    }

    public PairIntInt() {
        this(NLEEditorJniJNI.new_PairIntInt__SWIG_0(), true);
    }
}
