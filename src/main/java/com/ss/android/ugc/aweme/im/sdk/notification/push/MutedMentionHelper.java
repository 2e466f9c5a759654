/*
 * Decides whether a group @-mention should notify despite a muted chat, and limits how many such
 * mentions pass per period. The Companion check isMutedMention accepts a mention only in a muted,
 * non-special group chat, with the experiment on and push not closed. interceptMutedMention counts
 * requests in the current period. Once the configured count is reached, it queues the message and
 * schedules a main-thread flush for the end of the period. The flush keeps the still-unread
 * messages and hands them to the constructor's callback, and clearPending cancels the flush and
 * drops the queue.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationSetting;
import com.ss.android.ugc.aweme.im.sdk.abtest.PeriodTimesAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.MentionAbTest;
import com.ss.android.ugc.aweme.im.sdk.abtest.PeriodTimesConfig;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutedMentionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final @kotlin.Metadata() class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }
        
        public final boolean isMutedMention(Conversation conversation, Message2 msg) {
            Object[] objArr = new Object[2];
            objArr[0] = conversation;
            objArr[1] = msg;
            PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 24426);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
            boolean result = false;
            // All five conditions must hold. They short-circuit, so the at-me check on the message
            // ext runs only for muted group chats.
            if (MentionAbTest.isEnabled() && conversation.isGroupChat() && conversation.isMute() && MessageUtils.checkAtMe(msg.getExt()) && !ImCoreUtils.isSpecialGroup(conversation)) {
                ConversationSetting conversationSetting = conversation.getSettingInfo();
                Map<String, String> ext;
                // A missing setting, ext map or key yields null, which does not equal "1". So the
                // mention counts unless the conversation's ext sets a:s_awe_push_close to "1".
                if (!TextUtils.equals((conversationSetting == null || (ext = conversationSetting.getExt()) == null) ? null : ext.get("a:s_awe_push_close"), "1")) {
                    result = true;
                }
            }
            return result;
        }
        
        
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }}
    
    public static final Companion companion = new Companion(null);
    public Handler handler;
    /**
     * Mentions, with their source, waiting for the delayed flush. The copy-on-write list lets adds
     * from interceptMutedMention overlap the flush's iteration without
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Pair<Message2, Integer>> pendingMentions;
    public final Function1<List<Pair<Message2, Integer>>, Unit> callback;
    /**
     * Counts passed requests and flushes since construction. lastSkipCount holds its value at the
     * start of the current period, so the difference between the two is how many went through in
     * this period.
     */
    public int skipCount;
    /**
     * SystemClock.elapsedRealtime at the last period start, in milliseconds, starting at 0.
     */
    public long lastRequestTime;
    public int lastSkipCount;
    
    public final void clearPending() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24428).isSupported) {
            return;
        }
        // Removing message 1 first keeps an already scheduled flush from running after the queue
        // is cleared.
        handler.removeMessages(1);
        pendingMentions.clear();
    }
    
    public MutedMentionHelper(kotlin.jvm.functions.Function1<? super java.util.List<kotlin.Pair<Message2, java.lang.Integer>>, kotlin.Unit> callback) {
        this.callback = (Function1<List<Pair<Message2, Integer>>, Unit>) (Function1) callback;
        pendingMentions = new CopyOnWriteArrayList<>();
        // Bound to the main looper, so the flush and the callback run on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Delivers the queued mentions that are still unread and not push-closed
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[] { msg }, this, changeQuickRedirect, false, 24427).isSupported) {
                    return;
                }
                if (msg.what == 1) {
                    // Each intercepted mention posts its own delayed message 1. Removing the rest
                    // here lets one flush handle all of them.
                    removeMessages(1);
                    List msgs = new ArrayList();
                    Iterable pending = (Iterable)pendingMentions;
                    Collection unread = (Collection)new ArrayList();
                    Iterator iterator = pending.iterator();
                    Object element;
                    Pair item;
                    while (iterator.hasNext()) {
                        element = iterator.next();
                        item = (Pair<Message2, Integer>)element;
                        Conversation conversation = com.bytedance.ies.im.core.api.conversation.ConversationManager.getInstance().getConversationByConvId((((Message2)item.getFirst()).getConversationId()));
                        // A mention survives only if its conversation is still known, its index is
                        // past the conversation's read index, its read status is not 1, and its
                        // ext does not set a:s_awe_push_close to "1".
                        if (conversation != null 
                                && (conversation.getReadIndex() < ((Message2)item.getFirst()).getIndex() 
                                && (((Message2)item.getFirst()).getReadStatus() != 1 
                                && !Intrinsics.areEqual((((Message2)item.getFirst()).getExt().get("a:s_awe_push_close")), "1")))) {
                            unread.add(element);
                        }
                    }
                    iterator = ((List)unread).iterator();
                    while(iterator.hasNext()) {
                        element = iterator.next();
                        item = (Pair<Message2, Integer>)element;
                        msgs.add(item);
                    }
                    pendingMentions.clear();
                    // The flush also advances skipCount, which feeds the next comparison with
                    // lastSkipCount.
                    skipCount++;
                    ImLog.logDebug("InnerPushMutedGroupMentionHelper", "InnerPushMutedGroupMentionHelper, 延迟显示:数量=" + msgs.size());
                    // The callback is skipped when every queued mention was filtered out.
                    if (!msgs.isEmpty()) {
                        MutedMentionHelper.this.callback.invoke(msgs);
                    }
                }
            }
        };
    }
    
    // Within one period, mentions beyond the configured count are queued until the period ends
    public final boolean interceptMutedMention(Message2 msg, int source) {
        Object[] objArr = new Object[2];
        objArr[0] = msg;
        objArr[1] = source;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 24429);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // With no period configured, nothing is throttled and every mention passes.
        if (!PeriodTimesAbTest.INSTANCE.isPeriodConfigured()) {
            return false;
        }
        
        PeriodTimesConfig config = PeriodTimesAbTest.INSTANCE.getPeriodTimesConfig();
        if (config == null) {
            return false;
        }
        
        long now = SystemClock.elapsedRealtime();
        long elapsedTime = now - lastRequestTime;
        // A new period starts: the counter is bumped, lastSkipCount is set to it and the clock
        // restarts, so this request passes.
        if (elapsedTime > config.period) {
            skipCount += 1;
            lastSkipCount = skipCount;
            lastRequestTime = now;
            return false;
        }
        
        // Worked example with times = 3: the period-opening request sets both counters to n. The
        // next two requests give (n - n) + 1 = 1 and (n+1 - n) + 1 = 2, so both pass. The fourth
        // gives 3 >= 3 and is queued, so times requests pass per period, including the one that
        // opened it.
        if (((skipCount - lastSkipCount) + 1) >= config.times) {
            pendingMentions.add(new Pair<Message2, Integer>(msg, source));
            // The flush is timed for the rest of the period: with period 60000 and 45000 ms
            // elapsed, it fires after 15000 ms. Queued requests do not bump skipCount.
            handler.sendEmptyMessageDelayed(1, (config.period - elapsedTime));
            ImLog.logDebug("InnerPushMutedGroupMentionHelper", "interceptMutedMentionMsg, delay=" + (config.period - elapsedTime));
            return true;
        }
        skipCount += 1;
        return false;
    }
}
