/*
 * Holds a combined settings reply: Gson maps the keys cmpl_settings, service_settings and
 * user_settings to three typed parts, which the constructor sets and the getters return.
 */
package com.ss.android.ugc.sicily.settings;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import kotlin.Metadata;

@Metadata
public final class CombineResponse extends BaseResponse {
    /**
     * The field names differ from the JSON keys, so a field can be renamed freely but the
     * annotated key must match the server.
     */
    @SerializedName("cmpl_settings")
    public final ComplianceSettings complianceSettings;
    @SerializedName("service_settings")
    public final ServiceSettingsV3 settingsV3;
    @SerializedName("user_settings")
    public final UserSettings userSettings;

    public final ComplianceSettings getComplianceSettings() {
        return this.complianceSettings;
    }

    public final ServiceSettingsV3 getSettingsV3() {
        return this.settingsV3;
    }

    public final UserSettings getUserSettings() {
        return this.userSettings;
    }

    /**
     * The arguments come in the order service, user, compliance, which is not the order the fields
     * are declared in.
     */
    public CombineResponse(ServiceSettingsV3 serviceSettingsV3, UserSettings userSettings, ComplianceSettings complianceSettings) {
        this.settingsV3 = serviceSettingsV3;
        this.userSettings = userSettings;
        this.complianceSettings = complianceSettings;
    }
}
