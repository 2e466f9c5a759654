/*
 * Rule contract: matches decides whether a rule applies, and check grades the request.
 */
package com.bytedance.bpea.core.rule;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.basics.Request2;

import kotlin.Metadata;

@Metadata
public interface RuleChecker {
    CheckResult check(Cert cert, Request2 request2);

    boolean matches(Cert cert, Request2 request2);
}
