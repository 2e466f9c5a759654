/*
 * Asks the signed-in user to confirm removing a follower, sends the removal request when they
 * confirm, and then updates local state. showRemoveFollowerDialog shows a prompt whose confirm
 * action is RemoveFollowerAction, which reaches the private removeFollower through the static
 * removeFollowerFor helper. removeFollower runs the request on the io scheduler and handles the
 * response on the main thread. On success it shows a toast, clears the relation fields on the
 * passed UserStruct, emits that user on unfollowSubject and lowers the current user's follower
 * count. The subscription goes to addDisposable, and each method first lets PatchProxy take over
 * the call.
 */
package com.ss.android.ugc.core.profile.block;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.common.ui.dialog.PromptDialog;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FollowerRemover extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The client is not created when the remover is built; it is created the first time
     * getBffClient reads this lazy value.
     */
    public final Lazy bffClient = LazyKt.lazy(BffClientProvider.INSTANCE);
    /**
     * Emits each user whose removal succeeded, after their relation fields have been reset;
     * nothing is emitted when the request fails.
     */
    public final io.reactivex.subjects.PublishSubject<UserStruct> unfollowSubject = io.reactivex.subjects.PublishSubject.create();

    @Metadata
    public static final class BffClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BffClientProvider INSTANCE = new BffClientProvider();

        public BffClientProvider() {
            super(0);
        }

        @Override
        public final SicilyBffBasicClient invoke() {
            // When the patch proxy reports the call as supported, its result is returned instead
            // of a new client; the same guard opens every method in these files.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43023);
            if (result.isSupported) {
                return (SicilyBffBasicClient) result.result;
            }
            return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
        }
    }

    @Metadata
    public static final class RemoveFollowerAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final FollowerRemover remover;
        final UserStruct user;

        RemoveFollowerAction(UserStruct userStruct, FollowerRemover followerRemover) {
            super(0);
            this.user = userStruct;
            this.remover = followerRemover;
        }

        @Override
        public Unit invoke() {
            invokeRemove();
            return Unit.INSTANCE;
        }

        public final void invokeRemove() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43024).isSupported) {
                return;
            }
            // Goes through the static helper because removeFollower is private to the outer class.
            FollowerRemover.removeFollowerFor(this.remover, this.user);
        }
    }

    @Metadata
    public static final class ErrorConsumer<T> implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

        public ErrorConsumer() {
        }

        @Override
        public void accept(Object o) {
            onError((Throwable) o);
        }

        public final void onError(Throwable th) {
            PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 43026);
        }
    }

    @Metadata
    public static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }

        // Body of the dialog's cancel action; intentionally empty.
        public final void doNothing() {
        }
    }

    public final void showRemoveFollowerDialog(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43027).isSupported) {
            return;
        }
        // The dialog opens on the activity that ActivityTracker reports as top. NoOpAction is
        // passed before RemoveFollowerAction, and only RemoveFollowerAction starts the request.
        new PromptDialog(ActivityTracker.Companion.getInstance().getTopActivity(), userStruct.getAvatarMedium(), R.string.remove_follower_title, R.string.remove_follower_message, R.string.remove_follower_confirm, NoOpAction.INSTANCE, new RemoveFollowerAction(userStruct, this)).show();
    }

    private final void removeFollower(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43028).isSupported) {
            return;
        }
        // The request runs on the io scheduler and its result is observed on the main thread,
        // because the success handler shows a toast and edits user objects the UI reads;
        // addDisposable ties the subscription to this view model.
        addDisposable(RxCallAdapter.toObservable(getBffClient().sicilyV1RemoveFollower(userStruct.getUid()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object o) {
                        onRemoved((SicilyBffBasicClient.RemoveFollowerResponse) o);
                    }

                    public final void onRemoved(SicilyBffBasicClient.RemoveFollowerResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 43025).isSupported) {
                            return;
                        }
                        // Order matters: the relation fields are reset before the user is emitted,
                        // so unfollowSubject subscribers already see the updated UserStruct.
                        ToastUtils.show(ActivityTracker.Companion.getInstance().getTopActivity(), R.string.remove_follower_success);
                        FollowerRemover.resetFollowRelationFor(FollowerRemover.this, userStruct);
                        FollowerRemover.this.unfollowSubject.onNext(userStruct);
                        FollowerRemover.decrementFollowerCountFor(FollowerRemover.this);
                    }
                }, ErrorConsumer.INSTANCE));
    }

    /**
     * Lowers the signed-in user's follower count by one and tells the account layer which field
     * changed. Nothing happens when there is no current user or its count is null, and the result
     * is not clamped, so a count of 0 becomes -1.
     */
    private final void decrementFollowerCount() {
        UserStruct currentUser;
        Integer num;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43031).isSupported && (currentUser = AccountProxy2.shared.currentUser()) != null && (num = currentUser.getFollowerCount()) != null) {
            currentUser.setFollowerCount(num.intValue() - 1);
            // A set holding only follower_count tells notifyUserUpdate listeners which field
            // changed.
            Set<String> linkedHashSet = new LinkedHashSet<>();
            linkedHashSet.add("follower_count");
            AccountProxy2.shared.notifyUserUpdate(currentUser, linkedHashSet);
        }
    }

    public static final void decrementFollowerCountFor(FollowerRemover remover) {
        if (PatchProxy.proxy(new Object[]{remover}, null, changeQuickRedirect, true, 43033).isSupported) {
            return;
        }
        remover.decrementFollowerCount();
    }

    /**
     * Ends the removed follower's link to the signed-in user. Their follower status becomes
     * NoRelationStatus, and a mutual follow becomes a one-way follow by us: FollowEachOtherStatus
     * turns into FollowingStatus, while any other follow status is left as it is.
     */
    private final void resetFollowRelation(UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{userStruct}, this, changeQuickRedirect, false, 43029).isSupported) {
            userStruct.setFollowerStatus(RelationStatus.NoRelationStatus.getValue());
            if (userStruct.getFollowStatus() == RelationStatus.FollowEachOtherStatus) {
                userStruct.setFollowStatus(RelationStatus.FollowingStatus);
            }
            // Their following count drops by one because they no longer follow us; when the count
            // is null, the follow service is not told either.
            Integer followingCount = userStruct.getFollowingCount();
            if (followingCount != null) {
                userStruct.setFollowingCount(followingCount.intValue() - 1);
                UserStruct currentUser = AccountProxy2.shared.currentUser();
                if (currentUser != null) {
                    // Tells the current user's follow service to unfollow this user; skipped when
                    // nobody is signed in.
                    IFollowServiceManager.Companion.getInstance().getFollowService(currentUser).unfollow(userStruct);
                }
            }
        }
    }

    public static final void resetFollowRelationFor(FollowerRemover remover, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{remover, userStruct}, null, changeQuickRedirect, true, 43034).isSupported) {
            return;
        }
        remover.resetFollowRelation(userStruct);
    }

    public static final void removeFollowerFor(FollowerRemover remover, UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{remover, userStruct}, null, changeQuickRedirect, true, 43032).isSupported) {
            return;
        }
        remover.removeFollower(userStruct);
    }

    /**
     * Returns the lazily built client, creating it on the first call.
     */
    private final SicilyBffBasicClient getBffClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43030);
        if (result.isSupported) {
            return (SicilyBffBasicClient) result.result;
        }
        return (SicilyBffBasicClient) this.bffClient.getValue();
    }
}
