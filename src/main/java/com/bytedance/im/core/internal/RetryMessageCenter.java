/*
 * Retries, one at a time, messages whose send failed with error code -1000, driven by a "what = 1"
 * beat message on a main-looper Handler. After a send, maybeRetry queues the uuid on that error,
 * or triples the delay when the failed send was itself a retry, and schedules a beat. Any other
 * outcome resets the delay and drops the uuid. Each beat runs retryNextAsync on the common
 * executor. It claims the queue head as retryingUuid, loads the message, and either discards it
 * and moves on or hands it to MessageSender. The queue, retryingUuid and nextBeatPeriod are
 * shared, and their changes are guarded by synchronizing on INSTANCE. Every entry point first
 * checks the client's retryMessageEnabled option.
 */
package com.bytedance.im.core.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.db.MessageDao;
import com.bytedance.im.core.internal.handler.MessageSender;
import com.bytedance.im.core.internal.task.AsyncTask2;
import com.bytedance.im.core.internal.task.SyncExecutor;
import com.bytedance.im.core.internal.task.TaskExecutor;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.internal.db.MessageCache;
import com.bytedance.im.core.model.Message2;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Description: RetryMessageCenter
 */
public final class RetryMessageCenter extends Handler {
    /**
     * Uuid of the message whose retry is in flight. While it is non-empty, retryNextAsync starts
     * nothing else, so at most one retry runs at a time.
     */
    public static volatile String retryingUuid;

    /**
     * Queue of uuids awaiting retry. The head is taken from index 0 and new uuids are appended, so
     * retries go oldest first.
     */
    public static final Lazy retryUuidQueue$delegate;

    /**
     * Delay in milliseconds before the next beat: 2000 at start. Each failed retry triples it
     * (2000, 6000, 18000). It goes back to 2000 after a non-intercepted outcome or on login or
     * logout, and scheduleRetry also caps it at 2000 when it has grown larger.
     */
    public static long nextBeatPeriod;
    public static final RetryMessageCenter INSTANCE;

    public RetryMessageCenter() {
        // Bound to the main looper, so handleMessage runs on the main thread; that is why it hands
        // the work to an executor.
        super(Looper.getMainLooper());
    }

    public static final boolean isRetryEnabled() {
        return ImClient.getInstance().getOptions().retryMessageEnabled;
    }

    public final long getMaxRetryAge() {
        // Compared with the current time minus getCreatedAt in isExpired; a value of 0 or below
        // turns expiry off.
        return ImClient.getInstance().getOptions().retryMessageMaxAge;
    }

    public static final void runInitPullAsync() {
        if (!isRetryEnabled()) {
            return;
        }
        TaskExecutor.execute(InitPullTask.INSTANCE, SyncExecutor.getDbExecutor());
    }

    public static final void scheduleRetry() {
        if (!isRetryEnabled()) {
            return ;
        }
        if (ImClient.getInstance().loggedIn) {
            synchronized (RetryMessageCenter.INSTANCE) {
                // An outside trigger cuts a backed-off wait short. A period of 18000 becomes 2000
                // and the pending beat is removed, so the check below reschedules it at 2000.
                if (RetryMessageCenter.nextBeatPeriod > 2000) {
                    RetryMessageCenter.nextBeatPeriod = 2000;
                    RetryMessageCenter.INSTANCE.removeMessages(1);
                }
                // A beat is scheduled only when there is work and none is already pending, so
                // repeated triggers do not stack beats.
                if (!INSTANCE.getRetryUuidQueue().isEmpty() && !RetryMessageCenter.INSTANCE.hasMessages(1)) {
                    RetryMessageCenter.INSTANCE.sendEmptyMessageDelayed(1, RetryMessageCenter.nextBeatPeriod);
                }
            }
        }
    }

    public final void retryNextAsync() {
        if (!ImClient.getInstance().loggedIn) {
            return;
        }
        synchronized (this) {
            CharSequence charSequence = retryingUuid;
            // Returns early if a retry is already in flight or the queue is empty.
            if (charSequence != null && charSequence.length() != 0 || RetryMessageCenter.INSTANCE.getRetryUuidQueue().isEmpty()) {
                ImLogger.info("RetryMessageCenter retryNextAsync retrying now:" + RetryMessageCenter.retryingUuid + " or no need to retry");
                return ;
            }
            // The head is claimed but not removed. It stays queued until the discard path below or
            // the non-intercepted path of maybeRetry removes it.
            retryingUuid = RetryMessageCenter.INSTANCE.getRetryUuidQueue().get(0);
        }
        // Memory cache first, database only on a miss.
        Message2 message = MessageCache.getInstance().getMessage(RetryMessageCenter.retryingUuid);
        if (message == null) {
            message = MessageDao.queryMessage(RetryMessageCenter.retryingUuid);
        }
        boolean expired = isExpired(message);
        boolean waitingForSend = isWaitingForSend(message);
        // The message is sent only if it exists, has status 0 or 1, is not deleted, is not past
        // the max age, and is flagged as waiting for send.
        if (message == null || message.getMsgStatus() != 1 && message.getMsgStatus() != 0 || message.isDeleted() || expired
                || !waitingForSend) {
            ImLogger.info("RetryMessageCenter retryNextAsync message null or not sending:{"
                    + (message != null ? message.getUuid() : null) + ", " + (message != null ? message
                    .getMsgStatus() : null) + ", " + (message != null ? message.isDeleted() : null) + ", "
                    + expired + ", " + waitingForSend + '}');
            synchronized (this) {
                // The stale uuid is dropped and the marker cleared under the lock before recursing
                // to the next head. The recursion ends when the queue empties or a sendable
                // message is found.
                INSTANCE.getRetryUuidQueue().remove(RetryMessageCenter.retryingUuid);
                retryingUuid = null;
            }
            retryNextAsync();
            return ;
        }
        ImLogger.info("RetryMessageCenter retryNextAsync send:" + message.getUuid());
        // retryingUuid stays set after this call, so beats that fire in the meantime return at the
        // guard until maybeRetry reports this uuid.
        new MessageSender().send(message);
    }

