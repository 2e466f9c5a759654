/*
 * Collects chat messages for reporting, deduplicates them by message ID and reports them in
 * batches. start resets the pending list and the ID set, creates a main-looper Handler and starts
 * a loop in which Flusher runs every 500 ms. Each run moves the pending list out under its lock,
 * hands every message to ImEventTracker.mobMessage on a background task, then posts itself again
 * while active is true. addMessage and collectRange feed the list, and collectRange filters with
 * MessageUtils.shouldMob off the calling thread. stop clears active, cancels posted work and runs
 * one final flush. pendingMessages is also the lock that guards the check-and-add on sentMsgIds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * 消息采集管理类
 */
public final class ChatManager {

    public static ChangeQuickRedirect quickRedirect;
    public static final ChatManager INSTANCE = new ChatManager();

    /**
     * 记录待处理的消息
     */
    private static final ArrayList<Message2> pendingMessages = new ArrayList<>();

    /**
     * 记录已经收集过的消息ID
     */
    private static final Set<Long> sentMsgIds = ConcurrentHashMap.newKeySet();

    /**
     * 标记是否处于活跃状态
     */
    private static boolean active;

    private static boolean flushing;
    /**
     * Created lazily on the main looper by start and then reused, so every delayed flush runs on
     * the main thread; it stays null until start has run once.
     */
    private static Handler handler;

    /**
     * 延迟发送任务
     */
    private static final Runnable flushRunnable = Flusher.INSTANCE;

