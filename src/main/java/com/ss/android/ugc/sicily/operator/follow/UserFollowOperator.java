/*
 * Drives the follow relation between the signed-in account and one user held in a mutable
 * UserStruct, and broadcasts that relation through RxJava subjects. action decides between FOLLOW
 * and UNFOLLOW from the user's current follow status, logs a follow event, and either runs
 * performFollow at once or passes through a chain of FollowActionHandler objects that ends in
 * performFollow. performFollow first emits an optimistic status, then asks the FollowRepository
 * for the request and, on the main thread, writes the result into the user, the user center, the
 * IM user store, the account's following count and the subjects. The requesting flag is set for
 * the whole round trip and holds back notifyFollowStatus until the result or error handler clears
 * it.
 */
package com.ss.android.ugc.sicily.operator.follow;

import io.reactivex.subjects.PublishSubject;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.core.follow.ChainedFollowCallback;
import com.ss.android.ugc.core.follow.FollowAction;
import com.ss.android.ugc.core.follow.FollowActionHandler;
import com.ss.android.ugc.core.follow.FollowCallback;
import com.ss.android.ugc.core.follow.FollowParams;
import com.ss.android.ugc.core.follow.FollowService;
import com.ss.android.ugc.core.follow.FollowStatusListener;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UserFollowOperator implements FollowService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Source of the follow and unfollow request Observables, keyed by the user's secUid.
     */
    public final FollowRepository callback;
    /**
     * Follower status of the user as an int, 0 when the user has none; resolveStatusAfterAction
     * compares it to decide whether a follow becomes mutual.
     */
    public int followerStatus;
    /**
     * Emits (relation status, the user's follower status) pairs; being a PublishSubject it replays
     * nothing, so subscribers see only later emissions.
     */
    public final PublishSubject<Pair<RelationStatus, Integer>> followStatusSubject;
    /**
     * True from the start of performFollow until its success or error handler finishes; while
     * true, notifyFollowStatus emits nothing.
     */
    public boolean requesting;
    /**
     * Receives the optimistic status in performFollow, paired with enterFrom as its first element,
     * before the request is answered.
     */
    public final PublishSubject<Pair<String, RelationStatus>> uidStatusSubject;
    public UserStruct user;
    /**
     * Snapshot of the user's follow status taken in the constructor and in follow(UserStruct); the
     * request handlers write to the user, not to this field.
     */
    public RelationStatus followStatus;
    public String enterFrom;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static final class FollowStatusMapper<T, R> implements Function {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Optimistic status to fall back on when the response carries no follow status.
         */
        public final RelationStatus fallbackStatus;

        @Override
        public Object apply(Object response) {
            return mapResponse((SicilyBffBasicClient.CommitFollowUserResponse) response);
        }

        /**
         * Returns the response's followStatus, or fallbackStatus when that is null; when the patch
         * proxy reports isSupported, its result is returned instead.
         */
        public final RelationStatus mapResponse(SicilyBffBasicClient.CommitFollowUserResponse response) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 54369);
            if (proxy.isSupported) {
                return (RelationStatus) proxy.result;
            }
            if (response.followStatus == null) {
                return this.fallbackStatus;
            }
            return response.followStatus;
        }

        public FollowStatusMapper(RelationStatus followStatus) {
            this.fallbackStatus = followStatus;
        }
    }

    @Override
    public void follow(UserStruct user) {
        if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 54381).isSupported) {
            this.user = user;
            Integer followerStatus = user.getFollowerStatus();
            // A null follower status becomes 0, which never matches a mutual-follow value unless
            // that value is itself 0.
            this.followerStatus = followerStatus != null ? followerStatus.intValue() : 0;
            this.followStatus = user.getFollowStatus();
            notifyFollowStatus();
        }
    }

    @Override
    public Observable<Pair<String, RelationStatus>> observeFollowStateChanges() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54377);
        // Delivers the optimistic and result statuses on the Android main thread.
        return (Observable) (proxy.isSupported ? proxy.result : this.uidStatusSubject.observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Emits the cached follow status, with null treated as NoRelationStatus, together with the
     * user's own follower status (which may be null), but only while no request is running.
     */
    private final void notifyFollowStatus() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54374).isSupported && !this.requesting) {
            PublishSubject<Pair<RelationStatus, Integer>> subjects = this.followStatusSubject;
            RelationStatus relationStatus = this.followStatus;
            if (relationStatus == null) {
                relationStatus = RelationStatus.NoRelationStatus;
            }
            subjects.onNext(new Pair<>(relationStatus, this.user.getFollowerStatus()));
        }
    }

    @Override
    public Observable<Pair<RelationStatus, Integer>> observeFollowStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54386);
        // Same subject the request handlers and notifyFollowStatus feed, observed on the main
        // thread.
        return (Observable) (proxy.isSupported ? proxy.result : this.followStatusSubject.observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Adjusts the viewed user's follower count by one: FOLLOW adds, any other action subtracts;
     * for example 10 becomes 11 on a follow. A null count is left as it is.
     */
    private final void updateFollowerCount(FollowAction followAction) {
        if (!PatchProxy.proxy(new Object[]{followAction}, this, changeQuickRedirect, false, 54378).isSupported) {
            Integer followerCount = this.user.getFollowerCount();
            if (followerCount != null) {
                int intValue = followerCount.intValue();
                this.user.setFollowerCount(followAction == FollowAction.FOLLOW ? intValue + 1 : intValue - 1);
            }
        }
    }

    /**
     * Computes the status expected once the action succeeds, used both as the optimistic emission
     * and as the fallback when the server returns none.
     */
    private final RelationStatus resolveStatusAfterAction(FollowAction followAction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{followAction}, this, changeQuickRedirect, false, 54375);
        if (proxy.isSupported) {
            return (RelationStatus) proxy.result;
        }
        RelationStatus relationStatus;
        switch (followAction) {
            case FOLLOW:
                // A secret account only gets a pending request on follow, whatever its follower
                // status.
                if (UserStructUtilsKt.isSecret(this.user)) {
                    relationStatus = RelationStatus.FollowRequestStatus;
                    break;
                }
                // If the user already follows the account back, the follow becomes mutual;
                // otherwise it is a plain following.
                relationStatus = this.followerStatus == FollowerStatus.FollowerFollowStatus.getValue() ? RelationStatus.FollowEachOtherStatus : RelationStatus.FollowingStatus;
                break;
            default:
                // Every action other than FOLLOW resolves to no relation.
                relationStatus = RelationStatus.NoRelationStatus;
                break;
        }
        return relationStatus;
    }

    /**
     * Adjusts the signed-in account's own following count and tells the account layer which field
     * changed; nothing happens when there is no current user or its count is null.
     */
    private final void updateFollowingCount(FollowAction followAction) {
        if (!PatchProxy.proxy(new Object[]{followAction}, this, changeQuickRedirect, false, 54382).isSupported) {
            UserStruct currentUser = AccountProxy2.shared.currentUser();
            if (currentUser != null) {
                Integer followingCount = currentUser.getFollowingCount();
                if (followingCount != null) {
                    int intValue = followingCount.intValue();
                    // An action that is neither FOLLOW nor UNFOLLOW keeps the count but still
                    // sends the update notice.
                    if (followAction == FollowAction.UNFOLLOW) {
                        intValue--;
                    } else if (followAction == FollowAction.FOLLOW) {
                        intValue++;
                    }
                    currentUser.setFollowingCount(intValue);
                    // The key set names only following_count, so listeners can limit their refresh
                    // to that field.
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
                    linkedHashSet.add("following_count");
                    AccountProxy2.shared.notifyUserUpdate(currentUser, linkedHashSet);
                }
            }
        }
    }

    @Override
    public void unfollow(UserStruct user) {
        if (!PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 54379).isSupported) {
            PublishSubject<Pair<RelationStatus, Integer>> subjects = this.followStatusSubject;
            RelationStatus followStatus = user.getFollowStatus();
            if (followStatus == null) {
                followStatus = RelationStatus.NoRelationStatus;
            }
            subjects.onNext(new Pair<>(followStatus, user.getFollowerStatus()));
        }
    }

    /**
     * The user must be non-null, since its follower and follow statuses are read at once.
     */
    public UserFollowOperator(UserStruct userStruct, FollowRepository followRepository) {
        this.user = userStruct;
        this.callback = followRepository;
        this.followStatusSubject = PublishSubject.create();
        this.uidStatusSubject = PublishSubject.create();
        Integer followerStatus = this.user.getFollowerStatus();
        // A missing follower status is stored as 0; enterFrom stays empty until action sets
        // it.
        this.followerStatus = followerStatus != null ? followerStatus.intValue() : 0;
        this.followStatus = this.user.getFollowStatus();
        this.enterFrom = "";
    }

    /**
     * Logs a follow event, and only for FOLLOW; with null params the request id, page name, source
     * tag, enter-from and event name are all sent as null.
     */
    private final void reportFollowEvent(FollowAction followAction, FollowParams followParams) {
        if (!PatchProxy.proxy(new Object[]{followAction, followParams}, this, changeQuickRedirect, false, 54376).isSupported && followAction == FollowAction.FOLLOW) {
            EventLogger.helper.newEvent().put("request_id", followParams != null ? followParams.requestId : null).userId(AccountProxy2.shared.currentUid()).put("to_user_id", this.user.getUid()).put("page_name", followParams != null ? followParams.pageName : null).put("source_tag", followParams != null ? followParams.sourceTag : null).enterFrom(followParams != null ? followParams.enterFrom : null).put("event_name", followParams != null ? followParams.eventName : null).send("follow");
        }
    }

    /**
     * Issues the follow or unfollow request; the subscription is not kept, so nothing here cancels
     * it once started.
     */
    private final void performFollow(final FollowAction followAction, FollowParams followParams, List<? extends FollowActionHandler> list, final FollowStatusListener followStatusListener) {
        if (!PatchProxy.proxy(new Object[]{followAction, followParams, list, followStatusListener}, this, changeQuickRedirect, false, 54380).isSupported) {
            // Set before any emission so that a follow(UserStruct) call arriving mid-request
            // cannot emit a status over the pending result.
            this.requesting = true;
            RelationStatus resolveStatusAfterAction = resolveStatusAfterAction(followAction);
            PublishSubject<Pair<String, RelationStatus>> subjects = this.uidStatusSubject;
            String str = this.enterFrom;
            // Optimistic emission: subscribers see the expected status before the server answers.
            subjects.onNext(new Pair<>(str, resolveStatusAfterAction));
            Map map = null;
            Observable request;
            switch (followAction) {
                case FOLLOW:
                    // Extras come from the params when present, otherwise null is passed.
                    request = this.callback.follow(this.user.getSecUid(), followParams != null ? followParams.extras : map);
                    break;
                case UNFOLLOW:
                    request = this.callback.unfollow(this.user.getSecUid(), followParams != null ? followParams.extras : map);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The mapper runs on the request's own scheduler; both handlers then run on the main
            // thread, where the user and subjects are touched.
            request.map(new FollowStatusMapper(resolveStatusAfterAction)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object result) {
                    handleResult((RelationStatus) result);
                }

                public final void handleResult(RelationStatus status) {
                    if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 54370).isSupported) {
                        return;
                    }
                    // The user is changed only here on success, so the error handler still reads
                    // the status held before the request.
                    UserFollowOperator.this.user.setFollowStatus(status);
                    if (followAction == FollowAction.UNFOLLOW) {
                        // The remark name is cleared when unfollowing.
                        UserFollowOperator.this.user.setRemarkName("");
                    }
                    // The follower count is changed before the user center update so the stored
                    // copy carries the new count.
                    UserFollowOperator.access$applyFollowerCount(UserFollowOperator.this, followAction);
                    IUserCenter.Companion.getInstance().update(UserFollowOperator.this.user);
                    // The IM's store of users keeps the follow relation its friend lists read.
                    IMUser followed = new IMUser();
                    followed.setUid(UserFollowOperator.this.user.getUid());
                    followed.setSecUid(UserFollowOperator.this.user.getSecUid());
                    followed.setFollowStatus(status.getValue());
                    IMService.inst().updateIMUserFollowStatus(followed);
                    UserFollowOperator.access$applyFollowingCount(UserFollowOperator.this, followAction);
                    // Emits the final status, which may differ from the optimistic one when the
                    // server returned its own.
                    UserFollowOperator.this.followStatusSubject.onNext(new Pair<>(status, UserFollowOperator.this.user.getFollowerStatus()));
                    // Process-wide subject, keyed by uid rather than enterFrom, so other views of
                    // the same user can update.
                    PublishSubject globalSubject = FollowServiceManager.Companion.getFollowStateSubject();
                    globalSubject.onNext(new Pair<>(UserFollowOperator.this.user.getUid(), status));
                    if (followStatusListener != null) {
                        // The listener is called while requesting is still true, so a
                        // follow(UserStruct) made inside it emits nothing.
                        followStatusListener.onSuccess(status);
                    }
                    // Cleared last, after every store and subject has the new status.
                    UserFollowOperator.this.requesting = false;
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object error) {
                    handleError((Throwable) error);
                }

                public final void handleError(Throwable error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54371).isSupported) {
                        return;
                    }
                    // The user was not changed, so this is the status before the request, used to
                    // undo the optimistic emission.
                    RelationStatus currentStatus = UserFollowOperator.this.user.getFollowStatus();
                    if (currentStatus == null) {
                        currentStatus = RelationStatus.NoRelationStatus;
                    }
                    // Both the local and the global subject get the old status; uidStatusSubject
                    // gets no rollback.
                    UserFollowOperator.this.followStatusSubject.onNext(new Pair<>(currentStatus, UserFollowOperator.this.user.getFollowerStatus()));
                    PublishSubject globalSubject = FollowServiceManager.Companion.getFollowStateSubject();
                    String uid = UserFollowOperator.this.user.getUid();
                    RelationStatus rollbackStatus = UserFollowOperator.this.user.getFollowStatus();
                    if (rollbackStatus == null) {
                        rollbackStatus = RelationStatus.NoRelationStatus;
                    }
                    globalSubject.onNext(new Pair<>(uid, rollbackStatus));
                    if (followStatusListener != null) {
                        // The listener gets only the error message, which may be null.
                        followStatusListener.onFailed(error.getMessage());
                    }
                    // String resource ids of the follow and unfollow failure messages
                    ErrorHandler.instance.showErrorResId(AppInfo2.instance.getContext(), error,
                            followAction == FollowAction.FOLLOW ? R.string.follow_failed_follow : R.string.follow_failed_unfollow);
                    // Cleared after the rollback, the listener and the error message.
                    UserFollowOperator.this.requesting = false;
                }
            });
        }
    }

    @Override
    public void action(FollowParams followParams, final List<? extends FollowActionHandler> list, final FollowStatusListener followStatusListener, String str) {
        if (!PatchProxy.proxy(new Object[]{followParams, list, followStatusListener, str}, this, changeQuickRedirect, false, 54384).isSupported) {
            this.enterFrom = str;
            RelationStatus followStatus = this.user.getFollowStatus();
            // A null follow status counts as no relation and yields FOLLOW, as NoRelationStatus
            // does; any other status, a pending FollowRequestStatus included, leads to UNFOLLOW.
            FollowAction followAction = followStatus != null ? followStatus != RelationStatus.NoRelationStatus ? FollowAction.UNFOLLOW : FollowAction.FOLLOW : FollowAction.FOLLOW;
            // The event is logged before any handler or the request runs, whatever they then do.
            reportFollowEvent(followAction, followParams);
            // With no handlers the request starts at once.
            if (list == null || list.isEmpty()) {
                performFollow(followAction, followParams, list, followStatusListener);
                return;
            }
            // Closing link of the chain, which hands control to performFollow.
            FollowActionHandler followOnCallback = new FollowActionHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handle(FollowAction action, FollowParams params, FollowCallback followCallback) {
                    if (PatchProxy.proxy(new Object[]{action, params, followCallback}, this, changeQuickRedirect, false, 54368).isSupported) {
                        return;
                    }
                    // performFollow runs with the action and params passed to handle, not the ones
                    // computed in action.
                    UserFollowOperator.access$performFollow(UserFollowOperator.this, action, params, list, followStatusListener);
                }
            };
            // Tail node wrapping the closing handler; the head node wraps the first handler in the
            // list.
            ChainedFollowCallback chainedFollowCallback = new ChainedFollowCallback(followOnCallback);
            ChainedFollowCallback chainedFollowCallback2 = new ChainedFollowCallback(list.get(0));
            // Link the handlers in order; the last one hands over to the actual request
            Iterator<? extends FollowActionHandler> iterator = list.iterator();
            // Cursor over the chain being built, starting at the head.
            ChainedFollowCallback chainedFollowCallback4 = chainedFollowCallback2;
            int i = 0;
            while (iterator.hasNext()) {
                iterator.next();
                // Each step makes a node for the next handler, links it after the cursor and
                // advances; on the last step the cursor links to the tail. With three handlers
                // this gives h0, h1, h2, then the tail; with one, h0 links straight to the tail.
                if (i < list.size() - 1) {
                    chainedFollowCallback4 = chainedFollowCallback4.next = new ChainedFollowCallback(list.get(i + 1));
                } else {
                    chainedFollowCallback4.next = chainedFollowCallback;
                }
                i++;
            }
            // Starts the chain at its head with the action and params computed above.
            chainedFollowCallback2.dispatch(followAction, followParams);
        }
    }

    /**
     * Static bridge through which the success handler reaches the private updateFollowerCount.
     */
    public static final void access$applyFollowerCount(UserFollowOperator userFollowOperator, FollowAction followAction) {
        if (!PatchProxy.proxy(new Object[]{userFollowOperator, followAction}, null, changeQuickRedirect, true, 54372).isSupported) {
            userFollowOperator.updateFollowerCount(followAction);
        }
    }

    /**
     * Static bridge through which the success handler reaches the private updateFollowingCount.
     */
    public static final void access$applyFollowingCount(UserFollowOperator userFollowOperator, FollowAction followAction) {
        if (!PatchProxy.proxy(new Object[]{userFollowOperator, followAction}, null, changeQuickRedirect, true, 54385).isSupported) {
            userFollowOperator.updateFollowingCount(followAction);
        }
    }

    /**
     * Static bridge through which the closing chain handler reaches the private performFollow.
     */
    public static final void access$performFollow(UserFollowOperator userFollowOperator, FollowAction followAction, FollowParams followParams, List list, FollowStatusListener followStatusListener) {
        if (!PatchProxy.proxy(new Object[]{userFollowOperator, followAction, followParams, list, followStatusListener}, null, changeQuickRedirect, true, 54373).isSupported) {
            userFollowOperator.performFollow(followAction, followParams, list, followStatusListener);
        }
    }
}
