/*
 * Holds SDK switches parsed from a host config JSON in volatile static fields and mirrors the
 * enable flag into LuckyDogSharedPrefs. updateSdkConfig reads the sdk_key_LuckyDog object and
 * writes the enable flag to prefs at once if SdkConfigManager already has an application.
 * Otherwise it sets pendingUpdate, and the next isSdkEnabled call performs the write. The network
 * block yields the XSS cookie flag and two optional nested configs, each null when its JSON is
 * absent or incomplete. The request and cache markers are plain pref booleans.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.core.prefs.LuckyDogSharedPrefs;

import org.json.JSONObject;

public class LuckyDogSdkConfig {

    /**
     * Set when a parsed enable flag could not yet be written to prefs, and cleared once it is
     * written.
     */
    public static volatile boolean pendingUpdate;
    /**
     * Last parsed flag; the persisted copy lives under key_luckydog_sdk_enable.
     */
    public static volatile boolean sdkEnabled;
    /**
     * Changed only when luckydog_net_config is present; otherwise it keeps its earlier value,
     * while the two configs below are reset to null.
     */
    public static volatile boolean removeXssCookie;
    public static volatile CycleInterceptorConfig cycleInterceptor;
    public static volatile BlockSummitConfig blockSummitConfig;

    public static boolean isRemoveXssCookie() {
        return removeXssCookie;
    }

    public static CycleInterceptorConfig getCycleInterceptor() {
        return cycleInterceptor;
    }

    /**
     * Defaults to false until markSettingRequested stores true; nothing here resets it.
     */
    public static boolean isSettingRequested() {
        return LuckyDogSharedPrefs.getInstance().getBoolean("key_luckydog_setting_req_status", Boolean.valueOf(false));
    }

    public static void markSettingRequested() {
        LuckyDogSharedPrefs.getInstance().putBoolean("key_luckydog_setting_req_status", true);
    }

    public static boolean hasCache() {
        return LuckyDogSharedPrefs.getInstance().getBoolean("key_has_cache", Boolean.valueOf(false));
    }

    public static boolean isSdkEnabled() {
        // Persist a value received before the application was available.
        if (pendingUpdate) {
            // Cleared before the writes so a later call reads prefs instead of writing again.
            pendingUpdate = false;
            setSdkEnabled(sdkEnabled);
            setHasCache(true);
            // Returns the in-memory flag just written rather than reading it back.
            return sdkEnabled;
        }
        // Defaults to true, so the SDK counts as enabled before any config has been stored.
        return LuckyDogSharedPrefs.getInstance().getBoolean("key_luckydog_sdk_enable", Boolean.valueOf(true));
    }

    public static void setHasCache(boolean value) {
        LuckyDogSharedPrefs.getInstance().putBoolean("key_has_cache", value);
    }

    public static void setSdkEnabled(boolean value) {
        LuckyDogSharedPrefs.getInstance().putBoolean("key_luckydog_sdk_enable", value);
    }

    /**
     * Synchronized on the class, so concurrent updates run one at a time; readers only see the
     * volatile fields.
     */
    public static synchronized void updateSdkConfig(JSONObject config) {
        LuckyDogLogger.debug("HostAppConfig", "HostAppConfig updateSdkConfig is called");

        // A null config, or one without the sdk_key_LuckyDog object, changes nothing.
        if (config == null) {
            return;
        }

        if (config.has("sdk_key_LuckyDog")) {
            JSONObject bdasJson = config.optJSONObject("sdk_key_LuckyDog");
            if (bdasJson != null) {
                // optBoolean yields false when luckydog_sdk_enable is missing, so such an object
                // stores false.
                sdkEnabled = bdasJson.optBoolean("luckydog_sdk_enable");
                LuckyDogLogger.debug("HostAppConfig", "luckydog_sdk_enable is " + sdkEnabled);
                // With an application present, the flag and hasCache are written now; otherwise
                // the write waits for isSdkEnabled.
                if (SdkConfigManager.getInstance().getApplication() != null) {
                    setSdkEnabled(sdkEnabled);
                    setHasCache(true);
                    pendingUpdate = false;
                } else {
                    pendingUpdate = true;
                }

                JSONObject netConfig = bdasJson.optJSONObject("luckydog_net_config");
                if (netConfig != null) {
                    removeXssCookie = netConfig.optBoolean("remove_x_ss_cookie");
                    // Each parse returns null unless every field it needs is present.
                    cycleInterceptor = CycleInterceptorConfig.parse(netConfig);
                    blockSummitConfig = BlockSummitConfig.parse(netConfig);
                } else {
                    cycleInterceptor = null;
                    blockSummitConfig = null;
                }
            }
        }
    }

    public static final class CycleInterceptorConfig {
        public final boolean enabled;
        public final int duration;
        public final int trackCount;
        public final int cooldownLower;
        public final int cooldownUpper;

        /**
         * Each field defaults to -1 when missing or non-numeric, and -1 in any of the five fields
         * means no config, even when that -1 comes from the JSON itself. Example: enable 1,
         * duration 60, track_count 3, cooldown_lower 5 and cooldown_upper 10 build an enabled
         * config, while dropping track_count returns null.
         */
        public static CycleInterceptorConfig parse(JSONObject netConfig) {
            JSONObject cycleIntercepter = netConfig.optJSONObject("cycle_intercepter");
            if (cycleIntercepter != null) {
                int enable = cycleIntercepter.optInt("enable", -1);
                int dura = cycleIntercepter.optInt("duration", -1);
                int trackCount = cycleIntercepter.optInt("track_count", -1);
                int cooldownLower = cycleIntercepter.optInt("cooldown_lower", -1);
                int cooldownUpper = cycleIntercepter.optInt("cooldown_upper", -1);
                if (enable != -1 && dura != -1 && trackCount != -1 && cooldownLower != -1 && cooldownUpper != -1) {
                    return new CycleInterceptorConfig(enable, dura, trackCount, cooldownLower, cooldownUpper);
                }
            }
            return null;
        }

        public CycleInterceptorConfig(int enable, int dura, int trackCount, int cooldownLower, int cooldownUpper) {
            // Only exactly 1 enables; 0, 2 or any other value disables.
            this.enabled = enable == 1;
            this.duration = dura;
            this.trackCount = trackCount;
            this.cooldownLower = cooldownLower;
            this.cooldownUpper = cooldownUpper;
        }
    }

    public static final class BlockSummitConfig {
        public final boolean enabled;
        public final int maxDuration;

        /**
         * Both enable and max_duration must be present and not -1, or the result is null.
         */
        public static BlockSummitConfig parse(JSONObject netConfig) {
            JSONObject blockSummitRequest = netConfig.optJSONObject("block_summit_request");
            if (blockSummitRequest != null) {
                int enable = blockSummitRequest.optInt("enable", -1);
                int dura = blockSummitRequest.optInt("max_duration", -1);
                if (enable != -1 && dura != -1) {
                    return new BlockSummitConfig(enable, dura);
                }
            }
            return null;
        }

        public BlockSummitConfig(int enable, int dura) {
            // Only exactly 1 enables; any other value disables.
            this.enabled = enable == 1;
            this.maxDuration = dura;
        }
    }
}
