/*
 * Turns an ExprNode into the simple name of its runtime class, so an OperatorNode becomes
 * "OperatorNode"; ParseNodesLogger passes the shared INSTANCE when it logs node lists.
 */
package com.bytedance.d.expr;

import com.bytedance.d.expr.node.ExprNode;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NodeNameMapper extends Lambda<String> implements Function1<ExprNode, String> {
    public static final NodeNameMapper INSTANCE = new NodeNameMapper();

    public NodeNameMapper() {
        super(1);
    }

    public final String invoke(ExprNode it) {
        return it.getClass().getSimpleName();
    }
}
