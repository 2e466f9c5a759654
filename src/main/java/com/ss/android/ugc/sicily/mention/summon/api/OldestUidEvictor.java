/*
 * Evicts the least recently cached uid from a summon cache repository once it tracks more than
 * two. It reads the same Keva keys that SummonCacheManager writes, the uid set and a per-uid
 * timestamp. It drops the oldest uid from the set and deletes that uid's file through
 * FriendsCache.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class OldestUidEvictor implements CacheEvictionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.ugc.sicily.mention.summon.api.CacheEvictionListener
    public void onEvict(int repoId) {
        if (PatchProxy.proxy(new Object[]{new Integer(repoId)}, this, changeQuickRedirect, false, 53677).isSupported) {
            return;
        }
        Keva repo = Keva.getRepo("summon_cache_repo" + repoId);
        Set<String> stringSet = repo.getStringSet("key_cached_uid_set", SetsKt.emptySet());
        // Eviction starts at three tracked uids and removes only one per call, so a set of five
        // shrinks to four.
        if (stringSet.size() > 2) {
            long oldestTime = Long.MAX_VALUE;
            String oldestUid = "";
            for (String uid : stringSet) {
                // A uid with no stored timestamp reads as 0 and so counts as oldest. Because the
                // test is <=, a tie goes to the uid met later in iteration.
                long cachedTime = repo.getLong("key_cached_uid_prefix_" + uid, 0);
                if (cachedTime <= oldestTime) {
                    oldestUid = uid;
                    oldestTime = cachedTime;
                }
            }
            if (!TextUtils.isEmpty(oldestUid)) {
                Collection remaining = new ArrayList();
                for (Object item : stringSet) {
                    if (!Intrinsics.areEqual(item, (Object) oldestUid)) {
                        remaining.add(item);
                    }
                }
                repo.storeStringSet("key_cached_uid_set", CollectionsKt.toSet((List) remaining));
                // The repoId doubles as the FriendsCache version, so this targets the same
                // directory that SummonCacheManager writes to; the constructor also tries to
                // create that directory if it is missing.
                new FriendsCache(oldestUid, repoId).deleteFile();
            }
        }
    }
}
