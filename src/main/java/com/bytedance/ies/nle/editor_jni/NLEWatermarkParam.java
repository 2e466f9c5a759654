/*
 * Holds a pointer to a native watermark-parameter object and frees it through NLEMediaJniJNI only
 * when this wrapper owns it.
 */
package com.bytedance.ies.nle.editor_jni;

public class NLEWatermarkParam {
    public transient boolean swigCMemOwn;
    public transient long swigCPtr;

    public NLEWatermarkParam(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                // Ownership is dropped before the native free, so a repeat call or the later
                // finalizer becomes a no-op.
                this.swigCMemOwn = false;
                NLEMediaJniJNI.delete_NLEWatermarkParam(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public NLEWatermarkParam() {
        this(NLEMediaJniJNI.new_NLEWatermarkParam(), true);
    }
}
