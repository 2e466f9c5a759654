package com.bytedance.ruleengine.command;

/**
 * One command of a parsed rule in postfix order: a value, a text, or a call of a function or an
 * operator over the values before it.
 */
public abstract class Expression {
}
