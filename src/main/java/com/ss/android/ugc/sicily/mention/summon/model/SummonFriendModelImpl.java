/*
 * Loads the recommended-friends list for mentions, keyed by sourceType, through a
 * SummonCacheManager built in the constructor. loadFriends prefers the cached list: it returns
 * that list at once while a background request refreshes the cache. With no cache, it fetches the
 * first page directly on the calling thread and caches it. Both fetch paths ask SummonFriendApi
 * for the same first page, cursor 0 and count 100; one returns the result directly and the other
 * returns an Observable.
 */
package com.ss.android.ugc.sicily.mention.summon.model;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.FriendBean;
import com.ss.android.ugc.sicily.friends.api.SummonFriendApi;
import com.ss.android.ugc.sicily.mention.summon.api.OldestUidEvictor;
import com.ss.android.ugc.sicily.mention.summon.api.SummonCacheManager;

public final class SummonFriendModelImpl
        implements com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int
            sourceType;

    /**
     * Any exception, from the cache read or the direct request, becomes a null result, so null
     * means either no data or a failure.
     */
    public FriendBean loadFriends() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53681);
        if (redirect.isSupported) return (FriendBean) redirect.result;
        try {
            FriendBean friendBean = service.getCachedFriends();
            if (friendBean != null) {
                // Serve the cached list now and refresh the cache in the background
                fetchFirstPageObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void cacheFriend(FriendBean friendBean1) {
                        if (!PatchProxy.proxy(new Object[] {friendBean1}, this, changeQuickRedirect, false, 53680).isSupported) {
                            service.cacheFriends(friendBean1);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // A failed refresh is ignored, and the cache keeps its earlier list.
                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[] {throwable}, this, changeQuickRedirect, false, 53678).isSupported) {
                            return;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[] {disposable}, this, changeQuickRedirect, false, 53679).isSupported) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(FriendBean friendBean) {
                        cacheFriend(friendBean);
                    }

                });
                return friendBean;
            }
            // Reached only when no cached list exists. This call returns its result directly, so
            // loadFriends waits for the request to finish.
            FriendBean firstPage = fetchFirstPage();
            // A null page is returned without being cached.
            if (firstPage != null) {
                service.cacheFriends(firstPage);
            }
            return firstPage;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks for cursor 0, count 100, flag false, this model's sourceType and an empty extra string.
     * These match fetchFirstPageObservable, so both paths cache the same page.
     */
    public final FriendBean fetchFirstPage() throws Exception {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53682);
        if (redirect.isSupported)
            return (FriendBean) redirect.result;
        return SummonFriendApi.queryRecommendFriendsTask(0L, 100L, false, sourceType, "");
    }

    public final Observable<FriendBean> fetchFirstPageObservable() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53683);
        if (redirect.isSupported)
            return (Observable) redirect.result;
        return SummonFriendApi.queryRecommendFriends4At(0L, 100L, false, sourceType, "");
    }

    /**
     * Each model creates its own cache manager with a fresh OldestUidEvictor, so two models never
     * share a manager object.
     */
    public SummonFriendModelImpl(int sourceType) {
        this.sourceType = sourceType;
        OldestUidEvictor evictor = new OldestUidEvictor();
        this.service = new SummonCacheManager(this.sourceType, evictor);
    }

    public final SummonCacheManager service;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

    }

}
