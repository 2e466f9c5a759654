/*
 * Stateless per-session action, shared through INSTANCE, that releases each session it is given;
 * MultipleSessionRecycler applies it to every pooled session before clearing the pool.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReleaseSessionAction extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReleaseSessionAction INSTANCE = new ReleaseSessionAction();

    public ReleaseSessionAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        invoke((PlaybackSession) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(PlaybackSession playbackSession) {
        if (!PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35545).isSupported) {
            // There is no null check, so the pool must supply non-null sessions; when the
            // PatchProxy hook reports isSupported, the release is skipped.
            playbackSession.release();
        }
    }
}
