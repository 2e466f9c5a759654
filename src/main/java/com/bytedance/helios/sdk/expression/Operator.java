package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

/** An operator token of the rule expression evaluator. */
@Metadata
public abstract class Operator {
    public abstract String getSymbol();

    public abstract int getPriority();

    /**
     * The parenthesis tokens keep this default and return null.
     */
    public Object evaluate(Object obj, Object obj2) {
        return null;
    }
}
