/*
 * Unchecked exception carrying a message, a string code and a separate Throwable t; the message
 * goes to RuntimeException, but t is kept only in its field and is not set as the superclass
 * cause.
 */
package com.bytedance.wave.core;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NodeException extends RuntimeException {
    public final String code;
    public final String msg;
    public final Throwable t;

    public final String getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Throwable getT() {
        return this.t;
    }

    public NodeException(String msg, String code, Throwable t) {
        super(msg);
        this.msg = msg;
        this.code = code;
        this.t = t;
    }

    /**
     * If the mask i has bit 4 set, t is replaced by null; for example, i = 4 drops t, while i = 3
     * keeps it.
     */
    public NodeException(String msg, String code, Throwable t, int i, DefaultConstructorMarker marker) {
        this(msg, code, (i & 4) != 0 ? null : t);
    }
}
