/*
 * Holds the custom_exception section of the data collection config as Gson reads it.
 * getSampleRateOrDefault supplies a shared sample-rate object when the JSON had none, and toString
 * formats the settings for debug logs.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * npth的云控配置
 */
@Metadata
public final class NpthSettings {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in the static block as {"default": 1000,
     * "android/telephony/TelephonyManager#getNetworkType": 0}. The same mutable instance goes to
     * every caller that lacks its own sample_rate.
     */
    public static final JsonObject defaultSampleRate;

    @SerializedName ("enable")
    public boolean enable;
    /**
     * Final, yet Gson still fills it by reflection. The constructor sets it to true, and that
     * value stays when the JSON omits enable_collect_stack.
     */
    @SerializedName ("enable_collect_stack")
    public final boolean enableCollectStack;
    @SerializedName ("sample_rate")
    public JsonObject sampleRate;

    static {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("default", (Number) 1000);
        jsonObject.addProperty("android/telephony/TelephonyManager#getNetworkType", (Number) 0);
        defaultSampleRate = jsonObject;
    }

    public NpthSettings() {
        this.enableCollectStack = true;
    }

    /**
     * Returns the parsed sample_rate when present, otherwise the shared default.
     */
    public final JsonObject getSampleRateOrDefault() {
        JsonObject jsonObject = this.sampleRate;
        return jsonObject == null ? defaultSampleRate : jsonObject;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The toString labels are separated by " | ", unlike the "|" used in AppLogSettings.
        stringBuilder.append("enable:").append(this.enable).append(" | enableCollectStack:").append(this.enableCollectStack).append(" | sampleRate:");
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
