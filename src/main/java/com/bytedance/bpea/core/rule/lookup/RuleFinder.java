/*
 * Resolves a condition string to a Checker; resolvers treat null as failure.
 */
package com.bytedance.bpea.core.rule.lookup;

import com.bytedance.bpea.core.checker.rule.Checker;

import kotlin.Metadata;

@Metadata
public interface RuleFinder {
    Checker findRule(String str);
}
