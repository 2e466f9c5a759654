/*
 * Caches the current account's friend list per repository id, pairing a FriendsCache file with
 * Keva bookkeeping in the repo named summon_cache_repo plus the id. cacheFriends trims and writes
 * the list, records the uid and a timestamp once the write completes, and asks the eviction
 * listener to prune. getCachedFriends returns the file contents only while the uid is recorded,
 * the file exists and the timestamp has not expired. The uid is read once at construction, so an
 * instance stays bound to that account.
 */
package com.ss.android.ugc.sicily.mention.summon.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SummonCacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public final String currentUid;
    public final CacheEvictionListener evictionListener;
    public final FriendsCache fileCache;
    public final Keva repo;
    public final int repoId;

    @Metadata
    public final class StoreUidAction extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53671).isSupported) {
                return;
            }
            Set<String> stringSet = SummonCacheManager.this.repo.getStringSet("key_cached_uid_set", new LinkedHashSet());
            stringSet.add(SummonCacheManager.this.currentUid);
            SummonCacheManager.this.repo.storeStringSet("key_cached_uid_set", stringSet);
            SummonCacheManager.this.repo.storeLong("key_cached_uid_prefix_" + SummonCacheManager.this.currentUid, System.currentTimeMillis());
        }

        public StoreUidAction() {
            super(0);
        }
    }

    private final boolean isCacheUsable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53675);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isUidCached() && !isPrefixExpired();
    }

    private final boolean isUidCached() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53673);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Both checks are needed: the set records the uid even when writeFriends skipped writing,
        // and eviction may have deleted the file.
        return this.repo.getStringSet("key_cached_uid_set", SetsKt.emptySet()).contains(this.currentUid) && this.fileCache.file.exists();
    }

    public FriendBean getCachedFriends() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53674);
        if (proxy.isSupported) {
            return (FriendBean) proxy.result;
        }
        // Returns null when the cache is unusable; readFriends may still return null for an
        // unreadable file.
        if (!isCacheUsable()) {
            return null;
        }
        return this.fileCache.readFriends();
    }

    /**
     * A uid with no timestamp reads as 0 and is treated as expired. A stamp at time T stays valid
     * until the current time passes T + 144,000,000 ms.
     */
    private final boolean isPrefixExpired() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53676);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Cached entries expire after 40 hours.
        return this.repo.getLong("key_cached_uid_prefix_" + this.currentUid, 0L) + 144000000 < System.currentTimeMillis();
    }

    public boolean cacheFriends(FriendBean friendBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{friendBean}, this, changeQuickRedirect, false, 53672);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null list and an empty list both return false without writing anything.
        if (friendBean.userList != null) {
            if (friendBean.userList.isEmpty()) {
                return false;
            }
            // Changes the caller's bean: a list of 150 users is cut to its first 100 before
            // writing.
            if (friendBean.userList.size() > 100) {
                friendBean.setUserList(CollectionsKt.take((Iterable) friendBean.userList, 100));
            }
            StoreUidAction storeUidAction = new StoreUidAction();
            // The write runs asynchronously. Only completion runs StoreUidAction, and a failure
            // runs NoOpCallback, so nothing is recorded.
            this.fileCache.writeFriends(friendBean, storeUidAction, NoOpCallback.instance);
            CacheEvictionListener cacheEvictionListener = this.evictionListener;
            // Eviction is requested right away, without waiting for the write or the uid
            // bookkeeping; a null listener skips pruning.
            if (cacheEvictionListener != null) {
                cacheEvictionListener.onEvict(this.repoId);
            }
            // true means the write was scheduled, not that it succeeded.
            return true;
        }
        return false;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SummonCacheManager(int repoId, CacheEvictionListener cacheEvictionListener) {
        this.repoId = repoId;
        this.evictionListener = cacheEvictionListener;
        this.repo = Keva.getRepo("summon_cache_repo" + repoId);
        // currentUid is fixed here, and both the FriendsCache file and the Keva keys use it for
        // this instance's lifetime.
        this.currentUid = AccountImpl.createIAccountbyMonsterPlugin(false).currentUid();
        this.fileCache = new FriendsCache(this.currentUid, repoId);
    }
}
