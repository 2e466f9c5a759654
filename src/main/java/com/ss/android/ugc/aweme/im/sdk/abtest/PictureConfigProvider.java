/*
 * Builds the picture-check config cached by ImCheckPictureConfigProvider.configLazy. It asks
 * d_2.a().f for an ImCheckPictureConfig keyed by ImCheckPictureConfigProvider.class. On null or
 * any exception, it uses the shared 240 by 240 default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureConfigProvider extends Lambda<ImCheckPictureConfig> implements Function0<ImCheckPictureConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PictureConfigProvider INSTANCE = new PictureConfigProvider();

    public PictureConfigProvider() {
        super(0);
    }

    @Override
    public final ImCheckPictureConfig invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10265);
        if (proxy.isSupported) {
            return (ImCheckPictureConfig) proxy.result;
        }
        ImCheckPictureConfig imCheckPictureConfig;
        try {
            imCheckPictureConfig = (ImCheckPictureConfig) imsaas.com.bytedance.a.a.d_2.a().f(ImCheckPictureConfigProvider.class);
            if (imCheckPictureConfig == null) {
                imCheckPictureConfig = ImCheckPictureConfigProvider.instance.getDefaultConfig();
            }
        } catch (Exception unused) {
            // Catching Exception also covers a ClassCastException from the cast, so a failed or
            // mistyped lookup still yields the default.
            imCheckPictureConfig = ImCheckPictureConfigProvider.instance.getDefaultConfig();
        }
        return imCheckPictureConfig;
    }
}
