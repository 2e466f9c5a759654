/*
 * Describes the monitor config as Gson reads it from JSON. Field initializers and the constructor
 * supply the defaults for any key the JSON omits. Its getters expose the parsed values through the
 * AbstractSettingsModel contract. toModelV1 wraps the model in a second AbstractSettingsModel that
 * forwards each getter back here, except the sample-rate one. That getter goes through
 * makeSampleRate, which turns the nested SampleRateConfigV2 into a SampleRateConfig and caches it.
 * SettingsHolder and DefaultSettingsFactory store this V1 view rather than the model itself.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.AnchorInfoModel;
import com.bytedance.helios.api.config.ApiConfig;
import com.bytedance.helios.api.config.ApiSampleRateConfig;
import com.bytedance.helios.api.config.ApiStatistics;
import com.bytedance.helios.api.config.BinderConfig;
import com.bytedance.helios.api.config.CrpConfig;
import com.bytedance.helios.api.config.CustomAnchorConfig;
import com.bytedance.helios.api.config.FrequencyConfig;
import com.bytedance.helios.api.config.ResourceSampleRateConfig;
import com.bytedance.helios.api.config.RuleInfo;
import com.bytedance.helios.api.config.SampleRateConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * 云控配置格式
 */
@Metadata
public final class HeliosSettingsModelV2 extends AbstractSettingsModel {
    /**
     * Cache for toModelV1. It is set on the first call and returned on later ones, so a model has
     * one V1 wrapper.
     */
    @Expose(deserialize = false, serialize = false)
    public AbstractSettingsModel tempSampleModelV1;
    /**
     * Cache for makeSampleRate, built from sampleRateConfigV2 on first use. It is not rebuilt
     * afterwards.
     */
    @Expose(deserialize = false, serialize = false)
    public SampleRateConfig tempSampleRateConfig;
    @SerializedName("version")
    public final String version;
    @SerializedName("enabled")
    public final boolean enabled;
    @SerializedName("alog_enabled")
    public final boolean alogEnabled;
    /**
     * Default of 2 hours, which is 7,200,000 ms, kept when alog_duration is missing.
     */
    @SerializedName("alog_duration")
    public final long alogDuration = TimeUnit.HOURS.toMillis(2);
    /**
     * Default of 6 seconds, which is 6,000 ms.
     */
    @SerializedName("api_time_out_duration")
    public final long apiTimeOutDuration = TimeUnit.SECONDS.toMillis(6);
    @SerializedName("anchor_configs")
    public final List<AnchorInfoModel> anchorConfigs = CollectionsKt.emptyList();
    @SerializedName("test_env_channels")
    public final List<String> testEnvChannels = CollectionsKt.emptyList();
    /**
     * The other list defaults are immutable empty lists from Kotlin, but this default is a mutable
     * ArrayList.
     */
    @SerializedName("rule_info_list")
    public final List<RuleInfo> ruleInfoList = new ArrayList();
    /**
     * Not final, so it can be changed after parsing. The V1 view reads it on every call and sees
     * the new value.
     */
    @SerializedName("permission_check")
    public boolean permissionCheck = false;
    @SerializedName("frequency_configs")
    public final List<FrequencyConfig> frequencyConfigs = CollectionsKt.emptyList();
    @SerializedName("interested_appops")
    public final List<String> interestedAppOps = CollectionsKt.emptyList();
    @SerializedName("appops_ignore_known_api")
    public boolean appOpsIgnoreKnownApi = false;
    /**
     * Holds the per-API and per-resource sampling entries that makeSampleRate flattens. The V1
     * view takes its sample rates from here.
     */
    @SerializedName("sample_rate_config")
    public final SampleRateConfigV2 sampleRateConfigV2 = new SampleRateConfigV2();
    public SampleRateConfig sampleRateConfig = new SampleRateConfig();
    @SerializedName("background_freeze_duration")
    public final long backgroundFreezeDuration;
    @SerializedName("api_config")
    public final ApiConfig apiConfig = new ApiConfig();
    @SerializedName("crp_config")
    public final CrpConfig crpConfig = new CrpConfig();
    @SerializedName("binder_config")
    public final BinderConfig binderConfig = new BinderConfig();
    @SerializedName("api_statistics")
    public final ApiStatistics apiStatistics = new ApiStatistics();
    @SerializedName("use_biz_user_region_switch")
    public final boolean useBizUserRegionSwitch;
    @SerializedName("CustomAnchor")
    public final CustomAnchorConfig customAnchor = new CustomAnchorConfig();
    @SerializedName("engine_type")
    public final String engineType;
    /**
     * The default is a mutable set of four warning types. An error_warning_types array in the JSON
     * replaces the whole set rather than adding to it.
     */
    @SerializedName("error_warning_types")
    public final Set<String> errorWarningTypes = SetsKt.mutableSetOf(new String[]{"pair_not_close", "pair_delay_close", "CustomAnchor", "no_permission"});

