/*
 * Stateless pool predicate, shared through INSTANCE, that accepts a session only when the session
 * reports itself precise-reusable. MultipleSessionRecycler uses it to pick a pooled session
 * without looking at the requested media source.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PrecisePoolMatcher extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PrecisePoolMatcher INSTANCE = new PrecisePoolMatcher();

    public PrecisePoolMatcher() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        return invoke((PlaybackSession) o1);
    }

    public final boolean invoke(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35543);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Sessions passed in must be non-null, because this dereferences them without a check.
        return playbackSession.isPreciseReusable();
    }
}
