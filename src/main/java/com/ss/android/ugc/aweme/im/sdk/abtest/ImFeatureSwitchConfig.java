/*
 * Exposes an on/off feature switch that is read once from AbTestClient. isEnabled asks enabledLazy
 * for its value. On first access the Lazy runs ImFeatureSwitchFetcher, which calls
 * AbTestClient.getBooleanValue with this class as the key, and the Boolean is cached from then on.
 * Each step first checks PatchProxy and returns its result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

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
public final class ImFeatureSwitchConfig {
    public static final Lazy enabledLazy;
    public static final ImFeatureSwitchConfig instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Group(isDefault = true)
    public static final boolean enabled = true;

    @Metadata
    public static final class ImFeatureSwitchFetcher extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ImFeatureSwitchFetcher INSTANCE = new ImFeatureSwitchFetcher();

        public ImFeatureSwitchFetcher() {
            super(0);
        }

        public final boolean fetchEnabled() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10660);
            // The lookup key is the class object itself, so the value is tied to
            // ImFeatureSwitchConfig rather than to a string name.
            return !proxy.isSupported ? AbTestClient.getInstance().getBooleanValue(ImFeatureSwitchConfig.class) :
                    ((Boolean)proxy.result).booleanValue();
        }

        @Override
        public Object invoke() {
            return fetchEnabled();
        }
    }

    static {
        instance = new ImFeatureSwitchConfig();
        enabledLazy = LazyKt.lazy(ImFeatureSwitchFetcher.INSTANCE);
    }

    /**
     * Static, so callers need no instance. The cast to Boolean matches what
     * ImFeatureSwitchFetcher.invoke boxes.
     */
    public static final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10661);
        return !proxy.isSupported ? ((Boolean)enabledLazy.getValue()).booleanValue() :
                ((Boolean)proxy.result).booleanValue();
    }
}
