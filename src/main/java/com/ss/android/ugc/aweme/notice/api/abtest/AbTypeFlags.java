/*
 * Computes a set of boolean style flags once, during class initialization, from three integers: a
 * cached style value, the mock mode from AbMockSettings and the channel mode from
 * ChannelModeHolder. The style value goes through lazyValue, whose loader calls back into
 * getStyleType and getStyleValueFromConfig. As a result, the settings entry is read once and
 * shared by every flag expression. isAnyFlagEnabled is evaluated on each call and is not cached.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AbTypeFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AbTypeFlags instance;
    public static final Lazy lazyValue;
    public static final boolean isTypeOneEnabled;
    public static final boolean isTypeTwoEnabled;
    public static final boolean isTypeThreeEnabled;
    public static final boolean isTypeFourEnabled;
    public static final boolean isTypeThreeOrFourEnabled;
    public static final boolean isTypeFiveEnabled;

    static {
        AbTypeFlags abTypeFlags = new AbTypeFlags();
        instance = abTypeFlags;
        // This must be assigned before the flag lines below, since each of them calls
        // getStyleValue, which reads lazyValue. The default lazy mode is synchronized.
        lazyValue = LazyKt.lazy(AbTypeLoader.INSTANCE);
        // Derived from the style value unless the mock or channel mode overrides it
        isTypeOneEnabled = AbMockSettings.instance.getLazyMode() == AbMockSettings.instance.getBaseMode() ? abTypeFlags.getStyleValue() == 5 || abTypeFlags.getStyleValue() == 6 || abTypeFlags.getStyleValue() == 7 || abTypeFlags.getStyleValue() == 8 : AbMockSettings.instance.getLazyMode() == AbMockSettings.instance.getCurrentMode();
        // Channel mode 0 defers to the style. For example, channel 0 with style 8 makes this and
        // isTypeFiveEnabled true, and types three and four false. Channel 1 forces this on.
        isTypeTwoEnabled = ChannelModeHolder.instance.getChannelMode() == 0 ? abTypeFlags.getStyleValue() == 1 || abTypeFlags.getStyleValue() == 5 || abTypeFlags.getStyleValue() == 8 || abTypeFlags.getStyleValue() == 9 : ChannelModeHolder.instance.getChannelMode() == 1;
        // Channel mode 3 forces this on, and any other nonzero channel mode forces it off.
        isTypeThreeEnabled = ChannelModeHolder.instance.getChannelMode() == 0 ? abTypeFlags.getStyleValue() == 2 || abTypeFlags.getStyleValue() == 6 : ChannelModeHolder.instance.getChannelMode() == 3;
        isTypeFourEnabled = ChannelModeHolder.instance.getChannelMode() == 0 ? abTypeFlags.getStyleValue() == 3 || abTypeFlags.getStyleValue() == 7 : ChannelModeHolder.instance.getChannelMode() == 2;
        isTypeThreeOrFourEnabled = isTypeThreeEnabled || isTypeFourEnabled;
        // Depends only on the style; the channel and mock modes have no effect here.
        isTypeFiveEnabled = abTypeFlags.getStyleValue() == 4 || abTypeFlags.getStyleValue() == 8;
    }

    public final boolean isAnyFlagEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33463);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Any nonzero style gives true. Only a style of 0 leads to the fan-following setting being
        // consulted.
        return instance.getStyleValue() != 0 || FanFollowingFlags.instance.isFanFollowingEnabled();
    }

    private final int getStyleValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33464);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final int getStyleType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33466);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return getStyleValueFromConfig();
    }

    public static final int getStyleValueFromConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33465);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return AbSettingsManager.getInstance().getInt(AbTypeFlags.class);
    }
}
