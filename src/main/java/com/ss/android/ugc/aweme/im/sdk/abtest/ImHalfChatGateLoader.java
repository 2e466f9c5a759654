/*
 * Loads the raw integer mode for ImHalfChatGate's lazy from AbSettingsManager under the
 * ImHalfChatGate class key; invoke boxes the result for Function0.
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
public final class ImHalfChatGateLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImHalfChatGateLoader INSTANCE = new ImHalfChatGateLoader();
    
    public ImHalfChatGateLoader() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return loadValue();
    }
    
    public final int loadValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10401);
        // There is no range check or fallback here: whatever integer the manager returns is
        // cached, and ImHalfChatGate decides whether it matches a group.
        return result.isSupported ? (Integer) result.result : AbSettingsManager.getInstance().getIntValue(ImHalfChatGate.class);
    }
}
