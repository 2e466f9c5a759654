/*
 * Supplies the integer for ImSwitchConfig's lazy: invoke boxes the result of loadValue, which
 * reads AbSettingsManager under the ImSwitchConfig class key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImSwitchConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSwitchConfigLoader INSTANCE = new ImSwitchConfigLoader();
    
    public ImSwitchConfigLoader() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return loadValue();
    }
    
    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10094);
        // There is no fallback or range check: the returned integer is cached as is, and an
        // exception escapes to the first caller of getSwitchValue, leaving the lazy uninitialized
        // so a later call retries.
        return result.isSupported ? (Integer) result.result : AbSettingsManager.getInstance().getIntValue(ImSwitchConfig.class);
    }
}
