/*
 * Closing parenthesis; PostfixConverter unwinds its stack back to the matching LeftParenNode when
 * it meets one.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;

@Metadata
public final class RightParenNode extends ExprNode {
    public RightParenNode(String text, int priority) {
        super(text, priority);
    }
}
