/*
 * Holds the lite half-chat experiment config and answers feature checks from it. getConfig returns
 * the object that ImHalfChatLiteSettingsLoader produces once through configLazy, which falls back
 * to defaultConfig when loading fails. Each boolean or height accessor reads a single field of
 * that object. ImHalfChatSettings also calls isEnabled and isKeyboardEnabled here, so changing
 * them shifts the full half-chat checks as well.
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
public final class ImHalfChatLiteSettings {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * All-zero default group: enable 0 and keyboardType 0 make those checks false, while
     * actionType 0 makes isActionTypeDisabled true.
     */
    @com.bytedance.ies.abmock.annotations.ExperimentGroup(isDefault = true)
    public static final ImHalfChatLiteConfig defaultConfig = new ImHalfChatLiteConfig(0, 0, 0, 0.0f);
    /**
     * Group with every flag set to 1 and a chatWindowHeight of 70.0, so it passes isEnabled and
     * isKeyboardEnabled and fails isActionTypeDisabled.
     */
    public static final ImHalfChatLiteConfig enabledConfig = new ImHalfChatLiteConfig(1, 1, 1, 70.0f);
    public static final ImHalfChatLiteSettings instance = new ImHalfChatLiteSettings();
    public static final Lazy<ImHalfChatLiteConfig> configLazy = LazyKt.lazy(ImHalfChatLiteSettingsLoader.INSTANCE);
    
    /**
     * The settings argument is ignored; the same defaultConfig instance is returned, and the
     * loader uses it as its fallback.
     */
    public static final ImHalfChatLiteConfig getFallbackConfig(ImHalfChatLiteSettings settings) {
        return defaultConfig;
    }
    
    /**
     * The first call that PatchProxy does not answer runs the loader through configLazy; later
     * calls return that cached object.
     */
    public static final ImHalfChatLiteConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10425);
        return (ImHalfChatLiteConfig) (result.isSupported ? result.result : configLazy.getValue());
    }
    
    public final boolean isEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10427);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // Only enable == 1 passes; any other stored value, including 2, reads as disabled.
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
    
    public final boolean isKeyboardEnabled() {
        boolean enabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10426);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // Same rule for keyboardType: only exactly 1 returns true.
            if (getConfig().keyboardType == 1) {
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
    
    public final boolean isActionTypeDisabled() {
        boolean disabled = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10423);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            boolean matches;
            // The test is inverted: the result is true for any actionType other than 1, so
            // defaultConfig (0) reports disabled and enabledConfig (1) does not.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10424);
        // Returns the stored float unchanged, for example 70.0 for enabledConfig or 0.0 for
        // defaultConfig, with no unit conversion or bounds check.
        return (Float) (result.isSupported ? result.result : getConfig().chatWindowHeight);
    }
    
    
    /**
     * Immutable value object whose SerializedName annotations give the snake_case JSON keys Gson
     * maps to each field; equals and hashCode cover all four fields.
     */
    @Metadata
    public static final class ImHalfChatLiteConfig {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("action_type")
        public final int actionType;
        @SerializedName("keyboard_type")
        public final int keyboardType;
        @SerializedName("chat_window_height")
        public final float chatWindowHeight;
        @SerializedName("enable")
        public final int enable;
        
        
        /**
         * Parameter order is enable, actionType, keyboardType, chatWindowHeight, which differs
         * from the field declaration order; the two static groups depend on it.
         */
        public ImHalfChatLiteConfig(
                                    int enable,
                                    int actionType,
                                    int keyboardType,
                                    float chatWindowHeight
        ) {
            this.enable = enable;
            this.actionType = actionType;
            this.keyboardType = keyboardType;
            this.chatWindowHeight = chatWindowHeight;
        }
        
        @Override
        public boolean equals(final Object other) {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[] { other }, this, quickRedirect, false, 10420);
            if ($dx$result.isSupported) {
                return (Boolean) $dx$result.result;
            }
            // The same reference short-circuits to true; otherwise a null or non-config argument
            // is unequal, and the fields are compared one by one.
            if (this != other) {
                if (!(other instanceof ImHalfChatLiteConfig)) {
                    return false;
                }
                final ImHalfChatLiteSettings.ImHalfChatLiteConfig imHalfChatLiteConfig = (ImHalfChatLiteSettings.ImHalfChatLiteConfig) other;
                if (this.enable != imHalfChatLiteConfig.enable) {
                    return false;
                }
                if (this.actionType != imHalfChatLiteConfig.actionType) {
                    return false;
                }
                if (this.keyboardType != imHalfChatLiteConfig.keyboardType) {
                    return false;
                }
                // Float.compare treats two NaN heights as equal and 0.0 versus -0.0 as different,
                // which keeps equals consistent with Float.hashCode.
                if (Float.compare(this.chatWindowHeight, imHalfChatLiteConfig.chatWindowHeight) != 0) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10419);
            if ($dx$result.isSupported) {
                return (Integer) $dx$result.result;
            }
            // Folds the fields with a multiplier of 31 in the order enable, actionType,
            // keyboardType, chatWindowHeight; for example, defaultConfig hashes to 0 because every
            // term is 0.
            return ((Integer.hashCode(this.enable) * 31 + Integer.hashCode(this.actionType)) * 31 + Integer
                    .hashCode(this.keyboardType)) * 31 + Float.hashCode(this.chatWindowHeight);
        }
        
        @Override
        public String toString() {
            PatchProxyResult $dx$result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10422);
            if ($dx$result.isSupported) {
                return (String) $dx$result.result;
            }
            return "ImHalfChatConfig(enable=" + this.enable + ", actionType=" + this.actionType + ", keyboardType=" + this.keyboardType + ", chatWindowHeight=" + this.chatWindowHeight + ")";
        }
    }
}
