/*
 * Supplies the raw int mode for ImAbTest by reading the value stored under the ImAbTest class in
 * AbSettingsManager. ImAbTest's modeLazy calls it at most once, and both derived flags build on
 * that result.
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
public final class ImAbTest$ModeLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTest$ModeLazy INSTANCE = new ImAbTest$ModeLazy();

    public ImAbTest$ModeLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10369);
        // A supported patch result is cast to Integer and returned without consulting settings.
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(ImAbTest.class));
    }
}
