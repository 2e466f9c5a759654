/*
 * Reads an integer setting from AbSettingsManager, keyed by this class, and exposes it both as a
 * raw value and as a test for zero. The lazy field unit runs DisplayProvider on the first
 * readStatus call and caches the integer for every later call, and isStatusZero goes through
 * readStatus. Each method first calls PatchProxy.proxy and returns the proxy result when
 * isSupported is true, so the normal body runs only when the proxy does not answer.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XmojiDisplayConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final XmojiDisplayConfig instance = new XmojiDisplayConfig();
    /**
     * LazyKt.lazy with no mode argument is synchronized, so the provider runs at most once even
     * with concurrent callers. The provider has no try/catch, so an exception from the settings
     * lookup reaches whoever called readStatus.
     */
    public static final Lazy unit = LazyKt.lazy(DisplayProvider.INSTANCE);

    @Metadata
    public static final class DisplayProvider extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final DisplayProvider INSTANCE = new DisplayProvider();

        public DisplayProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6058);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(XmojiDisplayConfig.class));
        }
    }

    public final boolean isStatusZero() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6060);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (readStatus() == 0) {
            return true;
        }
        return false;
    }

    public final int readStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6059);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) unit.getValue()).intValue();
    }
}
