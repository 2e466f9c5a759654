/*
 * Holds a six-field config taken from a settings value and exposes it through a Lazy. getConfig
 * returns the proxy result when it is supported. Otherwise it returns the value
 * AirConfigInitializer produces on first access, which is the settings object or, on any failure,
 * defaultConfig. AirConfig's equals, hashCode and toString cover exactly the six final constructor
 * fields. The mutable recentMode and stickerMode are left out of all three, and the SerializedName
 * annotations give Gson the JSON key for each field.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbVariant;
import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AirConfigHolder {
    /**
     * Fallback values in constructor order: enable 0, avatarEnable 1, titleEnable 1, emojiCnt 3,
     * recommendEnable 1, isIm 1.
     */
    @AbVariant(isDefault = true)
    public static final AirConfig defaultConfig = new AirConfig(0, 1, 1, 3, 1, 1);
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls to getConfig run the
     * initializer once and share the result.
     */
    public static final Lazy configLazy = LazyKt.lazy(AirConfigInitializer.INSTANCE);
    public static final AirConfigHolder INSTANCE = new AirConfigHolder();
    public static ChangeQuickRedirect quickRedirect;

    @Metadata
    public static final class AirConfig {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("avatar_enable")
        public final int avatarEnable;
        @SerializedName("emoji_cnt")
        public final int emojiCnt;
        @SerializedName("enable")
        public final int enable;
        @SerializedName("is_im")
        public final int isIm;
        @SerializedName("recommend_enable")
        public final int recommendEnable;
        @SerializedName("title_enable")
        public final int titleEnable;
        /**
         * 1 when the reply strip shows the recently used emojis, and 1 when it shows stickers;
         * absent from the setting, both are 0.
         */
        @SerializedName("recent_mode")
        public int recentMode;
        @SerializedName("sticker_mode")
        public int stickerMode;

        public AirConfig(int enable, int avatarEnable, int titleEnable, int emojiCnt, int recommendEnable, int isIm) {
            this.enable = enable;
            this.avatarEnable = avatarEnable;
            this.titleEnable = titleEnable;
            this.emojiCnt = emojiCnt;
            this.recommendEnable = recommendEnable;
            this.isIm = isIm;
        }

        /**
         * The same reference returns true at once. Otherwise the other object must be an AirConfig
         * with all six constructor fields equal, so two configs that differ only in recentMode or
         * stickerMode compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof AirConfig)) {
                    return false;
                }
                AirConfig airConfig = (AirConfig) obj;
                if (!(this.enable == airConfig.enable && this.avatarEnable == airConfig.avatarEnable && this.titleEnable == airConfig.titleEnable && this.emojiCnt == airConfig.emojiCnt && this.recommendEnable == airConfig.recommendEnable && this.isIm == airConfig.isIm)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the six fields in constructor order with multiplier 31, wrapping on int
            // overflow. For defaultConfig (0,1,1,3,1,1): 0*31+1=1, 1*31+1=32, 32*31+3=995,
            // 995*31+1=30846, 30846*31+1=956227.
            return (((((((((this.enable * 31) + this.avatarEnable) * 31) + this.titleEnable) * 31) + this.emojiCnt) * 31) + this.recommendEnable) * 31) + this.isIm;
        }

        @Override
        public String toString() {
            // Unless the proxy supplies the string, only the six constructor fields are listed;
            // recentMode and stickerMode do not appear.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31106);
            if (!proxy.isSupported) {
                return "AirConfig(enable=" + this.enable + ", avatarEnable=" + this.avatarEnable + ", titleEnable=" + this.titleEnable + ", emojiCnt=" + this.emojiCnt + ", recommendEnable=" + this.recommendEnable + ", isIm=" + this.isIm + ")";
            }
            return (String) proxy.result;
        }

        // Each bit set in mask replaces the matching argument with 0.
        public AirConfig(int enable, int avatarEnable, int titleEnable, int emojiCnt, int recommendEnable, int isIm, int mask, DefaultConstructorMarker marker) {
            // Bit values follow parameter order: 1 enable, 2 avatarEnable, 4 titleEnable, 8
            // emojiCnt, 16 recommendEnable, 32 isIm.
            this((mask & 1) != 0 ? 0 : enable, (mask & 2) != 0 ? 0 : avatarEnable, (mask & 4) != 0 ? 0 : titleEnable, (mask & 8) != 0 ? 0 : emojiCnt, (mask & 16) != 0 ? 0 : recommendEnable, (mask & 32) != 0 ? 0 : isIm);
        }

        public AirConfig() {
            // Mask 63 is 1+2+4+8+16+32, so all six bits are set and every field becomes 0 whatever
            // the arguments are.
            this(0, 0, 0, 0, 0, 0, 63, null);
        }
    }

    public final AirConfig getDefaultConfig() {
        return defaultConfig;
    }

    public final AirConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31113);
        // The proxy result wins when supported. Otherwise the Lazy computes the config on the
        // first call and returns the same cached object afterwards.
        return (AirConfig) (proxy.isSupported ? proxy.result : configLazy.getValue());
    }
}
