/*
 * Gson holder for a single string read from dog_settings_domain.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

public class DomainModel {
    @SerializedName("dog_settings_domain")
    public String dogSettingsDomain;
}
