/*
 * Keeps the subscription_message notice session in the session list current and drives its refresh
 * loop. bindLifecycle checks SubscriptionGate, preloads once and attaches a PageLifecycleObserver.
 * On resume that observer queues a what-233 message on a main-looper handler, and each delivery
 * refreshes unless muted and then queues the next one. A refresh runs the cached feed through
 * logging, filtering and mapping on io and applies the item on the main thread. The static fields
 * lastPreloadTime and muted are shared by every path; reset clears them and drops pending polls.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.IMAccountDataManager;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.module.subscription.SubscriptionCard;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;

@Metadata
public final class SubscriptionMessageManager
implements WeakHandler.IHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elapsed-realtime milliseconds of the last preload that passed the interval check; 0 after
     * class load and after reset.
     */
    public static long lastPreloadTime;
    /**
     * Written by applyData and setMuteState and cleared by reset; handleMsg and
     * PageLifecycleObserver read it to skip refreshes and new polls.
     */
    public static boolean muted;
    /**
     * Bound to the main looper, so handleMsg runs on the main thread.
     */
    public static final WeakHandler handler;
    public static final SubscriptionMessageManager INSTANCE;

    static {
        SubscriptionMessageManager subscriptionMessageManager;
        INSTANCE = subscriptionMessageManager = new SubscriptionMessageManager();
        handler = new WeakHandler(Looper.getMainLooper(), (WeakHandler.IHandler)subscriptionMessageManager);
    }

    private final void applyData(SubscriptionMessageItem subscriptionMessageItem) {
        if (PatchProxy.proxy(new Object[]{subscriptionMessageItem}, this, changeQuickRedirect, false, 22931).isSupported) {
            return;
        }
        // A null item is logged and leaves the session list untouched.
        if (subscriptionMessageItem == null) {
            ImLog.logError("SubscriptionMessageMG", "maybe map error,should check data");
            return;
        }
        // A new SubscriptionSession is built from the item on every call instead of editing the
        // stored one.
        SubscriptionSession subscriptionSession = new SubscriptionSession();
        subscriptionSession.title = subscriptionMessageItem.getSummary();
        subscriptionSession.setTimestamp(subscriptionMessageItem.receiveTime);
        // The mute flag comes from the item's muted and is also stored in the static field, so later
        // polls follow it.
        boolean muteState = subscriptionMessageItem.muted;
        muted = muteState;
        subscriptionSession.setPriority(subscriptionMessageItem.unread);
        // Muted gives maxCount 0 and muted true; unmuted gives 1 and false. setMuteState
        // uses the same mapping, so keep the two in step.
        subscriptionSession.maxCount = muteState ? 0 : 1;
        subscriptionSession.muted = muteState;
        SessionListManager.getInstance().applySnapshot(subscriptionSession);
    }

    private final void preloadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22934).isSupported) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Preloads are throttled to one per 180000 ms of elapsed realtime. Example: with
        // lastPreloadTime at 1,000,000, a call at 1,150,000 is skipped because 150,000 < 180,000,
        // and a call at 1,180,000 runs.
        if (elapsedRealtime - lastPreloadTime < 180000L) {
            ImLog.logInfo("SubscriptionMessageMG", "not ready for interval");
            return;
        }
        // The time is stored before the processor check, so a call that finds no processor still
        // starts a new interval.
        lastPreloadTime = elapsedRealtime;
        SubscriptionMessageManager2 repository = IMAccountDataManager.instance.getProcessor();
        if (repository == null) return;
        ImLog.logInfo("SubscriptionMessageMG", "preload data ,current time:" + elapsedRealtime);
        // Reads the cached feed on io, logs it, drops failed or card-less feeds, maps to an item,
        // then applies it on the main thread, with errors going to ErrorConsumer. The resulting
        // Disposable is passed to registerListener.
        IMAccountDataManager.instance.registerListener(repository.fetchCachedFeed(null, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext(LogResponseConsumer.INSTANCE).filter(EmptyResponsePredicate.INSTANCE)
                .map(ResponseMapper.INSTANCE).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(StateUpdater.INSTANCE, ErrorConsumer.INSTANCE));
    }

    private final void removePendingPolls() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22938).isSupported) {
            return;
        }
        // A null token removes every callback and message on this handler, not only poll messages.
        SubscriptionMessageManager.handler.removeCallbacksAndMessages(null);
    }

    private final void scheduleNextPoll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22941).isSupported) {
            return;
        }
        WeakHandler weakHandler = SubscriptionMessageManager.handler;
        Message message = Message.obtain();
        message.what = 233;
        // Each call queues another message without removing earlier ones. The pause-time cancel is
        // what keeps a single pending poll across a pause and resume.
        weakHandler.sendMessageDelayed(message, 180000L);
    }

    /**
     * Static entry used by PageLifecycleObserver; schedulePoll, cancelPoll and applyDataStatic
     * each take the manager and forward to its private method.
     */
    public static final void schedulePoll(SubscriptionMessageManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 22939).isSupported) {
            return;
        }
        manager.scheduleNextPoll();
    }

    public static final void cancelPoll(SubscriptionMessageManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, null, changeQuickRedirect, true, 22933).isSupported) {
            return;
        }
        manager.removePendingPolls();
    }

    public static final void applyDataStatic(SubscriptionMessageManager manager, SubscriptionMessageItem subscriptionMessageItem) {
        if (PatchProxy.proxy(new Object[]{manager, subscriptionMessageItem}, null, changeQuickRedirect, true, 22935).isSupported) {
            return;
        }
        manager.applyData(subscriptionMessageItem);
    }

    public final void bindLifecycle(androidx.fragment.app.FragmentActivity host, LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{host, owner}, this, changeQuickRedirect, false, 22932).isSupported) {
            return;
        }
        // A null host returns before the experiment setting is read, so nothing is preloaded or
        // observed.
        if (host == null) return;
        boolean disabled = !SubscriptionGate.INSTANCE.isEnabled();
        // The logged value is the gate negated: true means disabled.
        ImLog.logInfo("SubscriptionMessageMG", "expr state:" + disabled);
        if (disabled) return;
        // The preload runs at bind time, and after that the observer drives polling. Each call
        // adds a new observer, so binding the same owner twice registers two.
        this.preloadData();
        owner.getLifecycle().addObserver(new PageLifecycleObserver());
    }

    public final boolean isMuted() {
        return muted;
    }

    public final void clearSubscriptionMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22936).isSupported) {
            return;
        }
        SessionListManager.getInstance().removeNoticeSessionById("subscription_message");
    }

    @Override
    public void handleMsg(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 22940).isSupported) {
            return;
        }
        // Null and other message codes are ignored, so unrelated messages do not extend the loop.
        if (message == null) return;
        if (message.what != 233) return;
        // Refresh only while not muted, but keep the polling loop running
        if (!muted) {
            this.preloadData();
        }
        // This message keeps cycling every 180000 ms until cancelPoll or reset removes it.
        this.scheduleNextPoll();
    }

    public final void onRawData(SubscriptionCard subscriptionCard) {
        if (PatchProxy.proxy(new Object[]{subscriptionCard}, this, changeQuickRedirect, false, 22937).isSupported) {
            return;
        }
        // A null card, null raw data, or a session that is missing or not a SubscriptionSession
        // each end the call with no change.
        if (subscriptionCard == null) return;
        RawCardData rawServerData = subscriptionCard.getRawServerData();
        if (rawServerData == null) return;
        SessionRequest session = SessionListManager.getInstance().getNoticeSession("subscription_message");
        SubscriptionSession subscriptionSession = !(session instanceof SubscriptionSession) ? null : (SubscriptionSession) session;
        if (subscriptionSession == null) return;
        // Only the title is rebuilt from the raw card data; the stored session is edited in place
        // and resubmitted with its other fields kept.
        subscriptionSession.title = SubscriptionMessageItem.Companion.buildSummary(rawServerData);
        SessionListManager.getInstance().applySnapshot(subscriptionSession);
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22930).isSupported) {
            return;
        }
        // With lastPreloadTime at 0, the next preload passes the interval check whenever elapsed
        // realtime is at least 180000 ms.
        lastPreloadTime = 0L;
        muted = false;
        this.removePendingPolls();
    }

    public final void setMuteState(boolean mute, String source) {
        if (PatchProxy.proxy(new Object[]{new Byte(mute ? (byte) 1 : (byte) 0), source}, this, changeQuickRedirect, false, 22942).isSupported) {
            return;
        }
        // The static flag changes even when no subscription session exists, so later polls and
        // resumes obey it either way.
        muted = mute;
        ImLog.logInfo("SubscriptionMessageMG", "updateMuteState to " + mute + ",source:" + source);
        SessionRequest session = SessionListManager.getInstance().getNoticeSession("subscription_message");
        SubscriptionSession subscriptionSession = !(session instanceof SubscriptionSession) ? null : (SubscriptionSession) session;
        if (subscriptionSession == null) return;
        subscriptionSession.muted = mute;
        subscriptionSession.maxCount = !mute ? 1 : 0;
        SessionListManager.getInstance().applySnapshot(subscriptionSession);
    }
}
