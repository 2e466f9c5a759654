/*
 * Reorders a flat list of parse nodes into postfix commands using a node stack. Values and strings
 * go straight to the output. Functions wait on the stack until an entry of equal or lower
 * precedence, a separator or a closing parenthesis pushes them out. An operator written with a
 * parenthesized argument list is emitted after its arguments, together with the count kept on a
 * second stack.
 */
package com.bytedance.d.expr.postfix;

import com.bytedance.ruleengine.command.Expression;
import com.bytedance.ruleengine.command.FunctionExpression;
import com.bytedance.ruleengine.command.OperatorExpression;
import com.bytedance.ruleengine.command.StringExpression;
import com.bytedance.ruleengine.command.ValueExpression;
import com.bytedance.ruleengine.exception.ParseException;
import com.bytedance.d.expr.node.ArgSeparatorNode;
import com.bytedance.d.expr.node.ConstantNode;
import com.bytedance.d.expr.node.ExprNode;
import com.bytedance.d.expr.node.FunctionNode;
import com.bytedance.d.expr.node.LeftParenNode;
import com.bytedance.d.expr.node.OperatorNode;
import com.bytedance.d.expr.node.RightParenNode;
import com.bytedance.d.expr.node.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class PostfixConverter {
    // Shunting-yard conversion of the parsed nodes into postfix commands;
    // argCounts holds the argument count of every open operator call.
    public final List<Expression> toPostfix(List<? extends ExprNode> nodeList) throws ParseException {
        ArrayList<Expression> commands = new ArrayList<>();
        // Holds pending FunctionNode, OperatorNode and LeftParenNode entries; only FunctionNode
        // and OperatorNode entries ever produce output.
        Stack stack = new Stack();
        // Holds one counter per open argument list, with the innermost on top, so nested calls
        // such as op(a, op2(b, c)) are counted separately: a b c op2 op, with 2 arguments each.
        Stack argCounts = new Stack();
        int size = nodeList.size();
        int i = 0;
        while (i < size) {
            ExprNode node = nodeList.get(i);
            // Operands keep their input order in postfix, so they are output at once.
            if (node instanceof ConstantNode) {
                commands.add(new ValueExpression(((ConstantNode) node).value));
            } else if (node instanceof TextNode) {
                commands.add(new StringExpression(((TextNode) node).content));
            } else if (node instanceof LeftParenNode) {
                stack.add(node);
                if (((LeftParenNode) node).hasArgs) {
                    // a ")" right after the "(" means an empty argument list
                    if (nodeList.size() > i + 1 && (nodeList.get(i + 1) instanceof RightParenNode)) {
                        argCounts.push(0);
                    } else {
                        // Starting at one counts the first argument, which has no separator before
                        // it; each later separator adds one, so op(a, b, c) ends at 3.
                        argCounts.push(1);
                    }
                }
            } else if (node instanceof ArgSeparatorNode) {
                // Pops back to the innermost LeftParenNode with hasArgs and emits each
                // FunctionNode met on the way, so the finished argument is complete before the
                // next one starts.
                while (true) {
                    if (stack.peek() instanceof LeftParenNode) {
                        Object peek = stack.peek();
                        if (peek == null) {
                            throw new TypeCastException("null cannot be cast to non-null type");
                        } else if (((LeftParenNode) peek).hasArgs) {
                            if (!argCounts.empty()) {
                                // Bumps the top counter by one and leaves the parenthesis on the
                                // stack for the closing ")".
                                argCounts.push(Integer.valueOf(((Number) argCounts.pop()).intValue() + 1));
                                break;
                            } else {
                                throw new ParseException(107, "fun opDataNumber error");
                            }
                        }
                    }
                    ExprNode popped = (ExprNode) stack.pop();
                    if (popped instanceof FunctionNode) {
                        commands.add(new FunctionExpression(((FunctionNode) popped).function, 0, 2, null));
                    }
                }
            } else if (node instanceof RightParenNode) {
                // Emits pending functions down to the matching LeftParenNode; if there is no such
                // parenthesis, the stack empties and peek throws EmptyStackException.
                while (true) {
                    if (stack.peek() instanceof LeftParenNode) {
                        break;
                    }
                    ExprNode popped = (ExprNode) stack.pop();
                    if (popped instanceof FunctionNode) {
                        commands.add(new FunctionExpression(((FunctionNode) popped).function, 0, 2, null));
                    }
                }
                stack.pop();
                // An OperatorNode just beneath the removed parenthesis owns that argument list and
                // is emitted with the popped count, so op(1, 2) yields 1, 2, then op with 2
                // arguments.
                if (!stack.isEmpty()) {
                    ExprNode top = (ExprNode) stack.peek();
                    if (top instanceof OperatorNode) {
                        if (!argCounts.empty()) {
                            commands.add(new OperatorExpression(((OperatorNode) top).operator, ((Number) argCounts.pop()).intValue()));
                            stack.pop();
                        } else {
                            throw new ParseException(107, "fun opDataNumber error");
                        }
                    }
                }
            } else if (node instanceof FunctionNode) {
                // Pops while the incoming precedence is not higher than the top's, so equal
                // priorities group to the left: a - b - c gives a b - c -.
                while (!stack.isEmpty() && node.precedence() <= ((ExprNode) stack.peek()).precedence()) {
                    ExprNode popped = (ExprNode) stack.pop();
                    if (popped != null) {
                        commands.add(new FunctionExpression(((FunctionNode) popped).function, 0, 2, null));
                    } else {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
                stack.push(node);
            } else if (node instanceof OperatorNode) {
                // An OperatorNode reports 1000, so it pops only entries that report 1000 or more,
                // then waits on the stack for its argument list.
                while (!stack.isEmpty() && node.precedence() <= ((ExprNode) stack.peek()).precedence()) {
                    ExprNode popped = (ExprNode) stack.pop();
                    if (popped != null) {
                        commands.add(new FunctionExpression(((FunctionNode) popped).function, 0, 2, null));
                    } else {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                }
                stack.push(node);
            }
            i++;
        }
        // Remaining functions are emitted from the top down. A leftover OperatorNode takes the top
        // counter, or code 107 is thrown if none is open; other leftovers produce nothing.
        while (!stack.isEmpty()) {
            ExprNode popped = (ExprNode) stack.pop();
            if (popped instanceof FunctionNode) {
                commands.add(new FunctionExpression(((FunctionNode) popped).function, 0, 2, null));
            } else if (popped instanceof OperatorNode) {
                if (!argCounts.empty()) {
                    commands.add(new OperatorExpression(((OperatorNode) popped).operator, ((Number) argCounts.pop()).intValue()));
                } else {
                    throw new ParseException(107, "fun opDataNumber error");
                }
            }
        }
        return commands;
    }
}
