/*
 * Holds rule checkers grouped by reject reason and grades a cert and request against the group for
 * a single reason.
 */
package com.bytedance.bpea.core.rule;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.Request2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public final class RuleRegistry {
    public static final RuleRegistry INSTANCE = new RuleRegistry();
    public static final Map<RejectReason, Set<RuleChecker>> rulesByReason = new LinkedHashMap();

    // The first checker registered for the reason that matches decides the result
    public final CheckResult evaluate(Cert cert, Request2 request2, RejectReason rejectReason) {
        // A reason with no registered set, or a set where nothing matches, falls through to
        // NOTHING; only the matching checker's check runs.
        Set<RuleChecker> set = rulesByReason.get(rejectReason);
        if (set != null) {
            for (RuleChecker ruleChecker : set) {
                if (ruleChecker.matches(cert, request2)) {
                    return ruleChecker.check(cert, request2);
                }
            }
        }
        return CheckResult.NOTHING;
    }
}
