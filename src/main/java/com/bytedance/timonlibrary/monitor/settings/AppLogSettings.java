/*
 * Holds the app_log section of the data collection config as Gson reads it from JSON.
 * getSampleRateOrDefault gives callers a sample-rate object even when the JSON carried none, and
 * toString renders the three settings for debug logs.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * applog的云控配置
 */
@Metadata
public final class AppLogSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in the static block as {"default": 100,
     * "android/telephony/TelephonyManager#getNetworkType": 0}. The same mutable instance is handed
     * to every caller whose JSON had no sample_rate.
     */
    public static final JsonObject defaultSampleRate;

    @SerializedName ("enable")
    public boolean enable;
    @SerializedName ("enable_rule_engine_params")
    public boolean enableRuleEngineParams;
    @SerializedName ("sample_rate")
    public JsonObject sampleRate;

    static {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("default", (Number) 100);
        jsonObject.addProperty("android/telephony/TelephonyManager#getNetworkType", (Number) 0);
        defaultSampleRate = jsonObject;
    }

    /**
     * Returns the parsed sample_rate, or the shared default when the key was absent or null.
     */
    public final JsonObject getSampleRateOrDefault() {
        JsonObject jsonObject = this.sampleRate;
        return jsonObject == null ? defaultSampleRate : jsonObject;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The label for enableRuleEngineParams reads uploadParamsEnable, so search debug logs by
        // that text.
        stringBuilder.append("enable:").append(this.enable).append("|uploadParamsEnable:").append(this.enableRuleEngineParams).append("|sampleRate:");
        JsonObject sampleRateOrDefault = getSampleRateOrDefault();
        stringBuilder.append(sampleRateOrDefault == null ? null : sampleRateOrDefault.toString());
        return stringBuilder.toString();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
