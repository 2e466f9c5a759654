/*
 * Implements the "+" operator at priority 600: both operands' string forms are parsed as doubles
 * and added, so "2" and 3 give 5.0.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class AddOperator extends Operator {
    @Override
    public String getSymbol() {
        return "+";
    }

    @Override
    public int getPriority() {
        return 600;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return Double.valueOf(Double.parseDouble(String.valueOf(obj)) + Double.parseDouble(String.valueOf(obj2)));
    }
}
