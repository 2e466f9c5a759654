package com.bytedance.ruleengine.command;

import com.bytedance.ruleengine.function.FunctionDef;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A call of an infix function over the argCount values before it. */
public final class FunctionExpression extends Expression {
    public final FunctionDef function;
    public final int argCount;

    public FunctionExpression(FunctionDef function, int argCount) {
        this.function = function;
        this.argCount = argCount;
    }

    /** Bit 2 of mask takes the function's own argument count. */
    public FunctionExpression(FunctionDef function, int argCount, int mask, DefaultConstructorMarker marker) {
        this(function, (mask & 2) != 0 ? function.argCount : argCount);
    }
}
