/*
 * Wraps an Operator whose argument count PostfixConverter supplies later. Its precedence() is
 * fixed at 1000, well above the base default of 10.
 */
package com.bytedance.d.expr.node;

import com.bytedance.ruleengine.operator.Operator;

import kotlin.Metadata;

@Metadata
public final class OperatorNode extends ExprNode {
    public final Operator operator;

    @Override
    public int precedence() {
        return 1000;
    }

    public OperatorNode(Operator op, String text, int priority) {
        super(text, priority);
        this.operator = op;
    }
}
