/*
 * Implements "!=" at priority 400 as the exact negation of the equality operator's two comparison
 * paths.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NotEqualsOperator extends Operator {
    @Override
    public String getSymbol() {
        return "!=";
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
                // E.g. 3.0 and "3" parse to the same double, which gives false.
                return Boolean.valueOf(Double.parseDouble(String.valueOf(obj)) != Double.parseDouble(String.valueOf(obj2)));
            }
            return Boolean.valueOf(!Intrinsics.areEqual((Object) String.valueOf(obj), (Object) String.valueOf(obj2)));
        } catch (Exception ignored) {
            // A side that will not parse, as in 1.0 against "x", drops to string comparison and
            // gives true.
            return Boolean.valueOf(!Intrinsics.areEqual((Object) String.valueOf(obj), (Object) String.valueOf(obj2)));
        }
    }
}
