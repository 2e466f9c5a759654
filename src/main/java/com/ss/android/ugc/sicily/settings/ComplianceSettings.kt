/*
 * Declares a data holder that Gson fills from the JSON key "body", typed as a CombineSettings
 * subclass.
 */
package com.ss.android.ugc.sicily.settings

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.sicily.gateway.sicily.SicilyV1CmplSettingsResponse

data class ComplianceSettings(
        @SerializedName(value = "body")
        val body: SicilyV1CmplSettingsResponse?): CombineSettings()
