/*
 * Categories of grounds on which a request can be rejected.
 */
package com.bytedance.bpea.core.rule;

import kotlin.Metadata;

@Metadata
public enum RejectReason {
    EMPTY_CERT,
    CONTENT_ILLEGAL,
    NO_MATCHED_LIMIT,
    RULER_FORBIDDEN
}
