/*
 * Contract for one rule: check inspects a request and returns options, or throws BpeaException to
 * refuse it.
 */
package com.bytedance.bpea.core.checker.rule;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Options2;
import com.bytedance.bpea.basics.Request2;

import kotlin.Metadata;

@Metadata
public interface Checker {
    Options2 check(Request2 request) throws BpeaException;
}
