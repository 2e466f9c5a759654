/*
 * Entry point for obtaining per-user FollowService objects and a shared follow-state stream.
 * Provider.getInstance returns FollowServiceManager.getInstance(false) unless the PatchProxy hook
 * supplies a result, and get() delegates to it.
 */
package com.ss.android.ugc.core.follow;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.operator.follow.FollowServiceManager;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface IFollowServiceManager {
    /**
     * Both get() and Companion.getInstance() go through this single Provider instance.
     */
    public static final Provider Companion = Provider.instance;

    static IFollowServiceManager get() {
        return Companion.getInstance();
    }

    FollowService getFollowService(UserStruct userStruct);

    Observable<Pair<String, RelationStatus>> observeFollowState();

    @Metadata
    public static final class Provider {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Provider instance = new Provider();

        /**
         * Nothing is cached here: each call asks FollowServiceManager again.
         */
        public final IFollowServiceManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42421);
            return proxy.isSupported ? (IFollowServiceManager) proxy.result : FollowServiceManager.getInstance(false);
        }
    }
}
