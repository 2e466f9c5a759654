/*
 * Supplies the lazily read switch for ImFeatureFlags: ImFeatureFlags passes INSTANCE to
 * LazyKt.lazy, which calls invoke once and caches the boxed boolean. isEnabled lets PatchProxy
 * override the answer first; if it does not, it asks AbSettingsManager for the boolean stored
 * under the ImFeatureFlags class key.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureFlagsProvider extends Lambda implements Function0 {
    public static final FeatureFlagsProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean isEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31141);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Keyed by ImFeatureFlags.class, the class whose Lazy this provider feeds.
        return AbSettingsManager.getInstance().getBooleanValue(ImFeatureFlags.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isEnabled());
    }

    static {
        INSTANCE = new FeatureFlagsProvider();
    }

    public FeatureFlagsProvider() {
        super(0);
    }
}
