/*
 * Base of the parse nodes: it keeps the source text and a priority. It also reports precedence(),
 * which PostfixConverter uses for ordering; the value is 10 unless a subclass overrides it.
 */
package com.bytedance.d.expr.node;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ExprNode {
    public final String text;
    public final int priority;

    public int precedence() {
        return 10;
    }

    public ExprNode() {
        this(null, 0, 3, null);
    }

    public ExprNode(String text, int priority, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument constructor: mask bit 1 replaces text with null and bit 2
        // replaces priority with 0, so mask 3 gives (null, 0).
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? 0 : priority);
    }

    public ExprNode(String text, int priority) {
        this.text = text;
        this.priority = priority;
    }
}
