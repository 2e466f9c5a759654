/*
 * Keeps recently seen users in a 30-entry LRU keyed by uid and broadcasts updated users to per-uid
 * observers. cache only stores a user; update stores it and also publishes it on userSubject,
 * which observerUser filters by uid. getCacheUser is the read side that SicilyCacheStore.get uses
 * to refresh a struct's author. getInstance returns a registered implementation or one lazily
 * created shared instance.
 */
package com.ss.android.ugc.sicily.cache;

import android.util.LruCache;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserCenter implements IUserCenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The least recently used user is evicted once more than 30 uids are stored.
     */
    public LruCache<String, UserStruct> userCache = new LruCache<>(30);
    public final PublishSubject<UserStruct> userSubject = PublishSubject.create();

    public static IUserCenter getInstance(boolean lookupFlag) {
        Object service = ServiceLookup.lookup(IUserCenter.class, lookupFlag);
        if (service != null) {
            return (IUserCenter) service;
        }
        // No registered implementation: fall back to a lazily created shared instance
        if (ServiceLookup.userCenter == null) {
            // The check is repeated under the interface's class lock so that only one fallback
            // instance is created.
            synchronized (IUserCenter.class) {
                if (ServiceLookup.userCenter == null) {
                    ServiceLookup.userCenter = new UserCenter();
                }
            }
        }
        return (UserCenter) ServiceLookup.userCenter;
    }

    @Override
    public void cache(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 46798).isSupported) {
            return;
        }
        if (userStruct != null) {
            CharSequence uid = userStruct.getUid();
            // Users with a null or empty uid are not cached, since there is no key to find them
            // by.
            if (uid != null && uid.length() > 0) {
                this.userCache.put(userStruct.getUid(), userStruct);
            }
        }
    }

    @Override
    public UserStruct getCacheUser(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 46799);
        if (result.isSupported) {
            return (UserStruct) result.result;
        }
        // A null or empty uid returns null without touching the cache.
        if (uid == null || uid.length() == 0) {
            return null;
        }
        return this.userCache.get(uid);
    }

    @Override
    public Observable<UserStruct> observerUser(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 46800);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Emits only users passed to update after subscribing; calls to cache are not published.
        return this.userSubject.filter(new UserUidFilter(uid));
    }

    @Override
    public void update(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 46801).isSupported || userStruct == null) {
            return;
        }
        // A user without a uid is still published to observers but not cached, because LruCache
        // rejects null keys.
        if (userStruct.getUid() != null) {
            this.userCache.put(userStruct.getUid(), userStruct);
        }
        this.userSubject.onNext(userStruct);
    }

}
