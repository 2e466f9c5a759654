/*
 * Computes the value for ImIntSetting's lazy: invoke boxes the result of loadValue, which reads
 * the integer stored in AbTestClient under the ImIntSetting class key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImIntSettingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImIntSettingLoader INSTANCE = new ImIntSettingLoader();
    
    public ImIntSettingLoader() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return loadValue();
    }
    
    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10399);
        // There is no try/catch here, so an exception from the client propagates through the lazy
        // to the caller of getSetting, and the lazy runs the loader again on its next access.
        return result.isSupported ? (Integer) result.result : AbTestClient.getInstance().getIntValue(ImIntSetting.class);
    }
}
