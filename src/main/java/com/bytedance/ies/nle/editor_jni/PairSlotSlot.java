/*
 * Wraps a native pair of slot objects by raw pointer with no accessors; its lifetime follows the
 * ownership flag set at construction.
 */
package com.bytedance.ies.nle.editor_jni;

public class PairSlotSlot {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public PairSlotSlot(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NLEEditorJniJNI.delete_PairSlotSlot(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The no-argument form allocates a fresh native pair and always takes ownership of it.
     */
    public PairSlotSlot() {
        this(NLEEditorJniJNI.new_PairSlotSlot__SWIG_0(), true);
    }
}
