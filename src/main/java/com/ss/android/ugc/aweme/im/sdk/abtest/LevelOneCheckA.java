/*
 * Computes the boolean for ImLevelOneGateA's lazy field. It is true only when AbSettingsManager
 * stores exactly 1 under the ImLevelOneGateA key, so 0, 2 or any other value gives false.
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
public final class LevelOneCheckA extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LevelOneCheckA INSTANCE = new LevelOneCheckA();

    public LevelOneCheckA() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10354);
        // A supported patch proxy result skips the settings read entirely.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ImLevelOneGateA.class) == 1;
    }
}
