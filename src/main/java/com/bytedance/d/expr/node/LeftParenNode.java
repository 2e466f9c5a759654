/*
 * Opening parenthesis; when hasArgs is set, PostfixConverter opens an argument counter for it.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;

@Metadata
public final class LeftParenNode extends ExprNode {
    public boolean hasArgs;

    public LeftParenNode(String text, int priority) {
        super(text, priority);
    }
}
