/*
 * Marks the separator between call arguments; PostfixConverter counts arguments with it and emits
 * nothing for it.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;

@Metadata
public final class ArgSeparatorNode extends ExprNode {
    public ArgSeparatorNode(String text, int priority) {
        super(text, priority);
    }
}
