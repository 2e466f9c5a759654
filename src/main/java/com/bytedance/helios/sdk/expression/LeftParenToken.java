/*
 * Represents "(" with priority 100, the lowest value here. It inherits evaluate, which returns
 * null.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class LeftParenToken extends Operator {
    @Override
    public String getSymbol() {
        return "(";
    }

    @Override
    public int getPriority() {
        return 100;
    }
}
