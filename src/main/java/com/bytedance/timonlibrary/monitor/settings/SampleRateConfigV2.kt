/*
 * Holds sampling settings read from JSON through Gson, with each property mapped to a snake_case
 * key by SerializedName. Every property has a default, so a missing key or an empty construction
 * keeps the values shown.
 */
package com.bytedance.timonlibrary.monitor.settings

import com.bytedance.helios.api.config.DefaultSampleRateConfig
import com.google.gson.annotations.SerializedName

/**
 * The Double fields default to small fixed values, such as 1.0E-5 for app_ops_config.
 */
data class SampleRateConfigV2 constructor(
    @SerializedName("enable_monitor")
    val enableMonitor: Boolean = true,
    @SerializedName("app_ops_config")
    val appOpsConfig: Double = 1.0E-5,
    @SerializedName("auto_start_config")
    val autoStartConfig: Double = 1.0E-4,
    @SerializedName("exception_config")
    val exceptionConfig: Double = 0.1,
    @SerializedName("exception_alog_config")
    val exceptionAlogConfig: Double = 0.1,
    @SerializedName("local_apm_config")
    val localAPMConfig: Double = 1.0E-3,
    @SerializedName("default_low_priority_config")
    val defaultLowPriorityConfig: DefaultSampleRateConfig = DefaultSampleRateConfig(),
    @SerializedName("resource_medium_priority_configs")
    val resourceMediumPriorityConfigs: CustomSampleRateConfig = CustomSampleRateConfig(),
    @SerializedName("api_high_priority_configs")
    val apiHighPriorityConfigs: CustomSampleRateConfig = CustomSampleRateConfig()
)
