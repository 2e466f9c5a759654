/*
 * Gson holder for two rule blocks: url_replace_rules mapped to DataListSettings and inject_rules
 * mapped to RulesSettings, with Kotlin metadata attached.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class SettingsRules {
    @SerializedName("url_replace_rules")
    public DataListSettings urlReplaceRules;

    @SerializedName("inject_rules")
    public RulesSettings injectRules;
}
