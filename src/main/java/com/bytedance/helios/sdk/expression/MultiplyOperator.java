/*
 * Implements "*" at priority 700 by multiplying the operands' string forms parsed as doubles, so
 * "3" times 2 returns 6.0.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class MultiplyOperator extends Operator {
    @Override
    public String getSymbol() {
        return "*";
    }

    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return Double.valueOf(Double.parseDouble(String.valueOf(obj)) * Double.parseDouble(String.valueOf(obj2)));
    }
}
