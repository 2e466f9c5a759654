/*
 * Turns rule text into parse nodes in two passes. split walks the characters once, cutting maximal
 * runs of one kind and recording each word's start offset. toNodes first breaks glued symbol runs
 * into known symbols, then classifies each word by the two tables and by its first character. The
 * offsets feed the positions in every ParseException message, and parsing stops at the first bad
 * character, unclosed quote, unknown symbol or malformed number.
 */
package com.bytedance.ruleengine.token;

import com.bytedance.d.expr.node.ArgSeparatorNode;
import com.bytedance.d.expr.node.ConstantNode;
import com.bytedance.d.expr.node.ExprNode;
import com.bytedance.d.expr.node.FunctionNode;
import com.bytedance.d.expr.node.LeftParenNode;
import com.bytedance.d.expr.node.OperatorNode;
import com.bytedance.d.expr.node.RightParenNode;
import com.bytedance.d.expr.node.TextNode;
import com.bytedance.ruleengine.exception.ParseException;
import com.bytedance.ruleengine.function.FunctionDef;
import com.bytedance.ruleengine.function.FunctionTable;
import com.bytedance.ruleengine.operator.Operator;
import com.bytedance.ruleengine.operator.OperatorTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a rule expression into words (names, numbers, quoted texts, symbols, parens and commas)
 * and turns the words into parse nodes.
 */
public final class WordSplitter {
    /**
     * Characters that may form symbol words; a run of them stays one word until splitSymbols
     * breaks it up.
     */
    private static final String SYMBOLS = "=!<>&|+-*/%";

    public RuleToken[] split(String expr) throws ParseException {
        List<RuleToken> words = new ArrayList<>();
        int i = 0;
        // A null expression is treated as empty and yields no words.
        int length = expr == null ? 0 : expr.length();
        while (i < length) {
            char c = expr.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                // Whitespace only separates words; continue skips making a word below.
                continue;
            } else if (c == '(' || c == ')' || c == ',') {
                // Parens and commas are always one-character words.
                i++;
            } else if (c == '\'' || c == '"') {
                // A text runs to the next identical quote, with no escaping; the word keeps both
                // quotes, e.g. 'a b' is one five-character word.
                int end = expr.indexOf(c, i + 1);
                if (end < 0) {
                    throw new ParseException(101, "unclosed text at " + i);
                }
                i = end + 1;
            } else if (SYMBOLS.indexOf(c) >= 0) {
                // Greedy, so ">=!" becomes one word here and is split later.
                while (i < length && SYMBOLS.indexOf(expr.charAt(i)) >= 0) {
                    i++;
                }
            } else if (Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '$') {
                // Names and numbers share one rule, so 3.5, a.b and x1 each form one word; only a
                // leading digit later makes it a number.
                while (i < length && (Character.isLetterOrDigit(expr.charAt(i)) || "_.$".indexOf(expr.charAt(i)) >= 0)) {
                    i++;
                }
            } else {
                throw new ParseException(102, "unknown character '" + c + "' at " + i);
            }
            // start, the offset of the word's first character, is kept for error messages.
            RuleToken word = new RuleToken(expr.substring(start, i));
            word.index = start;
            words.add(word);
        }
        return words.toArray(new RuleToken[0]);
    }

    /**
     * A "(" right after a named operator opens its argument list; any other "(" groups. Names that
     * are neither functions, operators, numbers nor booleans are texts.
     */
    public List<ExprNode> toNodes(RuleToken[] words, FunctionTable functions, OperatorTable operators) throws ParseException {
        List<ExprNode> nodes = new ArrayList<>();
        List<RuleToken> pieces = new ArrayList<>();
        for (RuleToken word : words) {
            pieces.addAll(splitSymbols(word, functions, operators));
        }
        for (RuleToken word : pieces) {
            String text = word.text;
            ExprNode previous = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
            FunctionDef function = functions.get(text);
            Operator operator = operators.get(text);
            if ("(".equals(text)) {
                LeftParenNode paren = new LeftParenNode(text, 0);
                paren.hasArgs = previous instanceof OperatorNode;
                nodes.add(paren);
            } else if (")".equals(text)) {
                nodes.add(new RightParenNode(text, 0));
            } else if (",".equals(text)) {
                nodes.add(new ArgSeparatorNode(text, 0));
            } else if (text.charAt(0) == '\'' || text.charAt(0) == '"') {
                nodes.add(new TextNode(text.substring(1, text.length() - 1), text, 0));
            } else if (function != null) {
                // Functions are checked before operators, so a symbol in both tables becomes a
                // function node carrying the table's priority.
                nodes.add(new FunctionNode(function, text, function.priority));
            } else if (operator != null) {
                // Operators get priority 1000, above every built-in function, whose highest is
                // 600.
                nodes.add(new OperatorNode(operator, text, 1000));
            } else if ("true".equals(text) || "false".equals(text)) {
                nodes.add(new ConstantNode<>(Boolean.valueOf(text), text, 0));
            } else if (Character.isDigit(text.charAt(0))) {
                // A leading digit makes a number even when letters follow; parseNumber then
                // rejects words such as 3a.
                nodes.add(new ConstantNode<>(parseNumber(word), text, 0));
            } else if (SYMBOLS.indexOf(text.charAt(0)) >= 0) {
                // A symbol piece that matches no table entry ends here, e.g. the lone "&" left
                // from "&|".
                throw new ParseException(103, "unknown symbol " + text + " at " + word.index);
            } else {
                nodes.add(new TextNode(text, text, 0));
            }
        }
        return nodes;
    }

    private static List<RuleToken> splitSymbols(RuleToken word, FunctionTable functions, OperatorTable operators) {
        List<RuleToken> pieces = new ArrayList<>();
        String text = word.text;
        // Non-symbol words, and symbol runs that match a table entry as a whole, pass through
        // unsplit.
        if (SYMBOLS.indexOf(text.charAt(0)) < 0 || functions.get(text) != null || operators.get(text) != null) {
            pieces.add(word);
            return pieces;
        }
        int start = 0;
        while (start < text.length()) {
            int end = text.length();
            // Longest match from start: end shrinks until the piece is a known symbol or one
            // character long. For ">=!", end stops at 2 giving ">=", then "!" remains.
            while (end > start + 1 && functions.get(text.substring(start, end)) == null
                    && operators.get(text.substring(start, end)) == null) {
                end--;
            }
            RuleToken piece = new RuleToken(text.substring(start, end));
            // Each piece keeps its own offset within the expression.
            piece.index = word.index + start;
            pieces.add(piece);
            start = end;
        }
        return pieces;
    }

    private static Number parseNumber(RuleToken word) throws ParseException {
        try {
            // A dot selects Double, otherwise Long, so 1.2.3 or a value beyond the long range
            // fails with code 104.
            return word.text.contains(".") ? (Number) Double.valueOf(word.text) : (Number) Long.valueOf(word.text);
        } catch (NumberFormatException e) {
            throw new ParseException(104, "bad number " + word.text + " at " + word.index);
        }
    }
}
