/*
 * Gson model holding the untyped "rules" array as a list.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class RulesSettings {
    @SerializedName("rules")
    public List<Object> rules;
}
