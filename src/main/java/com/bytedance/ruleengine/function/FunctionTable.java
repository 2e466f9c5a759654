/*
 * Seeds a symbol-to-definition map with the built-in infix functions, which callers look up by
 * exact symbol text. Entries may be added later from any thread, and adding a symbol that is
 * already present replaces its definition.
 */
package com.bytedance.ruleengine.function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The infix functions a parser knows, by symbol: comparison, logic and arithmetic, with the usual
 * precedence (higher binds tighter).
 */
public final class FunctionTable {
    private final Map<String, FunctionDef> functions = new ConcurrentHashMap<>();

    public FunctionTable() {
        add(new FunctionDef("||", 100, 2));
        add(new FunctionDef("&&", 200, 2));
        // All six comparisons share one level, between && and the arithmetic.
        for (String name : new String[]{"==", "!=", ">", ">=", "<", "<="}) {
            add(new FunctionDef(name, 300, 2));
        }
        add(new FunctionDef("+", 400, 2));
        add(new FunctionDef("-", 400, 2));
        add(new FunctionDef("*", 500, 2));
        add(new FunctionDef("/", 500, 2));
        add(new FunctionDef("%", 500, 2));
        // The only one-argument function, with the highest priority.
        add(new FunctionDef("!", 600, 1));
    }

    public void add(FunctionDef function) {
        functions.put(function.name, function);
    }

    public FunctionDef get(String name) {
        return functions.get(name);
    }
}
