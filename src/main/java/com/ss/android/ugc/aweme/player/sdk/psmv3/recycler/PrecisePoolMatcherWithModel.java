/*
 * Pool predicate bound to one media source at construction, accepting a pooled session when
 * SessionMatcher.matches judges it fit for that source. MultipleSessionRecycler builds a new one
 * for each lookup while the pool flag is on.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.SessionMatcher;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrecisePoolMatcherWithModel extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed for the predicate's lifetime, so every session in one pool scan is judged against the
     * same source.
     */
    public final MediaSource mediaSource;

    @Override
    public Object invoke(Object o1) {
        return invoke((PlaybackSession) o1);
    }

    public final boolean invoke(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35544);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return SessionMatcher.matches(this.mediaSource, playbackSession);
    }

    public PrecisePoolMatcherWithModel(MediaSource mediaSource2) {
        super(1);
        this.mediaSource = mediaSource2;
    }
}
