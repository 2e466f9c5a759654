/*
 * Reports a SpanInfo together with the LoadStage it belongs to.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.bytedance.ies.bullet.service.base.log.LoadStage;

import kotlin.Metadata;

@Metadata
public interface SpanReporter {
    void report(SpanInfo spanInfo, LoadStage loadStage);
}
