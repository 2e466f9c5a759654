/*
 * Computes the boolean for ImLevelTwoGate's lazyLevelOneOrTwo field. It is true when the integer
 * stored under the ImLevelTwoGate key is 1 or 2.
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
public final class LevelOneOrTwoCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LevelOneOrTwoCheck INSTANCE = new LevelOneOrTwoCheck();

    public LevelOneOrTwoCheck() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10351);
        // The second settings read runs only when the first value is not 1, because ||
        // short-circuits; for example, a stored 2 takes two reads, and 5 takes two reads and gives
        // false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ImLevelTwoGate.class) == 1 || AbSettingsManager.getInstance().getIntValue(ImLevelTwoGate.class) == 2;
    }
}
