/*
 * Supplies the initializer for the fragment's lazily created video player. Each invoke builds a
 * new VideoFilePlayer2 on the application context, unless the patch proxy returns its own result.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerProvider extends Lambda<VideoFilePlayer2> implements Function0<VideoFilePlayer2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared instance serves as the lazy initializer. Kotlin's default lazy runs it at most
     * once per Lazy, so each fragment still gets its own player.
     */
    public static final PlayerProvider INSTANCE = new PlayerProvider();

    public PlayerProvider() {
        super(0);
    }

    @Override
    public final VideoFilePlayer2 invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19728);
        if (proxy.isSupported) {
            return (VideoFilePlayer2) proxy.result;
        }
        // The application context is used, so the player is not bound to the context of the
        // activity hosting the fragment.
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        return new VideoFilePlayer2(applicationContext, false, 2, null);
    }
}
