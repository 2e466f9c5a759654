/*
 * Represents ")" with priority 100, like "(". Its evaluate is inherited and returns null.
 */
package com.bytedance.helios.sdk.expression;

import kotlin.Metadata;

@Metadata
public final class RightParenToken extends Operator {
    @Override
    public String getSymbol() {
        return ")";
    }

    @Override
    public int getPriority() {
        return 100;
    }
}
