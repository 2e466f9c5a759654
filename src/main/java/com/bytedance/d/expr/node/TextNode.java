/*
 * Holds string content, kept apart from the source text, which PostfixConverter emits as a
 * StringExpression.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;

@Metadata
public final class TextNode extends ExprNode {
    public String content;

    public TextNode(String content, String text, int priority) {
        super(text, priority);
        this.content = content;
    }
}
