/*
 * Node for a FunctionDef. Its precedence() comes from the function's priority, not from the node's
 * own priority field, so PostfixConverter orders functions by their definitions.
 */
package com.bytedance.d.expr.node;

import com.bytedance.ruleengine.function.FunctionDef;

import kotlin.Metadata;

@Metadata
public final class FunctionNode extends ExprNode {
    public final FunctionDef function;

    @Override
    public int precedence() {
        return this.function.priority;
    }

    public FunctionNode(FunctionDef function, String text, int priority) {
        super(text, priority);
        this.function = function;
    }
}
