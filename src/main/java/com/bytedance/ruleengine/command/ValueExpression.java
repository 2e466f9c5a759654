package com.bytedance.ruleengine.command;

/** A constant (number or boolean). */
public final class ValueExpression extends Expression {
    public final Object value;

    public ValueExpression(Object value) {
        this.value = value;
    }
}
