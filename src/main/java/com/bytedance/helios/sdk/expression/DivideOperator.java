/*
 * Implements "/" at priority 700 by dividing the operands' string forms parsed as doubles; a zero
 * divisor yields Infinity or NaN instead of throwing.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class DivideOperator extends Operator {
    @Override
    public String getSymbol() {
        return "/";
    }

    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return Double.valueOf(Double.parseDouble(String.valueOf(obj)) / Double.parseDouble(String.valueOf(obj2)));
    }
}
