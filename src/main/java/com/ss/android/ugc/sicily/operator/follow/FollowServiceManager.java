/*
 * Hands out one FollowService per user id, creating a UserFollowOperator backed by a fresh
 * FollowRepository on first request and caching it. It also exposes a static PublishSubject of
 * (uid, RelationStatus) pairs that subscribers reach through observeFollowState or the companion
 * getter. getInstance prefers the instance found by ServiceLookup, and otherwise creates one
 * lazily in a shared static field.
 */
package com.ss.android.ugc.sicily.operator.follow;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.core.follow.FollowService;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FollowServiceManager implements IFollowServiceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every manager instance shares the same stream. As a PublishSubject, it delivers
     * only the events emitted after a subscriber joins.
     */
    public static final PublishSubject<Pair<String, RelationStatus>> followStateSubject = PublishSubject.create();
    /**
     * Cache of operators keyed by uid. Once a uid is cached, later calls for that uid get the
     * operator built from the first UserStruct passed in.
     */
    public final Map<String, FollowService> followServices = new LinkedHashMap();

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PublishSubject<Pair<String, RelationStatus>> getFollowStateSubject() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54387);
            if (result.isSupported) {
                return (PublishSubject) result.result;
            }
            return FollowServiceManager.followStateSubject;
        }
    }

    @Override
    public Observable<Pair<String, RelationStatus>> observeFollowState() {
        return followStateSubject;
    }

    /**
     * Uses ServiceLookup first. If that returns null, double-checked locking on the interface
     * class keeps concurrent callers from creating two fallback instances.
     */
    public static IFollowServiceManager getInstance(boolean allowCreate) {
        Object service = ServiceLookup.getService(IFollowServiceManager.class, allowCreate);
        if (service != null) {
            return (IFollowServiceManager) service;
        }
        if (ServiceLookup.cachedServiceD == null) {
            synchronized (IFollowServiceManager.class) {
                if (ServiceLookup.cachedServiceD == null) {
                    ServiceLookup.cachedServiceD = new FollowServiceManager();
                }
            }
        }
        return (FollowServiceManager) ServiceLookup.cachedServiceD;
    }

    @Override
    public FollowService getFollowService(UserStruct userStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 54388);
        if (result.isSupported) {
            return (FollowService) result.result;
        }
        // Returns the cached operator for this uid. On a miss, it creates, stores and returns a
        // new operator.
        if (this.followServices.get(userStruct.getUid()) != null) {
            return this.followServices.get(userStruct.getUid());
        }
        UserFollowOperator userFollowOperator = new UserFollowOperator(userStruct, new FollowRepository());
        this.followServices.put(userStruct.getUid(), userFollowOperator);
        return userFollowOperator;
    }
}
