/*
 * Maps a rule-engine Expression to the simple name of its runtime class, so ParseCommandsLogger
 * can print a command list as names such as ValueExpression.
 */
package com.bytedance.d.expr;

import com.bytedance.ruleengine.command.Expression;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommandNameMapper extends Lambda<String> implements Function1<Expression, String> {
    public static final CommandNameMapper INSTANCE = new CommandNameMapper();

    public CommandNameMapper() {
        super(1);
    }

    public final String invoke(Expression it) {
        return it.getClass().getSimpleName();
    }
}
