/*
 * Callback for a compliance-setting request: onSuccess receives the ComplianceSetting, and onError
 * carries no details.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance.presenter;

import com.ss.android.ugc.aweme.im.saas.compatible.compliance.model.ComplianceSetting;

import kotlin.Metadata;

@Metadata
public interface ComplianceSettingListener {
    void onError();

    void onSuccess(ComplianceSetting complianceSetting);
}
