/*
 * Carries a literal value of type T, which PostfixConverter wraps unchanged in a ValueExpression.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;

@Metadata
public final class ConstantNode<T> extends ExprNode {
    public final T value;

    public ConstantNode(T value, String text, int priority) {
        super(text, priority);
        this.value = value;
    }
}
