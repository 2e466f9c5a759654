/*
 * Per-user follow service. follow and unfollow change the relation, and action runs a follow
 * request through a handler list and reports to a FollowStatusListener. Two observables publish
 * updates: one as a status plus an optional Integer, the other as a string key plus a status.
 */
package com.ss.android.ugc.core.follow;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface FollowService {
    void follow(UserStruct userStruct);

    Observable<Pair<String, RelationStatus>> observeFollowStateChanges();

    Observable<Pair<RelationStatus, Integer>> observeFollowStatus();

    @Metadata
    public static final class Defaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Default-argument bridge for action: a non-null last argument throws. Mask bit 8 replaces
         * the fourth argument with an empty string, so mask 8 with tag "abc" calls action with "",
         * and the other arguments pass through unchanged.
         */
        public static void action$default(FollowService followService, FollowParams followParams, List list, FollowStatusListener followStatusListener, String requestTag, int mask, Object obj) {
            if (PatchProxy.proxy(new Object[]{followService, followParams, list, followStatusListener, requestTag, new Integer(mask), obj}, null, changeQuickRedirect, true, 42419).isSupported) {
                return;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: action");
            }
            followService.action(followParams, list, followStatusListener, (mask & 8) != 0 ? "" : requestTag);
        }
    }

    void action(FollowParams followParams, List<? extends FollowActionHandler> list, FollowStatusListener followStatusListener, String str);

    void unfollow(UserStruct userStruct);
}