    public static final long getNextBeatPeriod(RetryMessageCenter center) {
        return nextBeatPeriod;
    }

    private final boolean isWaitingForSend(Message2 message) {
        // True only when the local extension "s:wait_for_send" equals the string "1". A null
        // message or a missing key gives false.
        return Intrinsics.areEqual((Object)"1", (Object)(message != null ? message.getLocalExtValue("s:wait_for_send") : null));
    }

    @Override
    public void handleMessage(final Message msg) {
        // Clears any other pending beat so that a single retry pass runs per firing.
        removeMessages(1);
        ImLogger.info("RetryMessageCenter handleMessage");
        SyncExecutor.getCommonExecutor().execute(RetryNextTask.INSTANCE);
    }

    private final boolean isExpired(Message2 message2) {
        // Example: with a max age of 60000 and a message created 70000 ms ago, 70000 > 60000, so
        // it is expired. A null message is never expired here, but the caller rejects null anyway.
        return message2 != null && getMaxRetryAge() > 0L && System.currentTimeMillis() - message2.getCreatedAt() > getMaxRetryAge();
    }

    public static final void onLoginOrLogout(final boolean login, final boolean checkAll) {
        if (!isRetryEnabled()) {
            return;
        }
        ImLogger.info("RetryMessageCenter onLoginOrLogout:" + login + ", " + checkAll);
        // On both login and logout the queue, in-flight marker, delay and pending beat are reset,
        // so nothing queued in the earlier session is retried.
        RetryMessageCenter.INSTANCE.getRetryUuidQueue().clear();
        retryingUuid = null;
        RetryMessageCenter.nextBeatPeriod = 2000L;
        RetryMessageCenter.INSTANCE.removeMessages(1);
        if (login) {
            // On login with checkAll, every sending message is checked. Without checkAll, only
            // expired sending messages are checked, and only when a max age is set. Logout does
            // nothing beyond the reset.
            if (checkAll) {
                TaskExecutor.execute(LoginRetryCheckTask.INSTANCE, SyncExecutor.getDbExecutor());
            } else if (RetryMessageCenter.INSTANCE.getMaxRetryAge() > 0) {
                TaskExecutor.execute(LogoutRetryCheckTask.INSTANCE, SyncExecutor.getDbExecutor());
            }
        }
    }

    public static final boolean maybeRetry(final Message2 msg, final boolean success, final boolean isRetry, final int errorCode) {
        if (!isRetryEnabled()) {
            return false;
        }
        ImLogger.info("RetryMessageCenter maybeRetry, msg:{" + msg.getUuid() + ", " + success + ", " + isRetry + ", " + errorCode + "}, retryingUuid:" + retryingUuid);
        synchronized (RetryMessageCenter.INSTANCE) {
            // The in-flight marker is cleared only when this outcome is for the message being
            // retried; outcomes for other messages leave it set.
            if (Intrinsics.areEqual((Object) msg.getUuid(), (Object) RetryMessageCenter.retryingUuid)) {
                retryingUuid = null;
            }
            // Only a failed send with error -1000 is taken over for retry; returning true tells
            // the caller so.
            if (!success && errorCode == -1000) {
                if (isRetry) {
                    // A failed retry's uuid is still queued, so only the back-off grows; 2000
                    // becomes 6000.
                    RetryMessageCenter.nextBeatPeriod *= 3;
                } else if (!RetryMessageCenter.INSTANCE.getRetryUuidQueue().contains(msg.getUuid())) {
                    RetryMessageCenter.INSTANCE.getRetryUuidQueue().add(msg.getUuid());
                }
                // hasMessages avoids stacking a second beat. A beat already pending keeps its old
                // delay, even if the period has just grown.
                if (!RetryMessageCenter.INSTANCE.hasMessages(1)) {
                    RetryMessageCenter.INSTANCE.sendEmptyMessageDelayed(1, RetryMessageCenter.nextBeatPeriod);
                }
                ImLogger.info("RetryMessageCenter maybeRetry intercept, retryUuidQueue:" + RetryMessageCenter.INSTANCE.getRetryUuidQueue() + ", nextBeatPeriodWs:" + RetryMessageCenter.nextBeatPeriod);
                return true;
            }
            // Any other outcome ends the back-off and forgets the uuid, whether it was queued or
            // not.
            RetryMessageCenter.nextBeatPeriod = 2000;
            RetryMessageCenter.INSTANCE.getRetryUuidQueue().remove(msg.getUuid());
            // After a retry resolves with more uuids waiting, the beat fires at once instead of
            // after the delay, so the queue drains without pauses.
            if (isRetry && !RetryMessageCenter.INSTANCE.getRetryUuidQueue().isEmpty()) {
                RetryMessageCenter.INSTANCE.removeMessages(1);
                RetryMessageCenter.INSTANCE.sendEmptyMessage(1);
            }
            ImLogger.info("RetryMessageCenter maybeRetry pass, retryUuidQueue:" + RetryMessageCenter.INSTANCE.getRetryUuidQueue() + ", nextBeatPeriodWs:" + RetryMessageCenter.nextBeatPeriod);
            return false;
        }
    }

