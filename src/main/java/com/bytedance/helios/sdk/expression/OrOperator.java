/*
 * Implements "||" at priority 200, below the 300 of "&&"; the right operand is converted only when
 * the left one converts to false.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class OrOperator extends Operator {
    @Override
    public String getSymbol() {
        return "||";
    }

    @Override
    public int getPriority() {
        return 200;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return BooleanConverter.INSTANCE.toBoolean(obj) || BooleanConverter.INSTANCE.toBoolean(obj2);
    }
}
