/*
 * Converts the int stored for ImPullAbTest in AbTestClient into a boolean, which ImPullAbTest
 * caches in enabledLazy.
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
public final class ImPullAbTest$EnabledLazy extends Lambda<Object> implements Function0<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImPullAbTest$EnabledLazy INSTANCE = new ImPullAbTest$EnabledLazy();

    public ImPullAbTest$EnabledLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        // A supported patch result is returned in place of the client read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10386);
        if (proxy.isSupported) {
            return Boolean.valueOf(((Boolean) proxy.result).booleanValue());
        }
        // Any non-zero value enables: 0 gives false, while 1, 2 or -1 give true.
        if (AbTestClient.getInstance().getIntValue(ImPullAbTest.class) != 0) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
