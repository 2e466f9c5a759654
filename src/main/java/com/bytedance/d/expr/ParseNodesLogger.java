/*
 * Deferred logging step for the node stage. It keeps the expression and its ExprNode list and,
 * when invoked, writes one "Parse" line through RuleEngineLogger with the hash of the expression
 * and the class name of each node.
 */
package com.bytedance.d.expr;

import com.bytedance.d.expr.node.ExprNode;
import com.bytedance.ruleengine.log.RuleEngineLogger;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ParseNodesLogger extends Lambda<Unit> implements Function0<Unit> {
    public final String expr;
    public final List<? extends ExprNode> nodes;

    public final void logNodes() {
        RuleEngineLogger logger = RuleEngineLogger.INSTANCE;
        // A limit of -1 means no truncation, so a list [ConstantNode, OperatorNode] logs
        // "expressNodes:ConstantNode, OperatorNode".
        RuleEngineLogger.logError$default(logger, "Parse", "expr hash:" + this.expr.hashCode() + " expressNodes:" + CollectionsKt.joinToString(this.nodes, ", ", "", "", -1, "...", NodeNameMapper.INSTANCE), null, 0, 12, null);
    }

    @Override
    public Unit invoke() {
        logNodes();
        return Unit.INSTANCE;
    }

    public ParseNodesLogger(String expr, List<? extends ExprNode> nodes) {
        super(0);
        this.expr = expr;
        this.nodes = nodes;
    }
}
