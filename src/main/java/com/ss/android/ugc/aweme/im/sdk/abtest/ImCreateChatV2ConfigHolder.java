/*
 * Reads the create-chat config fresh on every getConfig call, with nothing cached, by casting what
 * d_2.a().e returns for this class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class ImCreateChatV2ConfigHolder {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImCreateChatV2ConfigHolder instance = new ImCreateChatV2ConfigHolder();

    public final ImCreateChatV2Config getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10309);
        if (proxy.isSupported) {
            return (ImCreateChatV2Config) proxy.result;
        }
        // Any failure while reading the config yields null.
        try {
            // A result of another type throws ClassCastException inside the try, so it also ends
            // as null.
            return (ImCreateChatV2Config) imsaas.com.bytedance.a.a.d_2.a().e(ImCreateChatV2ConfigHolder.class);
        } catch (Throwable unused) {
            return null;
        }
    }
}
