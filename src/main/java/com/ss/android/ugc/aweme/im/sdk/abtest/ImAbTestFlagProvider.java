/*
 * Computes ImAbTestFlag's enabled state from the integer AbTestManager holds for the ImAbTestFlag
 * class.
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
public final class ImAbTestFlagProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImAbTestFlagProvider INSTANCE = new ImAbTestFlagProvider();

    public final boolean loadValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10183);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True whenever the experiment value differs from the default 0: value 1 or 2 gives true,
        // value 0 gives false.
        return AbTestManager.get().getIntValue(ImAbTestFlag.class) != ImAbTestFlag.instance.getValue();
    }

    /**
     * Boxes the result so the Lazy holder can cache it.
     */
    @Override
    public Object invoke() {
        return Boolean.valueOf(loadValue());
    }

    public ImAbTestFlagProvider() {
        super(0);
    }
}
