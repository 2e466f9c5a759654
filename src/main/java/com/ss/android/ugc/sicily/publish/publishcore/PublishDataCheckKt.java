/*
 * Decides whether a creation model may be published directly. Without a patch result the answer is
 * always false.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

@Metadata
public final class PublishDataCheckKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean canPublishDirectly(CreationModel creationModel) {
        // When the patch proxy supports the call, its boxed Boolean result is returned instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationModel}, null, changeQuickRedirect, true, 64144);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return false;
    }
}
