/*
 * Supplies the initializer that MediaPreviewViewModel passes to LazyKt.lazy for its player, so
 * invoke runs when getController or onCleared first reads the value and builds a new
 * PreviewPlayer.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewPlayer;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ControllerInitializer extends Lambda<PreviewPlayer> implements Function0<PreviewPlayer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This shared instance holds no state, so every view model can use it.
     */
    public static final ControllerInitializer INSTANCE = new ControllerInitializer();

    @Override
    public final PreviewPlayer invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21899);
        return proxy.isSupported ? (PreviewPlayer) proxy.result : new PreviewPlayer();
    }

    public ControllerInitializer() {
        // The zero is the arity of this no-argument function.
        super(0);
    }
}
