/*
 * Helpers that NetworkInitializer calls. getLanguage3 returns the JVM default locale's language
 * code, and addSampleInterceptor adds a sample interceptor to a ConfigBuilder.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.net2.ConfigBuilder;

import com.bytedance.apm.ttnet.TTNetSampleInterceptor;

import java.util.Locale;

public class TTNetHelper {
    public static ChangeQuickRedirect quickRedirect;

    public static String getLanguage3() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 32919);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Locale.getLanguage returns an empty string, not null, when the locale has no language,
        // so a null result here can only come from a patched result.
        return Locale.getDefault().getLanguage();
    }

    public static void addSampleInterceptor(ConfigBuilder configBuilder, TTNetSampleInterceptor tTNetSampleInterceptor) {
        if (!PatchProxy.proxy(new Object[]{configBuilder, tTNetSampleInterceptor}, null, quickRedirect, true, 32920).isSupported) {
            configBuilder.addInterceptor(tTNetSampleInterceptor);
        }
    }
}
