/*
 * Maps each operator by its own symbol; adding another operator with the same symbol replaces the
 * first, and an unknown symbol gets null.
 */
package com.bytedance.ruleengine.operator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The named operators a parser knows, by symbol. */
public final class OperatorTable {
    private final Map<String, Operator> operators = new ConcurrentHashMap<>();

    public void add(Operator operator) {
        operators.put(operator.symbol(), operator);
    }

    public Operator get(String symbol) {
        return operators.get(symbol);
    }
}
