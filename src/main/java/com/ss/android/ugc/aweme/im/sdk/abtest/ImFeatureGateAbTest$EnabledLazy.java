/*
 * Turns the int stored for ImFeatureGateAbTest in AbSettingsManager into a boolean, which
 * ImFeatureGateAbTest caches through its enabledLazy.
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
public final class ImFeatureGateAbTest$EnabledLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFeatureGateAbTest$EnabledLazy INSTANCE = new ImFeatureGateAbTest$EnabledLazy();

    public ImFeatureGateAbTest$EnabledLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // A supported patch result bypasses the settings read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10381);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // Only the exact value 1 enables; 0, 2 or a negative value all give false. ImPullAbTest
        // differs, since there any non-zero value enables.
        if (AbSettingsManager.getInstance().getIntValue(ImFeatureGateAbTest.class) == 1) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
