/*
 * Fetches the integer setting keyed by the ImAbTestLevel class from AbSettingsManager to seed the
 * cached level in ImAbTestLevel.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImAbTestLevelLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stateless shared instance that ImAbTestLevel hands to LazyKt.lazy.
     */
    public static final ImAbTestLevelLoader INSTANCE = new ImAbTestLevelLoader();

    public ImAbTestLevelLoader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10775);
        if (proxy.isSupported) {
            // The patched value is unboxed and then reboxed so it fits the Integer return type.
            return ((Integer) proxy.result).intValue();
        }
        return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(ImAbTestLevel.class));
    }
}
