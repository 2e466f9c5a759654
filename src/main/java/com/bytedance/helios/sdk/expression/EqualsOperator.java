/*
 * Implements "==" at priority 400 and returns a Boolean.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class EqualsOperator extends Operator {
    @Override
    public String getSymbol() {
        return "==";
    }

    @Override
    public int getPriority() {
        return 400;
    }

    @Override
    public Object evaluate(Object obj, Object obj2) {
        try {
            // Compare numerically when either side is a double, otherwise by string value
            if ((obj instanceof Double) || (obj2 instanceof Double)) {
                // E.g. 1.0 and "1" both parse to 1.0 and compare equal; if a side fails to parse,
                // the catch falls back to string equality.
                return Boolean.valueOf(Double.parseDouble(String.valueOf(obj)) == Double.parseDouble(String.valueOf(obj2)));
            }
            return Intrinsics.areEqual((Object) String.valueOf(obj), (Object) String.valueOf(obj2));
        } catch (Exception ignored) {
            // E.g. 2.0 against "abc" compares "2.0" with "abc" and gives false.
            return Intrinsics.areEqual((Object) String.valueOf(obj), (Object) String.valueOf(obj2));
        }
    }
}
