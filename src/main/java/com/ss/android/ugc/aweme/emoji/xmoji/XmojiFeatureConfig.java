/*
 * Exposes a boolean experiment value from AbTestClient, keyed by this class, through isEnabled.
 * The lazy field sp runs FeatureProvider once, on the first isEnabled call, and caches the result.
 * Because of that cache, a change in the client value after the first read is not seen for the
 * rest of the process.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XmojiFeatureConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final XmojiFeatureConfig instance = new XmojiFeatureConfig();
    /**
     * normal is a constant true marked as the default group, but isEnabled returns the client
     * value and never reads this field.
     */
    @Group(isDefault = true)
    public static final boolean normal = true;
    public static final Lazy sp = LazyKt.lazy(FeatureProvider.INSTANCE);

    @Metadata
    public static final class FeatureProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final FeatureProvider INSTANCE = new FeatureProvider();

        public FeatureProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6039);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // There is no try/catch here, so an exception from the client reaches the caller of
            // isEnabled.
            return Boolean.valueOf(AbTestClient.getInstance().getBooleanValue(XmojiFeatureConfig.class));
        }
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6040);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return ((Boolean) sp.getValue()).booleanValue();
    }
}
