/*
 * Holds a native pair of points by raw pointer, either owned or borrowed; it offers no accessors,
 * only allocation and release.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairNLEPoint2NLEPoint {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public PairNLEPoint2NLEPoint(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // A borrowed pointer (cMemoryOwn false) is only detached here by zeroing, never passed
            // to the native free.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_PairNLEPoint2NLEPoint(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public PairNLEPoint2NLEPoint() {
        this(NLEEditorJniJNI.new_PairNLEPoint2NLEPoint__SWIG_0(), true);
    }
}