    public final CopyOnWriteArrayList<String> getRetryUuidQueue() {
        final Lazy retryUuidQueue$delegate2 = RetryMessageCenter.retryUuidQueue$delegate;
        return (CopyOnWriteArrayList<String>) retryUuidQueue$delegate2.getValue();
    }

    static {
        INSTANCE = new RetryMessageCenter();
        retryUuidQueue$delegate = LazyKt.lazy(RetryQueueFactory.INSTANCE);
        nextBeatPeriod = 2000L;
    }

    /**
     * Runnable singleton that handleMessage hands to the common executor to run retryNextAsync off
     * the main thread.
     */
    public static final class RetryNextTask implements Runnable {

        public static final RetryNextTask INSTANCE = new RetryNextTask();

        @Override
        public final void run() {
            RetryMessageCenter.INSTANCE.retryNextAsync();
        }
    }

    public static final class InitPullTask<T> implements AsyncTask2 {

        public static final InitPullTask INSTANCE = new InitPullTask<>();

        @Override
        public Object onRun() {
            pullRetryUuids();
            return Unit.INSTANCE;
        }

        public final void pullRetryUuids() {
            final Collection uuidList = MessageDao.getRetryUuids();
            // A null or empty result leaves the queue and the handler untouched. Otherwise the
            // uuids are appended and a beat is scheduled at the current period.
            if (uuidList != null && !uuidList.isEmpty()) {
                RetryMessageCenter.INSTANCE.getRetryUuidQueue().addAll(uuidList);
                ImLogger.debug("RetryMessageCenter onInitPullEnd, retryUuidQueue:" + RetryMessageCenter.INSTANCE.getRetryUuidQueue().size() + ", uuidList:" + uuidList);
                RetryMessageCenter.INSTANCE.sendEmptyMessageDelayed(1, RetryMessageCenter.getNextBeatPeriod(RetryMessageCenter.INSTANCE));
            }
        }
    }

    /**
     * Database-executor task run on login with checkAll; it returns the result of
     * MessageDao.checkAllSendingMessages.
     */
    public static final class LoginRetryCheckTask<T> implements AsyncTask2 {

        public static final LoginRetryCheckTask INSTANCE = new LoginRetryCheckTask<>();

        public final boolean shouldRetryOnLogin() {
            return MessageDao.checkAllSendingMessages();
        }

        @Override
        public Object onRun() {
            return shouldRetryOnLogin();
        }
    }

    /**
     * Database-executor task run on login without checkAll when a max age is set; it passes that
     * age to MessageDao.checkExpiredSendingMessages.
     */
    public static final class LogoutRetryCheckTask<T> implements AsyncTask2 {

        public static final LogoutRetryCheckTask INSTANCE = new LogoutRetryCheckTask<>();

        public final boolean shouldRetryOnLogout() {
            return MessageDao.checkExpiredSendingMessages(RetryMessageCenter.INSTANCE.getMaxRetryAge());
        }

        @Override
        public Object onRun() {
            return shouldRetryOnLogout();
        }
    }

    /**
     * Function0 singleton that builds the empty CopyOnWriteArrayList behind
     * retryUuidQueue$delegate on first use.
     */
    public static final class RetryQueueFactory extends Lambda<CopyOnWriteArrayList<String>> implements Function0<CopyOnWriteArrayList<String>> {

        public static final RetryQueueFactory INSTANCE = new RetryQueueFactory();

        public final CopyOnWriteArrayList<String> createRetryUuidQueue() {
            return new CopyOnWriteArrayList<>();
        }

        @Override
        public CopyOnWriteArrayList<String> invoke() {
            return createRetryUuidQueue();
        }

        public RetryQueueFactory() {
            super(0);
        }
    }
}
