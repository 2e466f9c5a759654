/*
 * Per-session callback, run over a pool's sessions, that compares each session id with a target's
 * id and with ids met earlier in the same walk. Its results come back through the shared Ref
 * holders and the list passed to the constructor, which the caller reads after the walk ends.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Flags when the target's id is pooled, otherwise records a pooled session whose id was already seen.
 */
@Metadata
public final class DuplicateSessionFinder extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Ref.BooleanRef $duplicateFound;
    public final Ref.ObjectRef $duplicate;
    /**
     * Ids seen so far in this walk, never including the target's id; PoolTrimListener supplies a
     * fresh list for each walk.
     */
    public final ArrayList $seenIds;
    public final PlaybackSession $target;

    @Override
    public Object invoke(Object o1) {
        invoke((PlaybackSession) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(PlaybackSession playbackSession) {
        if (PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35546).isSupported) {
            return;
        }
        if (this.$target.id == playbackSession.id) {
            this.$duplicateFound.element = true;
        } else if (this.$seenIds.contains(playbackSession.id)) {
            // Keeps only the latest repeat: with pooled ids 4, 6, 4, 6 and target 9, this ends up
            // holding the fourth session.
            this.$duplicate.element = playbackSession;
        } else {
            this.$seenIds.add(Integer.valueOf(playbackSession.id));
        }
    }

    public DuplicateSessionFinder(PlaybackSession playbackSession, Ref.BooleanRef aVar, ArrayList arrayList, Ref.ObjectRef eVar) {
        super(1);
        this.$target = playbackSession;
        this.$duplicateFound = aVar;
        this.$seenIds = arrayList;
        this.$duplicate = eVar;
    }
}
