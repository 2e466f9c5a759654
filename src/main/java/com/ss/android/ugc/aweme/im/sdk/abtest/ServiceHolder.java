/*
 * Fetches a StickerModel experiment object from AbTestClient, keyed by the ServiceHolder class, on
 * every getService call, with no caching.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

@kotlin.Metadata
public final class ServiceHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static final ServiceHolder instance = new ServiceHolder();

    public final StickerModel getService() {
        StickerModel stickerModel;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10773);
        if (proxy.isSupported) {
            return (StickerModel) proxy.result;
        }
        try {
            // Any Throwable, including a failed cast, turns into null, so callers must handle a
            // null StickerModel.
            stickerModel = (StickerModel) AbTestClient.getInstance().getObjectValue(ServiceHolder.class);
        } catch (Throwable ignored) {
            stickerModel = null;
        }
        return stickerModel;
    }
}
