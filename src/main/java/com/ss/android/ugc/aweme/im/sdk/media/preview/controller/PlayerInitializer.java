/*
 * Builds the video player for PreviewPlayer's lazy delegate: invoke creates a new VideoFilePlayer2
 * bound to the application context unless the patch proxy answers first. Because the lazy delegate
 * caches its first result, each PreviewPlayer gets one player, created when it is first needed.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.controller;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PlayerInitializer extends Lambda<VideoFilePlayer2> implements Function0<VideoFilePlayer2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PlayerInitializer INSTANCE = new PlayerInitializer();

    public PlayerInitializer() {
        super(0);
    }

    @Override
    public final VideoFilePlayer2 invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21826);
        if (result.isSupported) {
            return (VideoFilePlayer2) result.result;
        }
        // Using the application context keeps the player from holding a reference to any single
        // screen.
        return new VideoFilePlayer2(AppContextManager.INSTANCE.getApplicationContext(), false, 2, null);
    }
}
