/*
 * Turns a rule expression string into a postfix list of Expression commands in three stages.
 * WordSplitter cuts the text into RuleToken words, then maps those words to ExprNode objects using
 * the function and operator tables. PostfixConverter then reorders the nodes into postfix order.
 * The tables and helpers belong to the instance and are reused by every parse call.
 */
package com.bytedance.d.expr;

import com.bytedance.ruleengine.ParseHooks;
import com.bytedance.ruleengine.ParseListener;
import com.bytedance.ruleengine.command.Expression;
import com.bytedance.ruleengine.exception.ParseException;
import com.bytedance.d.expr.node.ExprNode;
import com.bytedance.d.expr.postfix.PostfixConverter;
import com.bytedance.ruleengine.token.RuleToken;
import com.bytedance.ruleengine.token.WordSplitter;
import com.bytedance.ruleengine.function.FunctionTable;
import com.bytedance.ruleengine.operator.Operator;
import com.bytedance.ruleengine.operator.OperatorTable;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ExpressionParser {
    public final WordSplitter wordSplitter = new WordSplitter();
    public final FunctionTable functions = new FunctionTable();
    public final OperatorTable operators = new OperatorTable();
    public final PostfixConverter converter = new PostfixConverter();

    /**
     * Adds op to the table that toNodes reads during parse, so it affects only parses started
     * after this call.
     */
    public final void addOperator(Operator op) {
        this.operators.add(op);
    }

    public final List<Expression> parse(String expr) throws ParseException {
        RuleToken[] words = this.wordSplitter.split(expr);
        ParseWordsLogger wordsLogger = new ParseWordsLogger(expr, words);
        // Before logging each stage, parse checks ParseHooks again and runs that stage's logger
        // only if a listener is set; the listener object itself is only tested for null here.
        ParseListener wordsListener = ParseHooks.INSTANCE.getListener();
        if (wordsListener != null) {
            wordsLogger.invoke();
        }
        List<ExprNode> nodes = this.wordSplitter.toNodes(words, this.functions, this.operators);
        ParseNodesLogger nodesLogger = new ParseNodesLogger(expr, nodes);
        ParseListener nodesListener = ParseHooks.INSTANCE.getListener();
        if (nodesListener != null) {
            nodesLogger.invoke();
        }
        // A ParseException from the converter leaves parse before the commands logger is built.
        List<Expression> postfix = this.converter.toPostfix(nodes);
        ParseCommandsLogger commandsLogger = new ParseCommandsLogger(expr, postfix);
        ParseListener commandsListener = ParseHooks.INSTANCE.getListener();
        if (commandsListener != null) {
            commandsLogger.invoke();
        }
        return postfix;
    }
}