    public static final void start() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 11586).isSupported) {
            return;
        }
        // Must be set before scheduleFlush, which returns without posting anything while active is
        // false.
        active = true;
        synchronized (pendingMessages) {
            pendingMessages.clear();
        }
        // Clearing the ID set means a message collected in an earlier session can be collected
        // again after a restart.
        sentMsgIds.clear();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        Handler handler2 = handler;
        if (handler2 != null) {
            // Drops any flush that is already posted, so calling start twice does not leave two
            // 500 ms loops running side by side.
            handler2.removeCallbacksAndMessages(null);
        }
        scheduleFlush(false);
    }

    public static final void stop() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 11585).isSupported) {
            return;
        }
        active = false;
        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        // Runs one flush on the caller's thread to hand off what is still pending; the
        // scheduleFlush at its end does nothing because active is already false.
        flushRunnable.run();
    }

    /**
     * Unlike collectRange, this path applies no shouldMob filter and works on the calling thread;
     * message must be non-null because its ID is read.
     */
    public static final void addMessage(Message2 message) {
        if (PatchProxy.proxy(new Object[]{message}, null, quickRedirect, true, 11588).isSupported) {
            return;
        }
        synchronized (pendingMessages) {
            // The check and the add happen together under the lock, so a concurrent collectRange
            // task cannot queue the same ID twice.
            if (!sentMsgIds.contains(Long.valueOf(message.getMsgId()))) {
                sentMsgIds.add(Long.valueOf(message.getMsgId()));
                pendingMessages.add(message);
            }
        }
    }

    /**
     * 检测设置项是否开启：群聊判断群聊开关，单聊判断单聊开关
     */
    public final boolean isSettingEnabled(ChatParams chatParams) {
        // A group chat is checked first; a chat that is neither group nor single yields false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatParams}, this, quickRedirect, false, 11583);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isEnabled = false;
        if (chatParams.isGroupChat()) {
            isEnabled = ConversationSettingsManager.getInstance().isGroupChatEnabled();
        } else if (chatParams.isSingleChat()) {
            isEnabled = ConversationSettingsManager.getInstance().isSingleChatEnabled();
        }
        return isEnabled;
    }

    /**
     * UI列表的下标 和 数据源的 index 是倒过来的
     */
    private final int reverseIndex(int i, List<Message2> messages) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, messages}, this, quickRedirect, false, 11587);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With size 10, UI index 0 maps to data index 9 and UI index 9 maps to data index 0; a
        // null list gives -1 - i, which collectRange rejects as negative.
        int size = (messages != null ? messages.size() : 0) - 1;
        return size - i;
    }

    public static final void collectRange(final int startIndex, final int endIndex,
                                          final List<Message2> messages) {
        if (PatchProxy.proxy(new Object[]{startIndex, endIndex, messages}, null, quickRedirect, true,
                11589).isSupported) {
            return;
        }
        try {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // UI indices run opposite to data indices, so the UI start becomes the higher data
            // index. For size 10, start 2 and end 5 give reverseStart 7 and reverseEnd 4.
            int reverseStartIndex = INSTANCE.reverseIndex(startIndex, messages);
            int reverseEndIndex = INSTANCE.reverseIndex(endIndex, messages);
            if (reverseStartIndex < 0 || reverseEndIndex < 0
                    || reverseStartIndex >= messages.size() || reverseEndIndex >= messages.size()) {
                return;
            }

            // Continuing the example, subList(4, 8) covers data indices 4 to 7. If startIndex is
            // greater than endIndex, subList throws, and the catch below logs it.
            List<Message2> visibleMessages =
                    messages.subList(reverseEndIndex, reverseStartIndex + 1);
            // The copy gives the background task its own list rather than a view backed by the
            // caller's list.
            final List<Message2> copied = new ArrayList<>(visibleMessages);

            if (copied.isEmpty()) {
                return;
            }

            Task.callInBackground(new Callable<Unit>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Unit call() {
                    collect();
                    return Unit.INSTANCE;
                }

                private final void collect() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11580).isSupported) {
                        return;
                    }
                    // Filtering and deduplication run on a background thread under the same lock
                    // as addMessage and Flusher.
                    synchronized (pendingMessages) {
                        for (Message2 message : copied) {
                            if (MessageUtils.shouldMob(message)
                                    && !sentMsgIds.contains(Long.valueOf(message.getMsgId()))) {
                                sentMsgIds.add(Long.valueOf(message.getMsgId()));
                                pendingMessages.add(message);
                            }
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // Any failure in mapping or scheduling is logged and swallowed, so a bad range never
            // reaches the caller.
            ImLog.logErrorWithTrace("IM_CHAT_MANAGER", e);
        }
    }

    public final void clearFlushing() {
        flushing = false;
    }

    public final void setFlushing(boolean z) {
        flushing = z;
    }

    /**
     * 活跃状态下立即或延迟500ms执行上报任务
     */
    public static final void scheduleFlush(boolean immediately) {
        if (PatchProxy.proxy(new Object[]{(byte) (immediately ? 1 : 0)}, null, quickRedirect, true,
                11584).isSupported) {
            return;
        }
        // Once stop has cleared active, the flush loop ends here, because Flusher only continues
        // by calling this method.
        if (!active) return;

        if (immediately) {
            // An immediate flush runs on the caller's thread rather than the handler's.
            flushRunnable.run();
        } else {
            Handler handler2 = handler;
            if (handler2 != null) {
                // Nothing is posted if start has never created the handler.
                handler2.postDelayed(flushRunnable, 500);
            }
        }
    }

    /**
     * Stateless singleton reused for every post, so removeCallbacksAndMessages and repeated
     * posting always refer to the same Runnable.
     */
    private static final class Flusher implements Runnable {

        public static ChangeQuickRedirect quickRedirect;

        public static final Flusher INSTANCE = new Flusher();

        private Flusher() {
            super();
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11582).isSupported) {
                return;
            }
            // An empty list skips straight to rescheduling, so idle periods cost one check every
            // 500 ms.
            if (!pendingMessages.isEmpty()) {
                try {
                    Object copy;
                    synchronized (pendingMessages) {
                        // Cloning and clearing together under the lock lets new messages keep
                        // arriving while the copied batch is reported outside the lock.
                        copy = pendingMessages.clone();
                        pendingMessages.clear();
                    }
                    // ArrayList.clone returns Object, so the copy is cast back to a List before
                    // use.
                    final List messages = copy instanceof List ? (List) copy : null;
                    Task.callInBackground(new Callable() {

                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final Object call() {
                            return processBatch();
                        }

                        private final Void processBatch() {
                            PatchProxyResult result =
                                    PatchProxy.proxy(new Object[0], this, quickRedirect, false,
                                            11581);
                            if (result.isSupported) {
                                return (Void) result.result;
                            }
                            if (messages != null) {
                                Iterator it = messages.iterator();
                                while (it.hasNext()) {
                                    Message2 message = (Message2) it.next();
                                    // Reporting happens off the flush thread, one call per message
                                    // in the order they were queued.
                                    ImEventTracker.mobMessage(message);
                                }
                            }
                            return null;
                        }
                    });
                } catch (Throwable e) {
                    // If handing off the batch fails, the batch is already cleared, so those
                    // messages are logged as an error and not retried.
                    ImLog.logError("IM_CHAT_MANAGER", "Mob Message Item error" + e);
                }
            }
            // Posting again at the end keeps the 500 ms loop alive for as long as active stays
            // true.
            scheduleFlush(false);
        }
    }
}
