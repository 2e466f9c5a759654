/*
 * Tracks which users in a displayed list are currently active, and signals each change by adding
 * one to an integer LiveData counter that views observe. Callers pass a list of mixed items to
 * fetchUserActiveStatusList. updateList then scans it on a background task for followed users
 * (follow status 2) and group chats. On the UI thread it creates or updates a UserActiveHeartbeat
 * for the current PullScene with the collected ReportKeys. The heartbeat reports back through
 * onReport, which bumps the counter, and views then read each status through getActiveStatusById
 * on the main thread. Start and stop of the bound lifecycle owner resume and pause the heartbeat,
 * and follow-status changes and EventBus user-fetched events trigger a rescan of the stored list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active;

import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.livedata.VersionedLiveData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.PullSourceGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusSceneSwitch;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserHolder;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.callback.ReportCallback;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter.ReportKey;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

/**
 * View model shared by a fragment or activity; acts as the list's status fetcher, lifecycle
 * observer and heartbeat report callback at once.
 */
@Metadata
public class CommonListUserActiveViewModel extends ViewModel implements LifecycleObserver, ActiveStatusFetcher, ReportCallback {
    /**
     * Each method below except the constructor first asks PatchProxy with this field; when the
     * proxy reports isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Entry point for getting the model from a fragment's or activity's ViewModelStore, already
     * bound to that owner's lifecycle.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Set on ON_STOP and cleared on ON_START; while true, updateList logs and skips scanning.
     */
    public boolean stopped;
    /**
     * True from the moment updateList starts a background scan until its UI-thread continuation
     * runs, so overlapping scans are refused.
     */
    public volatile boolean updating;
    /**
     * Created from the first non-empty key set and fed each later key set; stopped and dropped in
     * onCleared.
     */
    public UserActiveHeartbeat listController;
    /**
     * Stored list from applyUserList, reused by rescans triggered from lifecycle and events, and
     * searched by containsSecUid.
     */
    public List<?> userList;
    /**
     * Holds the counter LiveData, created by LiveCounterInitializer on first access.
     */
    public final Lazy lazyCounter;
    /**
     * Uids that collectUserByIds could not find in the local user cache during the latest scan. It
     * is cleared at the start of each scan and guarded by its own monitor, because the scan writes
     * it on a background thread while onUserFetchedEvent reads it.
     */
    public final HashSet<String> unresolvedSecUids;
    /**
     * At most one owner is observed; bindLifecycle ignores further owners until unbindLifecycle
     * sets this back to null.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Rescan queued by handleFollowStatus; run and cleared by the next onUserFetchedEvent.
     */
    public Runnable pendingAction;
    /**
     * Decides isFetchEnabled and the type of a newly created heartbeat; overwritten by every
     * fetchUserActiveStatusList and applyUserList call.
     */
    public PullScene scene;

    public CommonListUserActiveViewModel() {
        // Registers so EventBus delivers ImUserHolder events to onUserFetchedEvent; undone in
        // onCleared.
        EventBusUtils.registerSafely(this);
        lazyCounter = LazyKt.lazy(LiveCounterInitializer.INSTANCE);
        unresolvedSecUids = new HashSet<>();
    }

