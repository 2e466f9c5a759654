/*
 * Kotlin function object that builds the ScreenshotListener for ScreenshotManager's lazy detector.
 * Its single INSTANCE is passed to LazyKt.lazy, which calls invoke on first access. invoke returns
 * the proxy result when supported and otherwise a new ScreenshotListener.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DetectorInitializer extends Lambda<ScreenshotListener> implements Function0<ScreenshotListener> {
    public static final DetectorInitializer INSTANCE = new DetectorInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public DetectorInitializer() {
        super(0);
    }

    @Override
    public final ScreenshotListener invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28481);
        return proxy.isSupported ? (ScreenshotListener) proxy.result : new ScreenshotListener();
    }
}
