/*
 * Deferred logging step for the last parse stage. It holds the expression and its postfix commands
 * and, when invoked, writes one line under the "Parse" tag through RuleEngineLogger that names the
 * class of each command.
 */
package com.bytedance.d.expr;

import com.bytedance.ruleengine.command.Expression;
import com.bytedance.ruleengine.log.RuleEngineLogger;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ParseCommandsLogger extends Lambda<Unit> implements Function0<Unit> {
    public final String expr;
    public final List<Expression> commands;

    public final void logCommands() {
        StringBuilder sb = new StringBuilder();
        sb.append("expr hash:");
        // Only the hash code of the expression is logged, not its text; the three stage loggers
        // log the same number, so their lines can be matched.
        sb.append(this.expr.hashCode());
        sb.append(" commands:");
        List<Expression> list = this.commands;
        // A null list prints as "null". Otherwise a limit of -1 prints every name with no "..."
        // cut, e.g. "commands:ValueExpression, FunctionExpression".
        sb.append(list == null ? null : CollectionsKt.joinToString(list, ", ", "", "", -1, "...", CommandNameMapper.INSTANCE));
        RuleEngineLogger.logError$default(RuleEngineLogger.INSTANCE, "Parse", sb.toString(), null, 0, 12, null);
    }

    @Override
    public Unit invoke() {
        logCommands();
        return Unit.INSTANCE;
    }

    public ParseCommandsLogger(String expr, List<Expression> list) {
        super(0);
        this.expr = expr;
        this.commands = list;
    }
}
