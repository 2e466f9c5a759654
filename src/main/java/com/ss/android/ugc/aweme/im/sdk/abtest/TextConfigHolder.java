/*
 * Supplies text strings for the B1 and B2 groups from a TextConfig looked up with
 * d_2.a().e(TextConfigHolder.class). Every getter calls getConfig afresh, so nothing is cached and
 * two getters called in a row may read different configs. A getter yields null when the config is
 * null or when its own field is null. All methods are static and return the PatchProxy result when
 * it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.a.a_2;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.Metadata;

@Metadata
public final class TextConfigHolder {
    /**
     * getConfig returns this when the lookup throws; it is declared null, so a failed lookup
     * yields null.
     */
    @a_2
    public static final TextConfig fallbackConfig = null;
    public static final TextConfigHolder INSTANCE;
    public static ChangeQuickRedirect patchRedirect;

    public static final String getSettingB1() {
        String settingB1;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10133);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            // The ternary reduces to null when there is no config, and otherwise to the settingB1
            // field, which may itself be null.
            return (textConfig == null || (settingB1 = textConfig.settingB1) == null) ? null : settingB1;
        }
    }

    public static final String getSettingB2() {
        String settingB2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10143);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            return (textConfig == null || (settingB2 = textConfig.settingB2) == null) ? null : settingB2;
        }
    }

    public static final TextConfig getConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10136);
        if (proxyResult.isSupported) {
            return (TextConfig) proxyResult.result;
        }

        TextConfig textConfig = null;
        try {
            // The cast is inside the try, so a value of another type also falls through to the
            // catch.
            textConfig = (TextConfig) d_2.a().e(TextConfigHolder.class);
        } catch (Throwable th2) {
            textConfig = fallbackConfig;
        }
        return textConfig;
    }

    public static final String getSubtitleB1() {
        String subtitleB1;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10140);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            // A missing config and a missing subtitleB1 both give null, as in the other getters.
            return (textConfig == null || (subtitleB1 = textConfig.subtitleB1) == null) ? null : subtitleB1;
        }
    }

    public static final String getSubtitleB2() {
        String subtitleB2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10137);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            return (textConfig == null || (subtitleB2 = textConfig.subtitleB2) == null) ? null : subtitleB2;
        }
    }

    public static final String getTitleB1() {
        String titleB1;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10131);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            // Calls getConfig again rather than sharing a result with the other getters.
            return (textConfig == null || (titleB1 = textConfig.titleB1) == null) ? null : titleB1;
        }
    }

    public static final String getTitleB2() {
        String titleB2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10134);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            TextConfig textConfig = getConfig();
            return (textConfig == null || (titleB2 = textConfig.titleB2) == null) ? null : titleB2;
        }
    }

    static {
        final TextConfigHolder textConfigHolder = new TextConfigHolder();
        INSTANCE = textConfigHolder;
    }
}