    /**
     * Gson builds the object through this no-argument constructor, so keys absent from the JSON
     * keep these values. For example, a config without engine_type still reports rule_engine, and
     * one without background_freeze_duration reports 1000.
     */
    public HeliosSettingsModelV2() {
        // Assigned here rather than inline so the values Gson writes are not folded into constants
        this.version = "default";
        this.enabled = true;
        this.alogEnabled = true;
        this.backgroundFreezeDuration = 1000;
        this.useBizUserRegionSwitch = true;
        this.engineType = "rule_engine";
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public long getAlogDuration() {
        return this.alogDuration;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public boolean getAlogEnabled() {
        return this.alogEnabled;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public List<AnchorInfoModel> getAnchorConfigs() {
        return this.anchorConfigs;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public ApiConfig getApiConfig() {
        return this.apiConfig;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public ApiStatistics getApiStatistics() {
        return this.apiStatistics;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public long getApiTimeOutDuration() {
        return this.apiTimeOutDuration;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public boolean getAppOpsIgnoreKnownApi() {
        return this.appOpsIgnoreKnownApi;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public long getBackgroundFreezeDuration() {
        return this.backgroundFreezeDuration;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public BinderConfig getBinderConfig() {
        return this.binderConfig;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public CrpConfig getCrpConfig() {
        return this.crpConfig;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public CustomAnchorConfig getCustomAnchor() {
        return this.customAnchor;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public boolean getEnabled() {
        return this.enabled;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public String getEngineType() {
        return this.engineType;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public Set<String> getErrorWarningTypes() {
        return this.errorWarningTypes;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public List<FrequencyConfig> getFrequencyConfigs() {
        return this.frequencyConfigs;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public List<String> getInterestedAppOps() {
        return this.interestedAppOps;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public boolean getPermissionCheck() {
        return this.permissionCheck;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public List<RuleInfo> getRuleInfoList() {
        return this.ruleInfoList;
    }

    /**
     * Returns the raw field. Callers going through toModelV1 get the config built by
     * makeSampleRate instead.
     */
    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public SampleRateConfig getSampleRateConfig() {
        return this.sampleRateConfig;
    }

    /**
     * Not one of the AbstractSettingsModel overrides, so the V1 view does not expose it.
     */
    public final SampleRateConfigV2 getSampleRateConfigV2() {
        return this.sampleRateConfigV2;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public List<String> getTestEnvChannels() {
        return this.testEnvChannels;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public boolean getUseBizUserRegionSwitch() {
        return this.useBizUserRegionSwitch;
    }

    @Override // com.bytedance.helios.api.config.AbstractSettingsModel
    public String getVersion() {
        return this.version;
    }

    /**
     * Creates the adapter on the first call and returns that same instance afterwards. Its getters
     * read this model on every call, so later changes to non-final fields such as permissionCheck
     * or appOpsIgnoreKnownApi show through. Adding a new AbstractSettingsModel getter here means
     * adding its forwarding override in this adapter too.
     */
    public final AbstractSettingsModel toModelV1() {
        if (this.tempSampleModelV1 == null) {
            this.tempSampleModelV1 = new AbstractSettingsModel() {
                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public long getAlogDuration() {
                    return HeliosSettingsModelV2.this.getAlogDuration();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public boolean getAlogEnabled() {
                    return HeliosSettingsModelV2.this.getAlogEnabled();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public List<AnchorInfoModel> getAnchorConfigs() {
                    return HeliosSettingsModelV2.this.getAnchorConfigs();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public ApiConfig getApiConfig() {
                    return HeliosSettingsModelV2.this.getApiConfig();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public ApiStatistics getApiStatistics() {
                    return HeliosSettingsModelV2.this.getApiStatistics();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public long getApiTimeOutDuration() {
                    return HeliosSettingsModelV2.this.getApiTimeOutDuration();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public boolean getAppOpsIgnoreKnownApi() {
                    return HeliosSettingsModelV2.this.getAppOpsIgnoreKnownApi();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public long getBackgroundFreezeDuration() {
                    return HeliosSettingsModelV2.this.getBackgroundFreezeDuration();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public BinderConfig getBinderConfig() {
                    return HeliosSettingsModelV2.this.getBinderConfig();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public CrpConfig getCrpConfig() {
                    return HeliosSettingsModelV2.this.getCrpConfig();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public CustomAnchorConfig getCustomAnchor() {
                    return HeliosSettingsModelV2.this.getCustomAnchor();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public boolean getEnabled() {
                    return HeliosSettingsModelV2.this.getEnabled();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public String getEngineType() {
                    return HeliosSettingsModelV2.this.getEngineType();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public Set<String> getErrorWarningTypes() {
                    return HeliosSettingsModelV2.this.getErrorWarningTypes();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public List<FrequencyConfig> getFrequencyConfigs() {
                    return HeliosSettingsModelV2.this.getFrequencyConfigs();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public List<String> getInterestedAppOps() {
                    return HeliosSettingsModelV2.this.getInterestedAppOps();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public boolean getPermissionCheck() {
                    return HeliosSettingsModelV2.this.getPermissionCheck();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public List<RuleInfo> getRuleInfoList() {
                    return HeliosSettingsModelV2.this.getRuleInfoList();
                }

                // The one getter that does not forward to its namesake. It returns the cached
                // config from makeSampleRate, which is built from sample_rate_config and not from
                // the sampleRateConfig field.
                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public SampleRateConfig getSampleRateConfig() {
                    return HeliosSettingsModelV2.this.makeSampleRate();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public List<String> getTestEnvChannels() {
                    return HeliosSettingsModelV2.this.getTestEnvChannels();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public boolean getUseBizUserRegionSwitch() {
                    return HeliosSettingsModelV2.this.getUseBizUserRegionSwitch();
                }

                @Override // com.bytedance.helios.api.config.AbstractSettingsModel
                public String getVersion() {
                    return HeliosSettingsModelV2.this.getVersion();
                }
            };
        }
        return this.tempSampleModelV1;
    }

    /**
     * Flattens the high-priority API entries. Each map key must parse as an int, and its value
     * array must hold at least three numbers, passed in positions 0 to 2. For example, key "12"
     * with [0.5, 1.0, 0.1] becomes an ApiSampleRateConfig for API list [12] with 0.5, 1.0 and 0.1.
     */
    private final List<ApiSampleRateConfig> makeApiSampleRateConfig() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, double[]> entry : this.sampleRateConfigV2.getApiHighPriorityConfigs().toLineFormat().entrySet()) {
            // toIntOrNull returns null for text that is not an int, including numbers outside the
            // int range. Such entries, like a key "foo", are skipped instead of throwing.
            Integer apiId = StringsKt.toIntOrNull(entry.getKey());
            if (apiId != null) {
                arrayList.add(new ApiSampleRateConfig(CollectionsKt.listOf(Integer.valueOf(apiId.intValue())), entry.getValue()[0], entry.getValue()[1], entry.getValue()[2]));
            }
        }
        return arrayList;
    }

    /**
     * Flattens the medium-priority resource entries the same way, but keeps the key as a string
     * and drops only an empty key. For example, "camera" with [1.0, 0.5, 0.0] becomes a
     * ResourceSampleRateConfig keyed by camera with those three numbers.
     */
    private final List<ResourceSampleRateConfig> makeResourceSampleRateConfig() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, double[]> entry : this.sampleRateConfigV2.getResourceMediumPriorityConfigs().toLineFormat().entrySet()) {
            if (entry.getKey().length() != 0) {
                arrayList.add(new ResourceSampleRateConfig(entry.getKey(), entry.getValue()[0], entry.getValue()[1], entry.getValue()[2]));
            }
        }
        return arrayList;
    }

    /**
     * Passes the scalar sub-configs of sampleRateConfigV2 through unchanged and adds the two
     * flattened lists. The result is cached, so the helpers are not rerun while
     * tempSampleRateConfig is set.
     */
    public final SampleRateConfig makeSampleRate() {
        if (this.tempSampleRateConfig == null) {
            this.tempSampleRateConfig = new SampleRateConfig(this.sampleRateConfigV2.getEnableMonitor(), this.sampleRateConfigV2.getAppOpsConfig(), this.sampleRateConfigV2.getAutoStartConfig(), this.sampleRateConfigV2.getExceptionConfig(), this.sampleRateConfigV2.getExceptionAlogConfig(), this.sampleRateConfigV2.getLocalAPMConfig(), this.sampleRateConfigV2.getDefaultLowPriorityConfig(), makeResourceSampleRateConfig(), makeApiSampleRateConfig());
        }
        return this.tempSampleRateConfig;
    }

    /**
     * Replaces only the field that getSampleRateConfig returns. The V1 view and its cached
     * tempSampleRateConfig stay as they were.
     */
    public void setSampleRateConfig(SampleRateConfig sampleRateConfig) {
        this.sampleRateConfig = sampleRateConfig;
    }
}
