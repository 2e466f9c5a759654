package com.bytedance.bpea.core.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The outcome of a rule lookup: code 0 with its result, or an error code and message.
 */
public final class RuleResult<T> {
    public final int code;
    public final String message;
    public final T result;

    public RuleResult(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    /**
     * Bit 1 of mask leaves code at 0, bit 2 message at null, bit 4 result at null.
     */
    public RuleResult(int code, String message, T result, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : result);
    }
}
