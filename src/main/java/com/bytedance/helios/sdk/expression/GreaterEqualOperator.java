/*
 * Implements ">=" at priority 500 on the operands' string forms parsed as doubles; a non-numeric
 * or null operand throws NumberFormatException.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class GreaterEqualOperator extends Operator {
    @Override
    public String getSymbol() {
        return ">=";
    }

    @Override
    public int getPriority() {
        return 500;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return Boolean.valueOf(Double.parseDouble(String.valueOf(obj)) >= Double.parseDouble(String.valueOf(obj2)));
    }
}
