/*
 * Trim callback for the session pool. It scans the pooled sessions with DuplicateSessionFinder
 * and, unless the given session's id is already pooled, evicts a session whose id repeats, then
 * releases the last session left if only one remains. The scan reports through Ref holders and an
 * id list, which are read only after forEach has finished.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.BaseSession;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;
import com.ss.android.ugc.aweme.player.sdk.psmv3.pool.CachePool;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class PoolTrimListener implements CachePool.TrimListener<PlaybackSession> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoolTrimListener() {
    }

    @Override
    public void onTrim(CachePool<PlaybackSession> cachePool, PlaybackSession playbackSession) {
        BaseSession baseSession;
        if (!PatchProxy.proxy(new Object[]{cachePool, playbackSession}, this, changeQuickRedirect, false, 35547).isSupported) {
            SessionLogger.RecyclerLogger.debug("MultipleSessionRecycler", "start pool trim | pool : \n" + cachePool);
            Ref.BooleanRef aVar = new Ref.BooleanRef();
            aVar.element = false;
            Ref.ObjectRef eVar = new Ref.ObjectRef<>();
            eVar.element = null;
            // Three is only the list's starting capacity; the list grows if more ids are seen.
            ArrayList arrayList = new ArrayList<>(3);
            cachePool.forEach(new DuplicateSessionFinder(playbackSession, aVar, arrayList, eVar));
            // Nothing to trim when the given session's id is already pooled
            if (!aVar.element) {
                if (eVar.element != null) {
                    cachePool.remove((PlaybackSession) eVar.element);
                    BaseSession baseSession2 = (BaseSession) eVar.element;
                    if (baseSession2 != null) {
                        baseSession2.release();
                    }
                }
                // Example: pooled ids 5, 5 with target 9 drop the second 5 above, which leaves one
                // session; that session is polled here and released, emptying the pool.
                if (cachePool.size() == 1 && (baseSession = (BaseSession) cachePool.poll()) != null) {
                    baseSession.release();
                }
            }
        }
    }
}
