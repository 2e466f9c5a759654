/*
 * Runs the shared actions on a list of notices: toggling whether a notice's linked item is
 * disabled, deleting a notice, removing a follower and approving a follow request. Each action
 * checks its preconditions on the calling thread, runs its network call on the IO scheduler and
 * handles the result on the main thread. Results are published by posting the affected notice to
 * one of the MutableLiveData fields for observers to redraw. Network clients are built lazily by
 * the provider singletons, and the anonymous callbacks reach them through the static accessors at
 * the bottom. Each subscription is passed to addDisposable.
 */
package com.ss.android.ugc.sicily.message.notice4;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.core.follow.IFollowServiceManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.cache_api.IUserCenter;
import com.ss.android.ugc.sicily.common.model.FollowStatusUtils;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.NetworkStateMonitor;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.FollowNoticeStruct;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.ItemDisableStruct;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.dialog.LoadingDialog;
import com.ss.android.ugc.sicily.message.notice2.NoticeAwemeResolver;
import com.ss.android.ugc.sicily.message.repository.TmpNoticeApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public abstract class BaseNoticeViewModel extends FluentDelegate<BaseNoticeStructV2> {
    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods. When a call reports
     * isSupported, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect96;
    public static final Companion companion = new Companion(null);
    // Value stored in itemDisableMap for aweme ids that are disabled.
    public static final Object disabledMarker = new Object();
    /**
     * Aweme ids that updateItemDisable has disabled, each mapped to disabledMarker; enabling an id
     * removes its key. A ConcurrentHashMap rejects null keys, so writes happen only after the id
     * has been checked non-empty.
     */
    public final Map<String, Object> itemDisableMap = new ConcurrentHashMap<>();
    /**
     * Receives the notice whose disable flag just changed, after every loaded notice sharing its
     * aweme id has been updated.
     */
    public final MutableLiveData<BaseNoticeStructV2> itemDisableLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseNoticeStructV2> refreshLiveData = new MutableLiveData<>();
    /**
     * Receives the notice once the server has answered its deletion; removeFollower also reaches
     * this through delete.
     */
    public final MutableLiveData<BaseNoticeStructV2> deletedLiveData = new MutableLiveData<>();
    /**
     * Receives the notice after a follow request is approved, with its fromUser replaced by the
     * updated user.
     */
    public final MutableLiveData<BaseNoticeStructV2> followedLiveData = new MutableLiveData<>();
    /**
     * Each client is built on first access by the matching provider's invoke and is then cached
     * for the lifetime of this view model instance.
     */
    public final Lazy bffBasicClient$delegate = LazyKt.lazy(BffBasicClientProvider.INSTANCE);
    public final Lazy noticeApiClient$delegate = LazyKt.lazy(NoticeApiClientProvider.INSTANCE);
    public final Lazy tmpNoticeApi$delegate = LazyKt.lazy(TmpNoticeApiProvider.INSTANCE);

    /**
     * Returns the lazily created client unless PatchProxy supplies a result; the other two getters
     * below follow the same pattern.
     */
    private final SicilyBffBasicClient getBffBasicClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect96, false, 54134);
        if (proxy.isSupported) {
            return (SicilyBffBasicClient) proxy.result;
        }
        Lazy lazy = this.bffBasicClient$delegate;
        return (SicilyBffBasicClient) lazy.getValue();
    }

    private final SicilyNoticeApiClient getNoticeApiClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect96, false, 54135);
        if (proxy.isSupported) {
            return (SicilyNoticeApiClient) proxy.result;
        }
        Lazy lazy = this.noticeApiClient$delegate;
        return (SicilyNoticeApiClient) lazy.getValue();
    }

    private final TmpNoticeApi getTmpNoticeApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect96, false, 54132);
        if (proxy.isSupported) {
            return (TmpNoticeApi) proxy.result;
        }
        Lazy lazy = this.tmpNoticeApi$delegate;
        return (TmpNoticeApi) lazy.getValue();
    }

    /**
     * Toggles the disabled flag of the item a notice points to. If no aweme id resolves, it does
     * nothing. With no network it shows a toast and stops before any dialog appears. Otherwise a
     * loading dialog stays up until the request either succeeds or fails.
     */
    public final void updateItemDisable(final Context context, final BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{context, baseNoticeStructV2}, this, changeQuickRedirect96, false, 54138).isSupported) {
            return;
        }
        final String resolveAwemeId = NoticeAwemeResolver.resolveAwemeId(baseNoticeStructV2);
        if (resolveAwemeId != null && resolveAwemeId.length() != 0) {
            if (!NetworkStateMonitor.getInstance().isNetworkAvailable()) {
                ToastUtils.show(context, R.string.network_unavailable);
                return;
            }
            FragmentManager supportFragmentManager = ViewUtilsKt.findFragmentActivity(context).getSupportFragmentManager();
            LoadingDialog.companion.show(supportFragmentManager);
            // The new state is the opposite of the current one.
            final boolean disable = !Intrinsics.areEqual(baseNoticeStructV2.getItemDisable(), Boolean.TRUE);
            // Example: a notice whose getItemDisable() is null counts as enabled, so disable is
            // true and the request asks for disabling. The call runs synchronously through
            // execute() on the IO scheduler, and results come back on the main thread, so the
            // LiveData setValue and the dialog dismissal run there.
            addDisposable(ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(Observable.create(new io.reactivex.ObservableOnSubscribe<SicilyNoticeApiClient.NoticeActionDispatchResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void subscribe(ObservableEmitter<SicilyNoticeApiClient.NoticeActionDispatchResponse> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 54123).isSupported) {
                        return;
                    }
                    Gson gson = JsonUtils.INSTANCE.getGson();
                    String json = gson.toJson(new ItemDisableStruct(resolveAwemeId, Boolean.valueOf(disable)));
                    // The response's b field is emitted. An exception thrown by execute() escapes
                    // subscribe, and Observable.create turns it into onError, so it reaches the
                    // error consumer below.
                    emitter.onNext(BaseNoticeViewModel.getTmpNoticeApiOf(BaseNoticeViewModel.this).sicilyV1NoticeActionDispatch(null, null, null, null, Integer.valueOf(1), json, null).execute().b);
                    emitter.onComplete();
                }
            }))).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleResult(SicilyNoticeApiClient.NoticeActionDispatchResponse noticeActionDispatchResponse) {
                    if (PatchProxy.proxy(new Object[]{noticeActionDispatchResponse}, this, changeQuickRedirect, false, 54124).isSupported) {
                        return;
                    }
                    String str = resolveAwemeId;
                    if (str != null && str.length() != 0) {
                        if (disable) {
                            BaseNoticeViewModel.this.itemDisableMap.put(resolveAwemeId, BaseNoticeViewModel.disabledMarker);
                        } else {
                            BaseNoticeViewModel.this.itemDisableMap.remove(resolveAwemeId);
                        }
                    }
                    // Every loaded notice that resolves to the same aweme id gets the same flag.
                    // For example, three notices on one id all flip together, so the list stays
                    // consistent.
                    for (BaseNoticeStructV2 baseNoticeStructV2Item : BaseNoticeViewModel.this.getItems()) {
                        if (Intrinsics.areEqual((Object) NoticeAwemeResolver.resolveAwemeId(baseNoticeStructV2Item), (Object) resolveAwemeId)) {
                            baseNoticeStructV2Item.setItemDisable(Boolean.valueOf(disable));
                        }
                    }
                    // The clicked notice is set explicitly as well, so it is updated even if it is
                    // not among getItems().
                    baseNoticeStructV2.setItemDisable(Boolean.valueOf(disable));
                    BaseNoticeViewModel.this.itemDisableLiveData.setValue(baseNoticeStructV2);
                    LoadingDialog.companion.dismiss(supportFragmentManager);
                }

                @Override
                public void accept(Object response) {
                    handleResult((SicilyNoticeApiClient.NoticeActionDispatchResponse) response);
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleError(Throwable error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54125).isSupported) {
                        return;
                    }
                    // A failure only closes the dialog. The map and the flags keep their previous
                    // values, so the item keeps its old state.
                    LoadingDialog.companion.dismiss(supportFragmentManager);
                }

                @Override
                public void accept(Object error) {
                    handleError((Throwable) error);
                }
            }));
            return;
        }
    }

    /**
     * Deletes the notice immediately with delFlag false, without waiting for the remove-follower
     * request. It then calls the remove-follower endpoint with the sender's uid. No network check
     * happens here; delete runs its own.
     */
    public final void removeFollower(final Context context, final BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{context, baseNoticeStructV2}, this, changeQuickRedirect96, false, 54140).isSupported) {
            return;
        }
        // A mask of 4 makes delete$default pass false as delFlag. The deletion proceeds even when
        // the follow struct or sender below is null.
        delete$default(this, context, baseNoticeStructV2, false, 4, null);
        FollowNoticeStruct follow = baseNoticeStructV2.getFollow();
        if (follow != null) {
            final UserStruct fromUser = follow.getFromUser();
            // Without a sender there is no uid to send, so only the deletion above takes effect.
            if (fromUser == null) {
                return;
            }
            // These handlers are switched to the main thread, like the other requests here.
            addDisposable(ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getBffBasicClient().sicilyV1RemoveFollower(fromUser.getUid())))).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleResult(SicilyBffBasicClient.RemoveFollowerResponse removeFollowerResponse) {
                    if (PatchProxy.proxy(new Object[]{removeFollowerResponse}, this, changeQuickRedirect, false, 54128).isSupported) {
                        return;
                    }
                    // On success the sender's follower status drops to NoRelationStatus. If the
                    // current user still follows them, the follow status is set explicitly to
                    // FollowingStatus. The current user's follow service is then asked to unfollow
                    // the sender; this step is skipped when currentUser() is null.
                    fromUser.setFollowerStatus(RelationStatus.NoRelationStatus.getValue());
                    if (FollowStatusUtils.isFollowing(fromUser)) {
                        fromUser.setFollowStatus(RelationStatus.FollowingStatus);
                    }
                    UserStruct userStructCurrentUser = AccountProxy2.shared.currentUser();
                    if (userStructCurrentUser != null) {
                        IFollowServiceManager.Companion.getInstance().getFollowService(userStructCurrentUser).unfollow(fromUser);
                    }
                }

                @Override
                public void accept(Object response) {
                    handleResult((SicilyBffBasicClient.RemoveFollowerResponse) response);
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleError(Throwable error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54129).isSupported) {
                        return;
                    }
                    // The error is shown through ErrorHandler with the caller's context. The
                    // notice deletion already issued is not undone.
                    ErrorHandler.instance.showError(context, error);
                }

                @Override
                public void accept(Object error) {
                    handleError((Throwable) error);
                }
            }));
        }
    }

    /**
     * Approves the pending follow request from the notice's sender. It stops with a toast when
     * offline, and silently when the notice has no follow struct or sender. No loading dialog is
     * shown.
     */
    public final void followUser(final Context context, final BaseNoticeStructV2 baseNoticeStructV2) {
        if (PatchProxy.proxy(new Object[]{context, baseNoticeStructV2}, this, changeQuickRedirect96, false, 54133).isSupported) {
            return;
        }
        if (!NetworkStateMonitor.getInstance().isNetworkAvailable()) {
            ToastUtils.show(context, R.string.network_unavailable);
            return;
        }
        FollowNoticeStruct follow = baseNoticeStructV2.getFollow();
        if (follow != null) {
            final UserStruct fromUser = follow.getFromUser();
            if (fromUser == null) {
                return;
            }
            addDisposable(ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getNoticeApiClient().sicilyV1FollowRequestApprove(fromUser.getUid(), null)))).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleResult(SicilyNoticeApiClient.FollowRequestApproveResponse followRequestApproveResponse) {
                    if (PatchProxy.proxy(new Object[]{followRequestApproveResponse}, this, changeQuickRedirect, false, 54118).isSupported) {
                        return;
                    }
                    // The cached copy from IUserCenter is preferred, so the change lands on the
                    // shared object; the notice's own user is the fallback.
                    UserStruct user = IUserCenter.Companion.getInstance().getCacheUser(fromUser.getUid());
                    if (user == null) {
                        user = fromUser;
                    }
                    // Example: if the current user already follows the sender, approval makes the
                    // pair mutual (FollowEachOtherStatus plus FollowerFollowStatus). Otherwise
                    // only the follower status is set, using FollowingStatus's value.
                    if (FollowStatusUtils.isFollowing(user)) {
                        user.setFollowStatus(RelationStatus.FollowEachOtherStatus);
                        user.setFollowerStatus(FollowerStatus.FollowerFollowStatus.getValue());
                    } else {
                        user.setFollowerStatus(RelationStatus.FollowingStatus.getValue());
                    }
                    // The request status is cleared and the user is written back to the cache
                    // before the notice is repointed to it and published.
                    user.setFollowerRequestStatus(0);
                    IUserCenter.Companion.getInstance().update(user);
                    FollowNoticeStruct follow2 = baseNoticeStructV2.getFollow();
                    if (follow2 != null) {
                        follow2.setFromUser(user);
                    }
                    BaseNoticeViewModel.this.followedLiveData.setValue(baseNoticeStructV2);
                }

                @Override
                public void accept(Object response) {
                    handleResult((SicilyNoticeApiClient.FollowRequestApproveResponse) response);
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void handleError(Throwable error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54119).isSupported) {
                        return;
                    }
                    // The error is shown to the user. The notice and the cached user stay
                    // unchanged.
                    ErrorHandler.instance.showError(context, error);
                }

                @Override
                public void accept(Object error) {
                    handleError((Throwable) error);
                }
            }));
        }
    }

    /**
     * Deletes a notice on the server by its nid, sending delFlag as 1 or 0. It stops with a toast
     * when offline. Otherwise a loading dialog covers the request and is dismissed on success or
     * failure. Only success posts to deletedLiveData, so after a failed delete observers still see
     * the notice.
     */
    public final void delete(Context context, final BaseNoticeStructV2 baseNoticeStructV2, final boolean delFlag) {
        if (PatchProxy.proxy(new Object[]{context, baseNoticeStructV2, new Byte(delFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect96, false, 54131).isSupported) {
            return;
        }
        if (!NetworkStateMonitor.getInstance().isNetworkAvailable()) {
            ToastUtils.show(context, R.string.network_unavailable);
            return;
        }
        FragmentManager supportFragmentManager = ViewUtilsKt.findFragmentActivity(context).getSupportFragmentManager();
        LoadingDialog.companion.show(supportFragmentManager);
        addDisposable(ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(Observable.create(new io.reactivex.ObservableOnSubscribe<SicilyNoticeApiClient.NoticeDelResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter<SicilyNoticeApiClient.NoticeDelResponse> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 54120).isSupported) {
                    return;
                }
                // getNid() is boxed to Long; for example, delFlag true sends Integer 1. The
                // anonymous class reaches the private getter through getNoticeApiClientOf.
                emitter.onNext(BaseNoticeViewModel.getNoticeApiClientOf(BaseNoticeViewModel.this).sicilyV1NoticeDel(Long.valueOf(baseNoticeStructV2.getNid()), null, Integer.valueOf(delFlag ? 1 : 0), null).execute().b);
                emitter.onComplete();
            }
        }))).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleResult(SicilyNoticeApiClient.NoticeDelResponse noticeDelResponse) {
                if (PatchProxy.proxy(new Object[]{noticeDelResponse}, this, changeQuickRedirect, false, 54121).isSupported) {
                    return;
                }
                // Both steps run on the main thread because of observeOnMainThread, which
                // LiveData.setValue requires.
                BaseNoticeViewModel.this.deletedLiveData.setValue(baseNoticeStructV2);
                LoadingDialog.companion.dismiss(supportFragmentManager);
            }

            @Override
            public void accept(Object response) {
                handleResult((SicilyNoticeApiClient.NoticeDelResponse) response);
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handleError(Throwable error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 54122).isSupported) {
                    return;
                }
                LoadingDialog.companion.dismiss(supportFragmentManager);
            }

            @Override
            public void accept(Object error) {
                handleError((Throwable) error);
            }
        }));
    }

    // Applies the default value of delFlag when bit 4 of the mask is set.
    public static void delete$default(BaseNoticeViewModel viewModel, Context context, BaseNoticeStructV2 notice, boolean delFlag, int mask, Object handler) {
        if (PatchProxy.proxy(new Object[]{viewModel, context, notice, new Byte(delFlag ? (byte) 1 : (byte) 0), new Integer(mask), handler}, null, changeQuickRedirect96, true, 54136).isSupported) {
            return;
        }
        // Any non-null handler is rejected with UnsupportedOperationException before delete runs.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delete");
        }
        // Example: removeFollower passes delFlag false with mask 4, so 4 & 4 is non-zero and
        // delete receives false. With mask 0 the given delFlag passes through unchanged.
        viewModel.delete(context, notice, (mask & 4) != 0 ? false : delFlag);
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static accessors let the anonymous callbacks above reach the private client getters.
     * PatchProxy may substitute the returned client.
     */
    public static final TmpNoticeApi getTmpNoticeApiOf(BaseNoticeViewModel baseNoticeViewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeViewModel}, null, changeQuickRedirect96, true, 54139);
        return proxy.isSupported ? (TmpNoticeApi) proxy.result : baseNoticeViewModel.getTmpNoticeApi();
    }

    public static final SicilyNoticeApiClient getNoticeApiClientOf(BaseNoticeViewModel baseNoticeViewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNoticeViewModel}, null, changeQuickRedirect96, true, 54137);
        return proxy.isSupported ? (SicilyNoticeApiClient) proxy.result : baseNoticeViewModel.getNoticeApiClient();
    }
}
