/*
 * Reads the ImIntArrayConfig experiment object from the A/B test client and returns it only when
 * it is an int[]. Any other type, or any Throwable from the lookup, gives null, which the Lazy in
 * ImIntArrayConfig then stores.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImIntArrayConfigLoader extends Lambda<int[]> implements Function0<int[]> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImIntArrayConfigLoader INSTANCE = new ImIntArrayConfigLoader();

    public ImIntArrayConfigLoader() {
        super(0);
    }

    @Override
    public final int[] invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10862);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        int[] values = null;
        try {
            Object value = AbTestClient.getInstance().getObjectValue(ImIntArrayConfig.class);
            // For example, a String or Integer value returns null rather than failing with a
            // ClassCastException.
            values = value instanceof int[] ? (int[]) value : null;
        } catch (Throwable e) {
            // An unreadable experiment value leaves the result null.
        }
        return values;
    }
}
