/*
 * Implements "!" at priority 800, the highest value among these operators. It returns the negation
 * of BooleanConverter's reading of its operand.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class NotOperator extends Operator {
    @Override
    public String getSymbol() {
        return "!";
    }

    @Override
    public int getPriority() {
        return 800;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        // Unary: only the right operand is used
        return Boolean.valueOf(!BooleanConverter.INSTANCE.toBoolean(obj2));
    }
}
