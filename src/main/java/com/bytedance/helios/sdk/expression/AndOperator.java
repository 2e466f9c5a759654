/*
 * Implements "&&" at priority 300: each operand goes through BooleanConverter, and the right one
 * is converted only when the left one converts to true.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class AndOperator extends Operator {
    @Override
    public String getSymbol() {
        return "&&";
    }

    @Override
    public int getPriority() {
        return 300;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return BooleanConverter.INSTANCE.toBoolean(obj) && BooleanConverter.INSTANCE.toBoolean(obj2);
    }
}
