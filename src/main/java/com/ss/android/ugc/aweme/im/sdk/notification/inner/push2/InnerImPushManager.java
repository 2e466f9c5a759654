/*
 * Queues in-app IM notice tasks and shows them one at a time as banners, retrying on a timer until
 * each is shown or dropped. addPush puts a task in the priority pendingQueue and calls
 * scheduleTrigger, which arms a delayed TriggerTask on the UI thread, guarded by isTriggering.
 * TriggerTask checks foreground and notice state, then calls triggerInner, which polls one task,
 * runs resolveKickPolicy and arms the next round with a delay from computeRetryDelay. Tasks that
 * must wait are parked in cachePendingQueue and merged back into pendingQueue when a task is shown
 * or dropped, or when pendingQueue runs dry. All state is static and shared through INSTANCE, and
 * each method first hands its arguments to PatchProxy, returning that result instead of running
 * its body when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.inner.push2;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BaseBannerWindow;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InnerNoticePushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeTask;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.PushPrecheck;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.QueryResult;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The manager passes itself as the BannerListener of each banner it opens, so a banner that shows
 * arms the next trigger round.
 */
@Metadata
public final class InnerImPushManager implements BaseBannerWindow.BannerListener {

    private static final String TAG = "InnerImPushManager";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds tasks that got QueryResultNext in a round, so a waiting task is not polled again ahead
     * of the others; triggerInner empties it back into pendingQueue.
     */
    public static final ConcurrentLinkedQueue<NoticeTask> cachePendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * Ordered by NoticeTask's own ordering, so poll and peek take the head of that order; the 10
     * is only the initial capacity of PriorityBlockingQueue, not a limit on size.
     */
    public static final PriorityBlockingQueue<NoticeTask> pendingQueue = new PriorityBlockingQueue<NoticeTask>(10);
    /**
     * Set together with currentBannerPush, and only when a banner was actually created; neither is
     * cleared on dismiss, so readers check isShowing before trusting it.
     */
    public static BaseBannerWindow currentBanner;
    public static NoticeTask currentBannerPush;
    /**
     * Read by TriggerTask and checkDisplayable; while false, no round runs and any task checked is
     * deferred.
     */
    public static boolean isInForeground = true; //默认认为是在前台
    /**
     * True while a delayed TriggerTask is armed; scheduleTrigger ignores calls made while it is
     * true, and TriggerTask clears it before doing anything else.
     */
    public static AtomicBoolean isTriggering = new AtomicBoolean(false);

    public static final InnerImPushManager INSTANCE = new InnerImPushManager();

    private InnerImPushManager() {
    }

