package com.bytedance.ruleengine.command;

import com.bytedance.ruleengine.operator.Operator;

/** A call of a named operator over the argCount values of its argument list. */
public final class OperatorExpression extends Expression {
    public final Operator operator;
    public final int argCount;

    public OperatorExpression(Operator operator, int argCount) {
        this.operator = operator;
        this.argCount = argCount;
    }
}
