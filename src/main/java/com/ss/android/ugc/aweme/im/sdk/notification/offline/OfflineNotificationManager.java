/*
 * Removes system notifications for incoming messages after a delay, using a Handler bound to the
 * main looper, so every clear pass runs on the main thread. Callers queue messages with
 * addToClearQueue and request a pass with triggerClear. When the clear message arrives and the app
 * is in the foreground, the handler runs clearPendingNotifications and then scheduleClear. These
 * calls share the pending list, the set of cleared ids and scheduledClearTime. Subclasses change
 * how messages are queued or cancelled.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.offline;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.AppMonitor;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class OfflineNotificationManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public static String TAG = "OfflineNotificationManager";
    /**
     * Handler message code that marks a clear pass. triggerClear and scheduleClear check
     * hasMessages before posting, so they never queue a second one.
     */
    public static int clearMessageWhat = 1;
    /**
     * Wall-clock deadline in milliseconds up to which passes keep being rescheduled. Only
     * triggerClear raises it, and only while a pass is already queued.
     */
    public long scheduledClearTime;
    public final Lazy notificationManagerHolder = LazyKt.lazy(NotificationManagerProvider.INSTANCE);
    /**
     * The ticker subclass compares this with the first word of each notification's ticker text.
     */
    public String notificationTag;
    public final ArrayList<Message2> pendingMessages = new ArrayList();
    public final Handler handler;
    /**
     * Ids that have already been cancelled once. addToClearQueue rejects them, so a message is not
     * queued again after its pass. This class only ever adds entries.
     */
    public final HashSet<Long> clearedMsgIds = new HashSet();

    public void triggerClear(long delayMillis) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, 25031).isSupported) {
            return;
        }
        ImLog.logDebug(TAG, "triggerClear delay = " + delayMillis);
        // Nothing is scheduled when there is nothing to cancel.
        if (hasPendingMessages()) {
            if (!this.handler.hasMessages(clearMessageWhat)) {
                this.handler.sendEmptyMessageDelayed(clearMessageWhat, delayMillis);
                return;
            }
            // A pass is already queued, so the deadline is moved instead of posting a second pass,
            // and it only ever moves later. Example: a pass is posted at t=0 for 5000 ms, and
            // triggerClear(5000) at t=1000 sets the deadline to 6000. The pass runs at 5000, and
            // scheduleClear then posts another for the remaining 1000 ms.
            long currentTimeMillis = System.currentTimeMillis() + delayMillis;
            if (currentTimeMillis > this.scheduledClearTime) {
                this.scheduledClearTime = currentTimeMillis;
            }
        }
    }

    public void cancelNotification(long msgId) {
        if (PatchProxy.proxy(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, 25034).isSupported) {
            return;
        }
        // NotificationManager.cancel(int) targets the notification posted with that id and no tag,
        // so the id has to match the mapping used when the notification was posted.
        getNotificationManager().cancel(toNotificationId(msgId));
    }

    public boolean hasPendingMessages() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25032);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.pendingMessages.isEmpty() ^ true;
    }

    public void addToClearQueue(Message2 message2) {
        if (PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 25035).isSupported) {
            return;
        }
        long createdAt = message2.getCreatedAt();
        long currentTimeMillis = System.currentTimeMillis();
        // only messages from others, not cleared before and younger than two days are queued
        if (!message2.isSelf() && !this.clearedMsgIds.contains(message2.getMsgId()) && currentTimeMillis - createdAt < 172800000) {
            ImLog.logDebug(TAG, "tryAddClearQueue msgContent = " + message2.getContent() + " msgId = " + message2.getMsgId() + " msgId2NotificationId=" + toNotificationId(message2.getMsgId()));
            this.pendingMessages.add(message2);
        }
    }

    /**
     * Keeps the low 31 bits so the result is never negative, and turns 0 into 1. Example: msgId 5
     * gives 5. msgId 2147483648 has no low bits set, so it gives 0 and then 1. msgId 2147483653
     * also gives 5, so two messages can share one notification id.
     */
    public int toNotificationId(long msgId) {
        int notificationId = (int)(msgId & Integer.MAX_VALUE);
        return notificationId == 0 ? 1 : notificationId;
    }

    public void scheduleClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25029).isSupported) {
            return;
        }
        // Nothing is posted if the deadline has passed or a pass is still queued. Otherwise the
        // next pass waits for the time left until scheduledClearTime.
        if (System.currentTimeMillis() >= this.scheduledClearTime || this.handler.hasMessages(clearMessageWhat)) {
            return;
        }
        this.handler.sendEmptyMessageDelayed(clearMessageWhat, this.scheduledClearTime - System.currentTimeMillis());
    }

    public void clearPendingNotifications() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25033).isSupported) {
            return;
        }
        ImLog.logDebug(TAG, "runClear");
        // Every queued message is cancelled and recorded in clearedMsgIds before the queue is
        // rebuilt.
        Iterator<Message2> iterator = this.pendingMessages.iterator();
        while (iterator.hasNext()) {
            Message2 next = iterator.next();
            cancelNotification(next.getMsgId());
            this.clearedMsgIds.add(next.getMsgId());
        }
        // The copy lets the queue be emptied and refilled from its old contents.
        ArrayList<Message2> arrayList = new ArrayList(this.pendingMessages);
        this.pendingMessages.clear();
        long currentTimeMillis = System.currentTimeMillis();
        // messages younger than 20 seconds stay queued for another pass
        for (Message2 message2: arrayList) {
            // Kept messages are cancelled again on the next pass. Older ones leave the queue but
            // stay in clearedMsgIds.
            if (currentTimeMillis - message2.getCreatedAt() < 20000) {
                this.pendingMessages.add(message2);
            }
        }
    }

    public final void cancelPendingClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25036).isSupported) {
            return;
        }
        // A null token removes every pending message and callback on this handler, including a
        // queued clear pass.
        this.handler.removeCallbacksAndMessages((Object)null);
    }

    public final NotificationManager getNotificationManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25030);
        if (result.isSupported) {
            return (NotificationManager) result.result;
        }
        // The first call runs NotificationManagerProvider.invoke, and later calls reuse its
        // result.
        return (NotificationManager) this.notificationManagerHolder.getValue();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25025);
            if (result.isSupported) {
                return (String) result.result;
            }
            return OfflineNotificationManager.TAG;
        }

        public final int getClearMessageWhat() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25026);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return OfflineNotificationManager.clearMessageWhat;
        }
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OfflineNotificationManager() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleMessage(Message message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25027).isSupported) {
                    return;
                }
                super.handleMessage(message);
                if (message.what == Companion.getClearMessageWhat()) {
                    // In the background the pass is skipped and nothing is rescheduled here, so
                    // clearing resumes only after a later triggerClear or scheduleClear call.
                    if (!AppMonitor.INSTANCE.isAppBackground()) {
                        OfflineNotificationManager.this.clearPendingNotifications();
                        // Scheduling after the clear lets a deadline that triggerClear extended
                        // produce one more pass.
                        OfflineNotificationManager.this.scheduleClear();
                    } else {
                        ImLog.logDebug(Companion.getTag(), "isAppBackground=true");
                    }
                }
            }
        };
    }
}
