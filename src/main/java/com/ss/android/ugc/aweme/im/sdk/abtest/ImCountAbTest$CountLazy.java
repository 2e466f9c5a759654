/*
 * Reads the int stored for ImCountAbTest from AbTestClient, which is a different source from the
 * AbSettingsManager used by several sibling experiments. ImCountAbTest keeps the result in its
 * countLazy.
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
public final class ImCountAbTest$CountLazy extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImCountAbTest$CountLazy INSTANCE = new ImCountAbTest$CountLazy();

    public ImCountAbTest$CountLazy() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // A supported patch result is returned as the Integer instead of querying the client.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10390);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Whatever the client returns is boxed as it is, with no range check or default applied
        // here.
        return Integer.valueOf(AbTestClient.getInstance().getIntValue(ImCountAbTest.class));
    }
}