    /**
     * Returns the task id when queued, or an empty string when PushPrecheck gives a negative code;
     * in that case both queues are emptied too, so tasks queued earlier are not shown either.
     */
    public final String addPush(NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask}, this, changeQuickRedirect,
                false, 24923);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (PushPrecheck.INSTANCE.getPrecheckCode() < 0) {
            ImLog.logInfo(TAG, "checkCommonCondition < 0");
            clearQueueByForce();
            return "";
        }
        pendingQueue.add(noticeTask);
        // Mask bit 1 selects the default delay of 0, so the first round is armed at once.
        scheduleTrigger$default(this, 0L, 1, null);
        return noticeTask.id;
    }

    /**
     * Drops queued and parked tasks whose tag equals type; a banner already on screen is left up.
     */
    public final void removeInnerPushByType(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect,
                false, 24908);
        if (result.isSupported) {
            return;
        }
        removeDataInQueueByType(type);
    }

    /**
     * The dismiss is posted to the UI thread and happens later, while both queues are emptied
     * immediately on the calling thread.
     */
    public final void removeAllByForce() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24910);
        if (result.isSupported) {
            return;
        }
        ImLog.logInfo(TAG, "removeAllInnerPushByForce");
        hideShowingInnerPush();
        clearQueueByForce();
    }

    private final void clearQueueByForce() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24913);
        if (result.isSupported) {
            return;
        }
        ImLog.logInfo(TAG, "clearQueueByForce start");
        cachePendingQueue.clear();
        pendingQueue.clear();
    }

    /**
     * True while a task waits in the queue, parked ones included.
     */
    public final boolean hasPending() {
        return !pendingQueue.isEmpty() || !cachePendingQueue.isEmpty();
    }

    /**
     * Only a banner that exists and reports isShowing counts; a stale currentBanner left after a
     * dismiss gives false.
     */
    public final boolean isBannerShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24906);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        BaseBannerWindow banner = currentBanner;
        if (banner != null && banner.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports only when pendingQueue holds more than 10 tasks, and the reported count adds the
     * parked ones: 11 pending plus 3 parked reports 14. Nothing is sent when there is no current
     * user or uid.
     */
    private final void reportQueueSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24928);
        if (result.isSupported) {
            return;
        }
        if (pendingQueue.size() > 10) {
            boolean anyMutexViewShowing = InnerNoticePushManager.INSTANCE.isNoticeSuspended();
            ImLog.logInfo(TAG, "monitor queue size > 10 anyMutexViewShowing " + anyMutexViewShowing);
            User curUser = AccountServices.getUserService().getCurUser();
            if (curUser != null) {
                String uid = curUser.getUid();
                if (uid != null) {
                    ChatLogUtils.logInnerPushMonitor(uid, pendingQueue.size() + cachePendingQueue.size(), anyMutexViewShowing);
                }
            }
        }
    }

    /**
     * Dismissing touches the banner window, so the work is posted to the UI thread and this
     * returns at once.
     */
    public final void hideShowingInnerPush() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24918);
        if (result.isSupported) {
            return;
        }
        Task.call(HideInnerPushTask.INSTANCE, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24922);
        if (result.isSupported) {
            return;
        }
        scheduleTrigger(500L);
    }

    @Override
    public void onDismiss() {
    }


    /**
     * Runs one round: takes the head task, settles its fate through resolveKickPolicy, then always
     * arms the next round, even when the task was shown.
     */
    private final void triggerInner() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24909);
        if (result.isSupported) {
            return;
        }
        reportQueueSize();
        // A polled task that ends as Yes or Abandon is not put back; it was shown, merged into the
        // showing banner, or dropped.
        NoticeTask task = pendingQueue.poll();
        if (task == null) {
            return;
        }
        switch (resolveKickPolicy(task)) {
            case QueryResultNext:
                // Parking keeps the deferred task out of pendingQueue so the next round looks at
                // another task; once pendingQueue is empty, every parked task returns so none is
                // stranded.
                cachePendingQueue.add(task);
                ImLog.logInfo(TAG, "triggerInner QueryResultNext pendingQueue " + pendingQueue.size() + " cachePendingQueue " + cachePendingQueue.size());
                if (pendingQueue.isEmpty()) {
                    pendingQueue.addAll(cachePendingQueue);
                    cachePendingQueue.clear();
                }
                break;
            case QueryResultYes:
            case QueryResultAbandon:
                // A shown or dropped task frees the slot, so all parked tasks compete again by
                // priority.
                pendingQueue.addAll(cachePendingQueue);
                cachePendingQueue.clear();
                break;
        }
        // Example: right after showNewBanner opened a banner for this task, currentBannerPush is
        // this task, so canKickShowing depends on isSameAs; a match gives 300 ms, otherwise the
        // showing banner gives 3000 ms.
        long delayRetryTime = computeRetryDelay(INSTANCE.canKickShowing(task), task);
        ImLog.logInfo(TAG, "triggerInner pendingQueue " + pendingQueue.size() + " cachePendingQueue " + cachePendingQueue.size() + " delayRetryTime " + delayRetryTime);
        INSTANCE.scheduleTrigger(delayRetryTime);
    }

    /**
     * Static entry that lets TriggerTask reach the private triggerInner.
     */
    public static final void runTriggerInner(InnerImPushManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 24911).isSupported) {
            return;
        }
        manager.triggerInner();
    }

    /**
     * Returns whatever InnerNoticePushManager.isEligible says for the task; every caller treats
     * true as a reason to wait.
     */
    private final boolean isNotificationShowing(NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask}, this,
                changeQuickRedirect, false, 24927);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return InnerNoticePushManager.INSTANCE.isEligible(noticeTask);
    }

    /**
     * True only when a banner is up and the task matches the one that banner shows, as judged by
     * isSameAs.
     */
    private final boolean canKickShowing(NoticeTask task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect,
                false, 24907);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isBannerShowing() && task.isSameAs(currentBannerPush);
    }

    /**
     * Opening is delegated to the companion in the push package, with this manager as listener; on
     * a null result nothing is recorded, so currentBanner still points at the older window.
     */
    private final void showNewBanner(NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask}, this, changeQuickRedirect,
                false, 24915);
        if (result.isSupported) {
            return;
        }
        ImLog.logInfo(TAG, "showNewBanner");
        BaseBannerWindow newBanner = com.ss.android.ugc.aweme.im.sdk.notification.push.InnerImPushManager.Companion.showNewBanner(noticeTask, this);
        if (newBanner != null) {
            currentBannerPush = noticeTask;
            currentBanner = newBanner;
        }
    }

    /**
     * Checks run in a fixed order: notice state and background defer before expiry and retry limit
     * are looked at, so a task that is both expired and blocked is deferred rather than dropped.
     * Only when all checks pass does the task's factory decide.
     */
    private final QueryResult checkDisplayable(NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask}, this, changeQuickRedirect,
                false, 24921);
        if (result.isSupported) {
            return (QueryResult) result.result;
        }

        if (isNotificationShowing(noticeTask)) {
            ImLog.logInfo(TAG, "NotificationManager.isNotificationShowing");
            return QueryResult.QueryResultNext;
        }
        if (!isInForeground) {
            ImLog.logInfo(TAG, "!isInForeGround ");
            return QueryResult.QueryResultNext;
        }
        if (noticeTask.isExpired()) {
            ImLog.logInfo(TAG, "isTimeOut");
            return QueryResult.QueryResultAbandon;
        }
        if (noticeTask.isExhausted()) {
            ImLog.logInfo(TAG, "isOutOfRetryCount");
            return QueryResult.QueryResultAbandon;
        }
        // The factory's result is returned as is, so it can itself defer or drop the task.
        QueryResult displayResult = noticeTask.factory.invoke();
        ImLog.logInfo(TAG, "isEnableToDisplayResult " + displayResult + " ");
        return displayResult;
    }

    /**
     * Turns the display check into an action: Yes may show, update or replace a banner, Next
     * counts one more deferral, and Abandon is passed on.
     */
    private final QueryResult resolveKickPolicy(NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{noticeTask}, this, changeQuickRedirect,
                false, 24929);
        if (result.isSupported) {
            return (QueryResult) result.result;
        }
        QueryResult displayResult = checkDisplayable(noticeTask);
        switch (displayResult) {
            case QueryResultYes: {
                if (isBannerShowing()) {
                    //在banner显示的情况下，根据push的替换策略做不同的行为
                    switch (noticeTask.replaceStrategy) {
                        // ReplaceOwn only refreshes a banner already showing this same task; any
                        // other showing banner makes the task wait.
                        case ReplaceOwn: {
                            if (canKickShowing(noticeTask)) {
                                BannerData dataSource = noticeTask.dataSource.data;
                                // Null data returns Yes without touching the banner, so the task
                                // leaves the queue without being shown.
                                if (dataSource == null) {
                                    return QueryResult.QueryResultYes;
                                }
                                ImLog.logInfo(TAG, "kickPolicy isReplaceOwn show");
                                BaseBannerWindow currentShowing = currentBanner;
                                if (currentShowing != null) {
                                    currentShowing.show(dataSource);
                                }
                                return QueryResult.QueryResultYes;
                            }
                            ImLog.logInfo(TAG, "kickPolicy isReplaceOwn false ");
                            return QueryResult.QueryResultNext;
                        }
                        // None never interrupts a visible banner; the task waits until it is gone.
                        case None:
                            ImLog.logInfo(TAG, "kickPolicy KickBannerPolicy.None ");
                            return QueryResult.QueryResultNext;
                        case KickLowPriorityPush:
                            ImLog.logInfo(TAG, "kickPolicy KickLowPriorityBanner ");
                            // Rechecked even though the outer branch already saw a banner; if it
                            // has gone by now, the task is shown directly.
                            if (isBannerShowing()) {
                                // Equal priority also replaces the current banner, and the new
                                // banner is opened by DismissBannerAction, which is handed to
                                // dismiss, not here.
                                if (noticeTask.isNotLowerPriorityThan(currentBannerPush)) {
                                    ImLog.logInfo(TAG, "kickPolicy dismiss LowPriorityBanner ");
                                    BaseBannerWindow currentBanner = InnerImPushManager.currentBanner;
                                    if (currentBanner != null) {
                                        BaseBannerWindow.dismiss$default(currentBanner, false, new DismissBannerAction(noticeTask), 1, null);
                                    }
                                    return QueryResult.QueryResultYes;
                                } else {
                                    ImLog.logInfo(TAG, "kickPolicy  next show");
                                    return QueryResult.QueryResultNext;
                                }
                            } else {
                                showNewBanner(noticeTask);
                                return QueryResult.QueryResultYes;
                            }
                        // Any strategy value not listed above throws.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    showNewBanner(noticeTask);
                    return QueryResult.QueryResultYes;
                }
            }
            case QueryResultAbandon:
                return QueryResult.QueryResultAbandon;
            case QueryResultNext:
                // Only a Next from the display check raises showCount; a Next chosen by the
                // replace strategies above does not.
                noticeTask.showCount++;
                return QueryResult.QueryResultNext;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Waits are longest while something is visible: 300 ms when the banner shows this same task,
     * 3000 ms for any other banner, and 5000 ms while the notice check holds. Otherwise a fuller
     * queue is polled faster, for example 6 pending tasks give 500 ms and 1 gives 2000 ms.
     */
    private final long computeRetryDelay(boolean canKickShowing, NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(canKickShowing ? (byte) 1 : (byte) 0), noticeTask}, this,
                changeQuickRedirect, false, 24924);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (canKickShowing) {
            return 300;
        } else if (isBannerShowing()) {
            return 3000;
        } else if (isNotificationShowing(noticeTask)) {
            return 5000;
        }
        int queueSize = pendingQueue.size();
        if (queueSize >= 10) {
            return 200;
        } else if (queueSize >= 5) {
            return 500;
        } else if (queueSize >= 2) {
            return 1000;
        } else {
            return 2000;
        }

    }

    /**
     * Static bridge that lets TriggerTask call the private isNotificationShowing.
     */
    public static final boolean access$isNotificationShowing(InnerImPushManager manager, NoticeTask noticeTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, noticeTask}, null, changeQuickRedirect,
                true, 24912);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return manager.isNotificationShowing(noticeTask);
    }

    /**
     * Static bridge that lets DismissBannerAction call the private showNewBanner.
     */
    public static final void access$showNewBanner(InnerImPushManager manager, NoticeTask noticeTask) {
        if (PatchProxy.proxy(new Object[]{manager, noticeTask}, null, changeQuickRedirect, true, 24919).isSupported) {
            return;
        }
        manager.showNewBanner(noticeTask);
    }

    /**
     * Mask bit 1 replaces canKickShowing with false, so only banner and notice state set the wait;
     * TriggerTask calls it this way.
     */
    public static long computeRetryDelay$default(InnerImPushManager manager, boolean canKickShowing, NoticeTask noticeTask,
            int mask, Object marker) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, new Byte(canKickShowing ? (byte) 1 : (byte) 0),
                noticeTask, new Integer(mask), marker}, null, changeQuickRedirect, true, 24914);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return manager.computeRetryDelay((mask & 1) != 0 ? false : canKickShowing, noticeTask);
    }

    /**
     * The delay goes to Task.delay, and the continuation runs TriggerTask on the UI thread, so
     * each round and the queue work it starts run there.
     */
    public final void scheduleTrigger(long delay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(delay)}, this,
                changeQuickRedirect, false, 24926);
        if (result.isSupported) {
            return;
        }
        if (isTriggering.get()) {
            ImLog.logInfo(TAG, "trigger isTriggering");
            return;
        }
        isTriggering.set(true);
        Task.delay(delay).continueWith(TriggerTask.INSTANCE, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * With mask bit 1 the delay passed is ignored and 0 is used.
     */
    public static void scheduleTrigger$default(InnerImPushManager manager, long delay, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{manager, new Long(delay), new Integer(mask), marker}, null,
                changeQuickRedirect, true, 24920).isSupported) {
            return;
        }
        manager.scheduleTrigger((mask & 1) != 0 ? 0L : delay);
    }

    /**
     * Snapshots each queue with toList before scanning, so the live queue is not walked while it
     * changes. Matching uses Intrinsics.areEqual on tag, so a null type removes tasks whose tag is
     * null.
     */
    private final void removeDataInQueueByType(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 24925);
        if (result.isSupported) {
            return;
        }
        List<NoticeTask> cachePendingFilters = new ArrayList<>();
        for (Object item : kotlin.collections.CollectionsKt.toList(cachePendingQueue)) {
            if (Intrinsics.areEqual((Object) ((NoticeTask) item).tag, (Object) type)) {
                cachePendingFilters.add((NoticeTask) item);
            }
        }
        if (!cachePendingFilters.isEmpty()) {
            ImLog.logInfo(TAG, "removeDataInQueueByType filter size " + cachePendingFilters.size());
            cachePendingQueue.removeAll(cachePendingFilters);
            ImLog.logInfo(TAG, "removeDataInQueueByType cachePendingQueue " + cachePendingQueue.size());
        }

        List<NoticeTask> pendingFilters = new ArrayList<>();
        for (Object item : kotlin.collections.CollectionsKt.toList(pendingQueue)) {
            if (Intrinsics.areEqual((Object) ((NoticeTask) item).tag, (Object) type)) {
                pendingFilters.add((NoticeTask) item);
            }
        }
        if (!pendingFilters.isEmpty()) {
            ImLog.logInfo(TAG, "removeDataInQueueByType filterList " + pendingFilters.size() + " pendingQueue " + pendingQueue.size() + " ");
            pendingQueue.removeAll(pendingFilters);
            ImLog.logInfo(TAG, "removeDataInQueueByType pendingQueue " + pendingQueue.size() + " ");

        }

    }

    /**
     * Callback passed to dismiss when a lower-priority banner is replaced; invoking it opens the
     * banner for the stored task through the static bridge.
     */
    @Metadata
    public static final class DismissBannerAction extends Lambda implements Function0 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final NoticeTask task;

        public DismissBannerAction(NoticeTask noticeTask) {
            super(0);
            this.task = noticeTask;
        }

        @Override
        public Object invoke() {
            showNewBannerAfterDismiss();
            return Unit.INSTANCE;
        }

        public final void showNewBannerAfterDismiss() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 24904);
            if (result.isSupported) {
                return;
            }
            InnerImPushManager.access$showNewBanner(InnerImPushManager.INSTANCE, task);
        }
    }

    /**
     * Continuation run when a scheduled delay ends; it clears isTriggering and then decides
     * whether to run a round.
     */
    @Metadata
    public static final class TriggerTask<TTaskResult, TContinuationResult> implements Continuation {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final TriggerTask INSTANCE = new TriggerTask<>();

        @Override
        public Object then(Task task) {
            onTriggerFinished(task);
            return Unit.INSTANCE;
        }

        public final void onTriggerFinished(Task<Void> task) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this,
                    changeQuickRedirect, false, 24903);
            if (result.isSupported) {
                return;
            }
            // Cleared before any early return so a later scheduleTrigger can arm a new round; when
            // the queue is empty or the app is in background no round is armed, and the next
            // addPush or banner show starts the cycle again.
            isTriggering.set(false);
            //如果pending队列为空则返回
            if (pendingQueue.isEmpty()) {
                ImLog.logInfo(TAG, "trigger pendingQueue.isEmpty()");
                return;
            }
            //判断在前台
            if (!isInForeground) {
                ImLog.logInfo(TAG, "trigger !isInForeGround");
                return;
            }
            //获取pending的第一个对象，优先取优先级高的
            NoticeTask next = pendingQueue.peek();
            // Peek leaves the head queued; if the notice check blocks it, the round is skipped and
            // retried later, after 5000 ms unless a banner is showing, which gives 3000 ms.
            if (InnerImPushManager.access$isNotificationShowing(InnerImPushManager.INSTANCE, next)) {
                ImLog.logInfo(TAG, "trigger other push is showing ");
                long delay = InnerImPushManager.computeRetryDelay$default(InnerImPushManager.INSTANCE, false, next, 1, (Object) null);
                InnerImPushManager.INSTANCE.scheduleTrigger(delay);
                return;
            }
            //执行显示
            ImLog.logInfo(TAG, "start trigger");
            InnerImPushManager.runTriggerInner(InnerImPushManager.INSTANCE);
        }
    }

    /**
     * Posted to the UI thread by hideShowingInnerPush; it dismisses the banner only when one is
     * showing, passes HideShowingLogger as the dismiss callback, and always logs the false line.
     */
    @Metadata
    public static final class HideInnerPushTask<V> implements Callable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final HideInnerPushTask INSTANCE = new HideInnerPushTask<>();

        @Override
        public Object call() {
            hideInnerPush();
            return Unit.INSTANCE;
        }

        public final void hideInnerPush() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                    changeQuickRedirect, false, 24900);
            if (result.isSupported) {
                return;
            }
            if (InnerImPushManager.INSTANCE.isBannerShowing()) {
                BaseBannerWindow banner = currentBanner;
                if (banner != null) {
                    BaseBannerWindow.dismiss$default(banner, false, HideShowingLogger.INSTANCE, 1, null);
                }
            }
            ImLog.logInfo(TAG, "hideShowingInnerPush false");
        }

        /**
         * Dismiss callback whose only effect is to log the true line.
         */
        @Metadata
        public static final class HideShowingLogger extends Lambda implements Function0 {

            public static ChangeQuickRedirect changeQuickRedirect;
            public static final HideShowingLogger INSTANCE = new HideShowingLogger();

            public HideShowingLogger() {
                super(0);
            }

            @Override
            public Object invoke() {
                logHideShowing();
                return Unit.INSTANCE;
            }

            public final void logHideShowing() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                        changeQuickRedirect, false, 24899);
                if (result.isSupported) {
                    return;
                }
                ImLog.logInfo(TAG, "hideShowingInnerPush true");
            }
        }
    }
}
