/*
 * Contract for teen-mode state, which can be read as an int status or as an on/off flag and is
 * updated by passing in a ComplianceSetting.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.service;

import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;

import kotlin.Metadata;

@Metadata
public interface ITeenModeService {
    int getTeenageModeStatus();

    boolean isTeenModeON();

    void processComplianceSettings(ComplianceSetting complianceSetting);
}
