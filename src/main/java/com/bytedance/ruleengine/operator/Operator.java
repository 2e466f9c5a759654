package com.bytedance.ruleengine.operator;

/**
 * A named operator called with an argument list, as in name(a, b); the host adds its own to the
 * parser.
 */
public abstract class Operator {
    public abstract String symbol();

    /** Runs the operator over its evaluated arguments. */
    public abstract Object execute(Object[] args);
}
