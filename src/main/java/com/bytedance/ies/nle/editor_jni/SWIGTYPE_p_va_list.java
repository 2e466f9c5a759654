/*
 * Carries an opaque native va_list pointer with no ownership and no release; getCPtr turns a null
 * wrapper into a zero pointer.
 */
package com.bytedance.ies.nle.editor_jni;

public class SWIGTYPE_p_va_list {
    public transient long swigCPtr;

    public SWIGTYPE_p_va_list(long cPtr, boolean futureUse) {
        this.swigCPtr = cPtr;
    }

    public SWIGTYPE_p_va_list() {
        this.swigCPtr = 0;
    }

    public static long getCPtr(SWIGTYPE_p_va_list pointer) {
        return pointer == null ? 0 : pointer.swigCPtr;
    }
}
