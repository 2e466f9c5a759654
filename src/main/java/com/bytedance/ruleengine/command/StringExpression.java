package com.bytedance.ruleengine.command;

/** A text: a quoted string or a name resolved when the rule runs. */
public final class StringExpression extends Expression {
    public final String content;

    public StringExpression(String content) {
        this.content = content;
    }
}
