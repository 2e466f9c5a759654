/*
 * Carries an operation's outcome as a ResultType fixed at construction, plus a throwable that can
 * be attached afterwards.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity;

import kotlin.Metadata;

@Metadata
public class BaseResult {
    public final ResultType type;
    /**
     * Mutable, unlike type, so a cause can be set after the result is built; it stays null until
     * then.
     */
    public Throwable throwable;

    public BaseResult(ResultType type2) {
        this.type = type2;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public String toString() {
        // Prints only the type and leaves the throwable out.
        return "BaseResult(type=" + this.type + ')';
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
