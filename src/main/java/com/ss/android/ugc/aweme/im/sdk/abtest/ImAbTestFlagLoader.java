/*
 * Reads the integer setting keyed by the ImAbTestFlag2 class from AbSettingsManager, and that
 * value becomes the level that ImAbTestFlag2 caches.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImAbTestFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance with no fields, passed to LazyKt.lazy by ImAbTestFlag2.
     */
    public static final ImAbTestFlagLoader INSTANCE = new ImAbTestFlagLoader();

    public ImAbTestFlagLoader() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10105);
        if (proxy.isSupported) {
            // A patched result is unboxed and boxed again to match the Integer return type.
            return ((Integer) proxy.result).intValue();
        }
        return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(ImAbTestFlag2.class));
    }
}
