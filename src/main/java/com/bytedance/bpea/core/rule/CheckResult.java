/*
 * Graded outcome a rule checker reports: no issue, warning, or error.
 */
package com.bytedance.bpea.core.rule;

import kotlin.Metadata;

@Metadata
public enum CheckResult {
    NOTHING,
    WARNING,
    ERROR
}