    /**
     * The counter's value carries no meaning beyond changing. Each report, invalidation or
     * disabled fetch adds one, so observers re-read the statuses.
     */
    public final VersionedLiveData<Integer> getCounterLiveData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26803);
        return (VersionedLiveData) (result.isSupported ? result.result : this.lazyCounter.getValue());
    }

    /**
     * Same counter as getCounterLiveData, exposed for observers.
     */
    public final VersionedLiveData<Integer> getCounter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26797);
        if (result.isSupported) {
            return (VersionedLiveData) result.result;
        }
        return getCounterLiveData();
    }

    /**
     * Resolves the sec uid for a follow change and hands it to handleFollowStatus; null input or a
     * call off the main thread is ignored. With an empty sec uid, the user is looked up in
     * IMUserCache by uid. A cache miss starts an asynchronous query, and both its result and its
     * error continue through dispatchFollowStatus. The error path passes a null sec uid, which
     * handleFollowStatus drops.
     */
    public final void onFollowStatusChanged(FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus}, this, quickRedirect, false, 26800).isSupported) {
            return;
        }
        if (isOnMainThread() && followStatus != null) {
            String secUserId = followStatus.getSecUserId();
            if (TextUtils.isEmpty(secUserId)) {
                IMContact cachedUser = IMUserCache.getCachedUser(followStatus.getUserId(), followStatus.getSecUserId());
                if (cachedUser == null) {
                    IMUserCache.queryUser(followStatus.getUserId(), followStatus.getSecUserId(), "CL-onFollowSuccess", new UserQueryCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onQueryResult(IMUser iMUser) {
                            if (PatchProxy.proxy(new Object[]{iMUser}, this, quickRedirect, false, 26769).isSupported) {
                                return;
                            }
                            CommonListUserActiveViewModel.dispatchFollowStatus(CommonListUserActiveViewModel.this, iMUser != null ? iMUser.getSecUid() : null, followStatus);
                        }

                        @Override
                        public void onQueryError(Throwable th) {
                            if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 26770).isSupported) {
                                return;
                            }
                            CommonListUserActiveViewModel.dispatchFollowStatus(CommonListUserActiveViewModel.this, null, followStatus);
                            StringBuilder sb = new StringBuilder();
                            sb.append("onFollowStatus onQueryError: ");
                            sb.append(th.getMessage());
                            ImLog.logError("UserActiveViewModel", sb.toString());
                        }
                    }, 0);
                } else {
                    handleFollowStatus(cachedUser.getSecUid(), followStatus);
                }
            } else {
                handleFollowStatus(secUserId, followStatus);
            }
        }
    }

    /**
     * Static bridge that lets the anonymous query callback reach the private handleFollowStatus.
     */
    public static final void dispatchFollowStatus(CommonListUserActiveViewModel model, String secUid, FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{model, secUid, followStatus}, null, quickRedirect, true, 26779).isSupported) {
            return;
        }
        model.handleFollowStatus(secUid, followStatus);
    }

    /**
     * Any follow status other than 2 invalidates the user's cached active status and bumps the
     * counter, so views stop showing it; for example, status 0 with the counter at 3 stores 4.
     * Status 2 only queues a rescan, and only when the sec uid belongs to an item of userList.
     * That rescan waits for the next onUserFetchedEvent. A null sec uid does nothing.
     */
    private final void handleFollowStatus(String str, FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{str, followStatus}, this, quickRedirect, false, 26805).isSupported) {
            return;
        }
        if (str != null) {
            if (followStatus.getFollowStatus() != 2) {
                ActiveStatusManager.invalidate(str);
                VersionedLiveData<Integer> counterLiveData = getCounterLiveData();
                Integer num = getCounterLiveData().getValue();
                // A counter that was never set reads null, so counting starts from 0 and the first
                // bump stores 1.
                if (num == null) {
                    num = Integer.valueOf(0);
                }
                counterLiveData.setValue(Integer.valueOf(num.intValue() + 1));
            } else if (containsSecUid(str)) {
                // Refresh the list once the followed user has been fetched
                this.pendingAction = new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26772).isSupported) {
                            return;
                        }
                        CommonListUserActiveViewModel model = CommonListUserActiveViewModel.this;
                        model.updateList(model.userList);
                    }
                };
            }
        }
    }

    /**
     * Called by EventBus when a user has been fetched. It rescans userList if that uid missed the
     * cache in the last scan, then runs any pending rescan from handleFollowStatus. When both fire
     * for one event, the second updateList call finds updating already set and only logs.
     */
    @Subscribe
    public final void onUserFetchedEvent(ImUserHolder imUserHolder) {
        if (PatchProxy.proxy(new Object[]{imUserHolder}, this, quickRedirect, false, 26799).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UserActiveViewModel onUserFetchedEvent: ");
        sb.append(imUserHolder.uid);
        AppLogger.log(sb.toString());
        boolean unresolved;
        // Locked because the background scan may be clearing or filling the set at the same time.
        synchronized (this.unresolvedSecUids) {
            unresolved = this.unresolvedSecUids.contains(imUserHolder.uid);
        }
        if (unresolved) {
            updateList(this.userList);
        }
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
        }
        this.pendingAction = null;
    }

    /**
     * Stores the scene first, because isFetchEnabled reads it. When enabled, the list goes to
     * applyUserList, with i choosing replace (0) or append. When disabled, a non-empty stored list
     * still gets one counter bump, so views re-read statuses; getActiveStatusByIdSafely then
     * reports those statuses as inactive.
     */
    @Override
    public void fetchUserActiveStatusList(List<?> list, PullScene pullScene, int i) {
        if (PatchProxy.proxy(new Object[]{list, pullScene, Integer.valueOf(i)}, this, quickRedirect, false, 26801).isSupported) {
            return;
        }
        this.scene = pullScene;
        if (ActiveStatusManager.isEnabled() && isFetchEnabled()) {
            applyUserList(list, pullScene, i);
            return;
        }
        List<?> currentList = this.userList;
        if (currentList != null && !currentList.isEmpty()) {
            VersionedLiveData<Integer> counterLiveData = getCounterLiveData();
            Integer num = getCounterLiveData().getValue();
            if (num == null) {
                num = Integer.valueOf(0);
            }
            counterLiveData.setValue(Integer.valueOf(num.intValue() + 1));
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UserActiveViewModel updateUserList fetch disabled: ");
        sb.append(ActiveStatusManager.isEnabled());
        sb.append(", ");
        sb.append(isFetchEnabled());
        sb.append(", ");
        sb.append(pullScene != null ? pullScene.getValue() : null);
        AppLogger.log(sb.toString());
    }

    /**
     * Stops observing the lifecycle owner; off the main thread it does nothing, and the heartbeat
     * is left running either way.
     */
    @Override
    public void cancel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26789).isSupported) {
            return;
        }
        if (isOnMainThread()) {
            unbindLifecycle();
        }
    }

    /**
     * Heartbeat error callback; logs the message and, when present, the exception, without
     * changing any state.
     */
    @Override
    public void onError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 26782).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UserActiveViewModel onUserActiveStatusFetchError ");
        sb.append(th != null ? th.getMessage() : null);
        AppLogger.log(sb.toString());
        if (th != null) {
            AppLogger.logException(th);
        }
    }

    /**
     * Heartbeat callback after statuses were fetched. It logs the uid-to-time map and bumps the
     * counter; the second map is not read, since views query statuses through ActiveStatusManager.
     */
    @Override
    public void onReport(Map<String, Long> map, Map<String, ConvActiveStatus> map2) {
        if (PatchProxy.proxy(new Object[]{map, map2}, this, quickRedirect, false, 26786).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onUserActiveStatusFetched: ");
        sb.append(map.size());
        sb.append(" ,");
        sb.append(map);
        ImLog.logInfo("UserActiveViewModel", sb.toString());
        VersionedLiveData<Integer> counterLiveData = getCounterLiveData();
        Integer num = getCounterLiveData().getValue();
        if (num == null) {
            num = Integer.valueOf(0);
        }
        counterLiveData.setValue(Integer.valueOf(num.intValue() + 1));
    }

    /**
     * Stops the heartbeat with true, drops it, unregisters from EventBus and detaches from the
     * lifecycle owner.
     */
    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26802).isSupported) {
            return;
        }
        super.onCleared();
        UserActiveHeartbeat userActiveHeartbeat = this.listController;
        if (userActiveHeartbeat != null) {
            userActiveHeartbeat.stopHeartbeat(true);
        }
        this.listController = null;
        EventBusUtils.unregisterIfRegistered(this);
        unbindLifecycle();
    }

    /**
     * Resumes the heartbeat and rescans unless a scan is in flight. stopped must be cleared before
     * updateList, which skips while stopped.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public final void onSessionListFragmentStart() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26795).isSupported) {
            return;
        }
        this.stopped = false;
        UserActiveHeartbeat userActiveHeartbeat = this.listController;
        if (userActiveHeartbeat != null) {
            userActiveHeartbeat.start();
        }
        if (!this.updating) {
            updateList(this.userList);
        }
    }

    /**
     * Marks the model stopped so rescans are skipped, and pauses the heartbeat with false, unlike
     * the true passed in onCleared.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void onSessionListFragmentStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26791).isSupported) {
            return;
        }
        this.stopped = true;
        UserActiveHeartbeat userActiveHeartbeat = this.listController;
        if (userActiveHeartbeat != null) {
            userActiveHeartbeat.stopHeartbeat(false);
        }
    }

    /**
     * Scans a list for reportable keys on a background task and hands them to the heartbeat on the
     * UI thread. A null or empty list, or a call while a scan runs or the owner is stopped, only
     * logs. When fetching is disabled for the scene, it pauses any heartbeat instead.
     */
    public void updateList(List<?> list) {
        // Final copy captured by the background callable.
        List<?> list2 = list;
        if (PatchProxy.proxy(new Object[]{list2}, this, quickRedirect, false, 26783).isSupported) {
            return;
        }
        if (ActiveStatusManager.isEnabled() && isFetchEnabled()) {
            if (list2 == null || list.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("UserActiveViewModel updateList sessions empty: ");
                sb2.append(list2 != null ? Integer.valueOf(list.size()) : null);
                AppLogger.log(sb2.toString());
            } else if (this.updating || this.stopped) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("UserActiveViewModel updateList store update: ");
                sb3.append(this.updating);
                sb3.append(", ");
                sb3.append(this.stopped);
                AppLogger.log(sb3.toString());
            } else {
                // Set before the task is started, so calls arriving meanwhile are refused; reset
                // only in the UI-thread continuation.
                this.updating = true;
                Task.callInBackground(new Callable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object call() {
                        return collectReportKeys();
                    }

                    // Builds the key set. Aweme authors, bare strings, IMUser and User items go
                    // through collectUserByIds, and group-chat conversations add a second-type key
                    // from their conversation id; other items are skipped. LinkedHashSet keeps
                    // insertion order.
                    public final Set<ReportKey> collectReportKeys() {
                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26773);
                        if (result.isSupported) {
                            return (Set) result.result;
                        }
                        synchronized (CommonListUserActiveViewModel.this.unresolvedSecUids) {
                            // Cleared first, so after the scan the set holds only this scan's
                            // cache misses.
                            CommonListUserActiveViewModel.this.unresolvedSecUids.clear();
                        }
                        Set<ReportKey> set = new LinkedHashSet<>();
                        for (Object obj : list2) {
                            if (obj instanceof Aweme) {
                                Aweme aweme = (Aweme) obj;
                                if (aweme.getAuthor() != null) {
                                    CommonListUserActiveViewModel.this.collectUserByIds(set, aweme.getAuthor().getUid(),
                                            aweme.getAuthor().getSecUid());
                                }
                                continue;
                            }
                            if (obj instanceof String) {
                                // A bare string is passed as a sec uid with no uid, so a cache
                                // miss for it is never recorded as unresolved.
                                CommonListUserActiveViewModel.this.collectUserByIds(set, null, (String) obj);
                                continue;
                            }
                            if (obj instanceof IMUser) {
                                IMUser user = (IMUser) obj;
                                CommonListUserActiveViewModel.this.collectUserByIds(set, user.getUid(), user.getSecUid());
                                continue;
                            }
                            if (obj instanceof User) {
                                User user = (User) obj;
                                CommonListUserActiveViewModel.this.collectUserByIds(set, user.getUid(), user.getSecUid());
                                continue;
                            }
                            // A non-group IMConversation falls through to the Conversation check
                            // below instead of being skipped here.
                            if (obj instanceof IMConversation) {
                                IMConversation conversation = (IMConversation) obj;
                                if (conversation.getConversationType() == ConversationType.GROUP_CHAT) {
                                    set.add(ReportKey.Factory.createSecondType(conversation.getConversationId()));
                                    continue;
                                }
                            }
                            if (obj instanceof Conversation) {
                                Conversation conversation = (Conversation) obj;
                                if (conversation.getConversationType() == ConversationType.GROUP_CHAT) {
                                    set.add(ReportKey.Factory.createSecondType(conversation.getConversationId()));
                                }
                            }
                        }
                        return set;
                    }
                }).continueWith(new Continuation() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public Object then(Task task) {
                        onKeysCollected(task);
                        return Unit.INSTANCE;
                    }

                    // Runs on the UI thread. Clears updating, then, with a non-empty result,
                    // either creates the heartbeat for scene on first use or pushes the keys to
                    // the existing one. Creation is skipped while scene is null. An empty result
                    // changes nothing, and a failed task, whose result is null, has its error
                    // logged.
                    public final void onKeysCollected(Task<Set<ReportKey>> task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 26774).isSupported) {
                            return;
                        }
                        CommonListUserActiveViewModel.this.updating = false;
                        StringBuilder builder = new StringBuilder()
                                .append("UserActiveViewModel updateList taskResult: ").append(task.getResult() != null ? task.getResult().size() : null)
                                .append(", ");
                        UserActiveHeartbeat heartbeat = CommonListUserActiveViewModel.this.listController;
                        PullScene heartbeatScene;
                        String value;
                        if (heartbeat != null && (heartbeatScene = heartbeat.type) != null) {
                            value = heartbeatScene.getValue();
                        } else {
                            value = null;
                        }
                        AppLogger.log(builder.append(value).toString());
                        Collection collection = task.getResult();
                        if (collection != null && !collection.isEmpty()) {
                            // No heartbeat yet, so one is created from the first non-empty key
                            // set.
                            if (CommonListUserActiveViewModel.this.listController == null) {
                                if (CommonListUserActiveViewModel.this.scene == null) {
                                    return;
                                }
                                CommonListUserActiveViewModel model = CommonListUserActiveViewModel.this;
                                PullScene pullScene = model.scene;
                                // 8 and null select the remaining default arguments
                                model.listController = ActiveStatusManager.createHeartbeat(pullScene, task.getResult(), CommonListUserActiveViewModel.this);
                            } else {
                                UserActiveHeartbeat controller = CommonListUserActiveViewModel.this.listController;
                                controller.updateUserList(task.getResult(), true);
                            }
                        } else if (task.getError() != null) {
                            AppLogger.logException((Throwable) task.getError());
                        }
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        } else {
            // Fetching is off for this scene or globally, so any running heartbeat is paused
            // rather than fed.
            UserActiveHeartbeat userActiveHeartbeat = this.listController;
            if (userActiveHeartbeat != null) {
                userActiveHeartbeat.stopHeartbeat(false);
            }
            String str = null;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("UserActiveViewModel updateList fetch disabled, ");
            sb4.append(ActiveStatusManager.isEnabled());
            sb4.append(", ");
            PullScene pullScene = this.scene;
            if (pullScene != null) {
                str = pullScene.getValue();
            }
            sb4.append(str);
            sb4.append(", ");
            sb4.append(list2 != null ? Integer.valueOf(list.size()) : null);
            AppLogger.log(sb4.toString());
        }
    }

    /**
     * Adds a key only when the local cache has the user, the follow status is 2, the sec uid is
     * non-empty and IMUser.isSelf is false for the uid. A cache miss with a uid is recorded so
     * onUserFetchedEvent can rescan; a miss with only a sec uid is not recorded.
     */
    public final void collectUserByIds(Set<ReportKey> set, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{set, str, str2}, this, quickRedirect, false, 26788).isSupported) {
            return;
        }
        IMUser localUser = IMUserCache.getLocalUser(str, str2);
        if (localUser == null) {
            // Remember the uid so the list is refreshed once the user has been fetched
            if (str != null) {
                synchronized (this.unresolvedSecUids) {
                    this.unresolvedSecUids.add(str);
                }
            }
        } else if (localUser.getFollowStatus() == 2 && localUser.getSecUid() != null && !TextUtils.isEmpty(localUser.getSecUid())) {
            if (!IMUser.isSelf(localUser.getUid())) {
                ActiveStatusManager.INSTANCE.addUser(set, localUser);
            }
        }
    }

    /**
     * Linear search of userList for the sec uid among Aweme authors, IMUser and User items;
     * strings and conversations never match. A null sec uid or a null list gives false.
     */
    private final boolean containsSecUid(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 26784);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (str == null) {
            return false;
        }
        Iterable<?> iterable = this.userList;
        if (iterable != null) {
            for (Object obj : iterable) {
                String str2 = null;
                if (obj instanceof Aweme) {
                    User author = ((Aweme) obj).getAuthor();
                    if (author != null) {
                        str2 = author.getSecUid();
                    }
                } else if (obj instanceof IMUser) {
                    str2 = ((IMContact) obj).getSecUid();
                } else if (obj instanceof User) {
                    str2 = ((User) obj).getSecUid();
                }
                if (Intrinsics.areEqual((Object) str2, (Object) str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes this observer from the bound owner's lifecycle and forgets the owner, so a later
     * bindLifecycle can bind a new one.
     */
    public final void unbindLifecycle() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26781).isSupported) {
            return;
        }
        Lifecycle lifecycle = null;
        if (this.lifecycleOwner != null) {
            LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
            if (lifecycleOwner2 != null) {
                lifecycle = lifecycleOwner2.getLifecycle();
            }
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        this.lifecycleOwner = null;
    }

    /**
     * True only when the calling thread is the main looper's thread; guards the LiveData writes
     * and lifecycle calls.
     */
    public final boolean isOnMainThread() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26796);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread());
    }

    /**
     * Both the scene switch and the pull-source gate must allow the current scene; with scene
     * null, the result is up to those two checks.
     */
    public final boolean isFetchEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26792);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return UserActiveStatusSceneSwitch.instance.isSceneEnabled(this.scene) && PullSourceGate.instance.isPullSourceEnabled(this.scene);
    }

    /**
     * For a session id, sessions that GroupMemberManager reports unavailable are inactive.
     * Otherwise the status comes from the SESSION_PULL cache, giving false and no text when
     * nothing is cached.
     */
    public final Pair<Boolean, String> fetchSessionStatus(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 26787);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        if (GroupMemberManager.isUnavailableSession(str)) {
            return new Pair<>(Boolean.valueOf(false), null);
        }
        ConvActiveStatus fetchStatus = ActiveStatusManager.INSTANCE.getActiveStatus(PullScene.SESSION_PULL, str);
        Boolean online = fetchStatus != null ? fetchStatus.getOnline() : false;
        return new Pair<>(online, fetchStatus != null ? fetchStatus.getToastContent() : null);
    }

    /**
     * The first owner wins and later calls are ignored; a null owner is stored as null and nothing
     * is observed.
     */
    public final void bindLifecycle(LifecycleOwner lifecycleOwner2) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner2}, this, quickRedirect, false, 26778).isSupported) {
            return;
        }
        if (this.lifecycleOwner == null) {
            this.lifecycleOwner = lifecycleOwner2;
            if (lifecycleOwner2 != null) {
                Lifecycle lifecycle = lifecycleOwner2.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this);
                }
            }
        }
    }

    /**
     * Looks up the id's last active time and lets ActiveStatusManager turn it into an online flag
     * and display text; an id with no recorded time is passed as 0.
     */
    public final Pair<Boolean, String> getActiveStatusFromCache(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 26777);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        Long lastActiveTime = ActiveStatusManager.INSTANCE.getLastActiveTime(str);
        return ActiveStatusManager.getActiveStatus(lastActiveTime != null ? lastActiveTime.longValue() : 0);
    }

    /**
     * Returns false with no text whenever the feature or the current scene is off. Otherwise type
     * 1 reads the session cache and any other type reads the per-user last-active cache.
     */
    public Pair<Boolean, String> getActiveStatusByIdSafely(String str, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, quickRedirect, false, 26804);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        if (!ActiveStatusManager.isEnabled() || !isFetchEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("UserActiveViewModel getActiveStatusByIdSafely disabled: ");
            sb.append(ActiveStatusManager.isEnabled());
            sb.append(", ");
            sb.append(isFetchEnabled());
            sb.append(", ");
            PullScene pullScene = this.scene;
            sb.append(pullScene != null ? pullScene.getValue() : null);
            AppLogger.log(sb.toString());
            return new Pair<>(Boolean.valueOf(false), null);
        } else if (i == 1) {
            // Type 1: the id is a session id
            return fetchSessionStatus(str);
        } else {
            return getActiveStatusFromCache(str);
        }
    }

    /**
     * Status reads are served only on the main thread; any other thread gets false with no text
     * and a log line.
     */
    public final Pair<Boolean, String> getActiveStatusById(String str, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, quickRedirect, false, 26785);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        if (isOnMainThread()) {
            return getActiveStatusByIdSafely(str, i);
        }
        AppLogger.log("UserActiveViewModel getActiveStatusById: invoke on sub thread");
        return new Pair<>(Boolean.valueOf(false), null);
    }

    /**
     * A null list is logged and ignored. An i of 0 replaces userList; any other value appends a
     * copy of list to the stored one as a new mutable list. For example, stored [a, b] with i = 1
     * and list [c] gives userList [a, b, c], while updateList scans only [c].
     */
    public final void applyUserList(List<?> list, PullScene pullScene, int i) {
        if (PatchProxy.proxy(new Object[]{list, pullScene, Integer.valueOf(i)}, this, quickRedirect, false, 26776).isSupported) {
            return;
        }
        String str2 = null;
        if (list == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("UserActiveViewModel updateUserList fetch list is null: ");
            if (pullScene != null) {
                str2 = pullScene.getValue();
            }
            sb.append(str2);
            AppLogger.log(sb.toString());
            return;
        }
        if (i == 0) {
            this.userList = list;
        } else {
            List list3 = null;
            List<?> list2 = this.userList;
            if (list2 != null) {
                List combined = CollectionsKt.plus(list2, CollectionsKt.toList((Iterable) list));
                if (combined != null) {
                    list3 = CollectionsKt.toMutableList((Collection) combined);
                }
            }
            this.userList = list3;
        }
        // Stored again so a direct call, not only fetchUserActiveStatusList, sets the scene used
        // by updateList.
        this.scene = pullScene;
        updateList(list);
    }

    /**
     * Stateless helper that fetches the shared model and binds it to the caller's lifecycle.
     */
    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect quickRedirect;

        public Factory() {
        }

        /**
         * Used by the FACTORY field; the marker argument is not read.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Gets or creates the model in the fragment's ViewModelStore and binds it to the
         * fragment's lifecycle. Repeated calls return the same model and add no observer, since
         * bindLifecycle keeps the first owner.
         */
        public final CommonListUserActiveViewModel obtainForFragment(Fragment fragment) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, quickRedirect, false, 26767);
            if (result.isSupported) {
                return (CommonListUserActiveViewModel) result.result;
            }
            ViewModel viewModel = ViewModelProviders.of(fragment).get(CommonListUserActiveViewModel.class);
            CommonListUserActiveViewModel commonListUserActiveViewModel = (CommonListUserActiveViewModel) viewModel;
            if (!(fragment instanceof LifecycleOwner)) {
                fragment = null;
            }
            commonListUserActiveViewModel.bindLifecycle((LifecycleOwner) fragment);
            return (CommonListUserActiveViewModel) viewModel;
        }

        /**
         * Same as obtainForFragment but scoped to the activity, so all its fragments share one
         * model and one counter.
         */
        public final CommonListUserActiveViewModel obtainForActivity(FragmentActivity fragmentActivity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentActivity}, this, quickRedirect, false, 26766);
            if (result.isSupported) {
                return (CommonListUserActiveViewModel) result.result;
            }
            ViewModel viewModel = ViewModelProviders.of(fragmentActivity).get(CommonListUserActiveViewModel.class);
            CommonListUserActiveViewModel commonListUserActiveViewModel = (CommonListUserActiveViewModel) viewModel;
            if (!(fragmentActivity instanceof LifecycleOwner)) {
                fragmentActivity = null;
            }
            commonListUserActiveViewModel.bindLifecycle((LifecycleOwner) fragmentActivity);
            return (CommonListUserActiveViewModel) viewModel;
        }
    }
}
