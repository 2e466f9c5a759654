/*
 * One no-argument callback, onFinished, called when the awaited work is done.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.service;

import kotlin.Metadata;

@Metadata
public interface ComplianceFinishedCallback {
    void onFinished();
}
