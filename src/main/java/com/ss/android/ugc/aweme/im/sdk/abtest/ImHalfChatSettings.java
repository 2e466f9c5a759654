/*
 * Holds the full half-chat experiment config and derives feature checks from it, combining some of
 * them with ImHalfChatLiteSettings. getConfig returns the object that ImHalfChatSettingsLoader
 * loads once into configLazy, or defaultConfig on failure, and each accessor reads fields of it.
 * isHalfChatEnabled and isMaskEnabled also OR in the lite settings, so either experiment can
 * switch them on. isEnabled, isKeyboardEnabled, isActionTypeDisabled and getChatWindowHeight look
 * only at this config.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImHalfChatSettings {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Default group with every field zeroed: only isActionTypeDisabled is true for it, and the two
     * OR-ed checks then depend on the lite settings alone.
     */
    @com.bytedance.ies.abmock.annotations.ExperimentGroup(isDefault = true)
    public static final ImHalfChatConfig defaultConfig = new ImHalfChatConfig(0, 0, 0, 0, 0.0f);
    /**
     * Group with all four int flags at 1 and a height of 70.0, so every boolean check here except
     * isActionTypeDisabled is true.
     */
    public static final ImHalfChatConfig enabledConfig = new ImHalfChatConfig(1, 1, 1, 1, 70.0f);
    public static final ImHalfChatSettings instance = new ImHalfChatSettings();
    public static final Lazy<ImHalfChatConfig> configLazy = LazyKt.lazy(ImHalfChatSettingsLoader.INSTANCE);
    
    /**
     * Ignores its argument and returns the shared defaultConfig, which the loader uses as its
     * fallback on any failure.
     */
    public static final ImHalfChatConfig getFallbackConfig(ImHalfChatSettings settings) {
        return defaultConfig;
    }
    
    /**
     * Static accessor: the first call that PatchProxy does not answer runs
     * ImHalfChatSettingsLoader through configLazy, and later calls reuse its object.
     */
    public static final ImHalfChatConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10410);
        return (ImHalfChatConfig) (result.isSupported ? result.result : configLazy.getValue());
    }
    
    public final boolean isHalfChatEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10414);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            if (getConfig().enable == 1) {
                matches = true;
            } else {
                matches = false;
            }
            // Either source suffices: enable == 1 here or in the lite config. The lite check runs
            // only when this config's flag is off, since || short-circuits.
            if (matches || ImHalfChatLiteSettings.instance.isEnabled()) {
                enabled = true;
            }
            return enabled;
        }
    }
    
    /**
     * Whether the half chat opens with the keyboard up: keyboardType 1 of this config.
     */
    public final boolean isKeyboardEnabled() {
        // Unlike the other checks, this one skips PatchProxy and reads keyboardType directly; any
        // value but 1 gives false.
        return getConfig().keyboardType == 1;
    }

    /**
     * Checks only this config's enable flag, without the lite fallback that isHalfChatEnabled
     * adds; for example, full enable 0 with lite enable 1 gives false here but true there.
     */
    public final boolean isEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10416);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            if (getConfig().enable == 1) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                enabled = true;
            }
            return enabled;
        }
    }
    
    public final boolean isMaskEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10415);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            if (getConfig().keyboardType == 1) {
                matches = true;
            } else {
                matches = false;
            }
            // True when keyboardType is 1 in either this config or the lite config; the lite
            // lookup runs only when this config's value is not 1.
            if (matches || ImHalfChatLiteSettings.instance.isKeyboardEnabled()) {
                enabled = true;
            }
            return enabled;
        }
    }
    
    public final boolean isActionTypeDisabled() {
        boolean disabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10411);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // The test is inverted: any actionType other than 1 counts as disabled, so
            // defaultConfig's 0 returns true.
            if (getConfig().actionType != 1) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches) {
                disabled = true;
            }
            return disabled;
        }
    }
    
    public final float getChatWindowHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10412);
        // Reads only this config's height; the lite config's own chatWindowHeight is not
        // consulted, even when isHalfChatEnabled is true only through the lite settings.
        return (Float) (result.isSupported ? result.result : getConfig().chatWindowHeight);
    }
    
    /**
     * Immutable value object mapped from the JSON keys in SerializedName; it adds mask_type to the
     * lite config's fields, and equals and hashCode cover all five fields.
     */
    @Metadata
    public static final class ImHalfChatConfig {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("enable")
        public final int enable;
        @SerializedName("action_type")
        public final int actionType;
        @SerializedName("keyboard_type")
        public final int keyboardType;
        @SerializedName("mask_type")
        public final int maskType;
        @SerializedName("chat_window_height")
        public final float chatWindowHeight;
        
        
        /**
         * Arguments follow the field declaration order: enable, actionType, keyboardType,
         * maskType, chatWindowHeight.
         */
        public ImHalfChatConfig(
                                int enable,
                                int actionType,
                                int keyboardType,
                                int maskType,
                                float chatWindowHeight
        ) {
            this.enable = enable;
            this.actionType = actionType;
            this.keyboardType = keyboardType;
            this.maskType = maskType;
            this.chatWindowHeight = chatWindowHeight;
        }
        
        @Override
        public boolean equals(final Object other) {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 10407);
            if ($dx$result.isSupported) {
                return (Boolean) $dx$result.result;
            }
            // Identity returns true at once; a null or other-typed argument is unequal; otherwise
            // all five fields must match.
            if (this != other) {
                if (!(other instanceof ImHalfChatConfig)) {
                    return false;
                }
                final ImHalfChatSettings.ImHalfChatConfig imHalfChatConfig = (ImHalfChatSettings.ImHalfChatConfig) other;
                if (this.enable != imHalfChatConfig.enable) {
                    return false;
                }
                if (this.actionType != imHalfChatConfig.actionType) {
                    return false;
                }
                if (this.keyboardType != imHalfChatConfig.keyboardType) {
                    return false;
                }
                if (this.maskType != imHalfChatConfig.maskType) {
                    return false;
                }
                // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
                // Float.hashCode so that equal configs hash equally.
                if (Float.compare(this.chatWindowHeight, imHalfChatConfig.chatWindowHeight) != 0) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10406);
            if ($dx$result.isSupported) {
                return (Integer) $dx$result.result;
            }
            // Folds the five fields with a multiplier of 31 in declaration order; defaultConfig
            // hashes to 0 because every term is 0.
            return (((Integer.hashCode(this.enable) * 31 + Integer.hashCode(this.actionType)) * 31
                    + Integer.hashCode(this.keyboardType)) * 31 + Integer.hashCode(this.maskType)) * 31
                    + Float.hashCode(this.chatWindowHeight);
        }
        
        @Override
        public String toString() {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10408);
            if ($dx$result.isSupported) {
                return (String) $dx$result.result;
            }
            return "ImHalfChatConfig(enable=" + this.enable + ", actionType=" + this.actionType + ", keyboardType=" + this.keyboardType + ", maskType=" + this.maskType + ", chatWindowHeight=" + this.chatWindowHeight + ")";
        }
    }
}
