package com.bytedance.ruleengine.function;

/**
 * An infix function of rule expressions (such as "==" or "&&"): its symbol, precedence and
 * argument count.
 */
public class FunctionDef {
    public final String name;
    public final int priority;
    public final int argCount;

    public FunctionDef(String name, int priority, int argCount) {
        this.name = name;
        this.priority = priority;
        this.argCount = argCount;
    }
}
