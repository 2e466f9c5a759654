/*
 * Supplies the lazily evaluated flag for BoolAbTest by reading the experiment integer registered
 * under the BoolAbTest class from AbTestManager.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BoolAbTestProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BoolAbTestProvider INSTANCE = new BoolAbTestProvider();

    public final boolean loadValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10180);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the experiment value equals BoolAbTest.value, which is 0: a value of 0
        // gives true, 1 gives false.
        return AbTestManager.get().getIntValue(BoolAbTest.class) == BoolAbTest.getValue(BoolAbTest.instance);
    }

    /**
     * Boxes loadValue's result for the Lazy holder.
     */
    @Override
    public Object invoke() {
        return Boolean.valueOf(loadValue());
    }

    public BoolAbTestProvider() {
        super(0);
    }
}
