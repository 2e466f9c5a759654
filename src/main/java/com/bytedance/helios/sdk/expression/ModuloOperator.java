/*
 * Implements "%" at priority 700 with long parsing, so "7" % 3 gives 1, while "7.5" throws
 * NumberFormatException and a zero divisor throws ArithmeticException.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class ModuloOperator extends Operator {
    @Override
    public String getSymbol() {
        return "%";
    }

    @Override
    public int getPriority() {
        return 700;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        return Long.valueOf(Long.parseLong(String.valueOf(obj)) % Long.parseLong(String.valueOf(obj2)));
    }
}
