/*
 * Drives one system notification for chat messages whose send failed, as a state machine over
 * FailState. Status updates come in through collectFailMessage and notification taps through a
 * receiver registered in the constructor. Both hop onto RxJava's Schedulers.single(), so
 * onMessageStateChanged and handleAction, with every map and state update they make, run one at a
 * time on that thread. failedMessages holds the live failures, showFailedMessages the set last
 * shown, and resendingStatusMap the progress of the current resend batch. release cancels the
 * notification and unregisters the receiver.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.im.core.api.conversation.MessageService;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

/**
 * 发送失败消息的通知：展示、忽略与重新发送。
 */
public final class FailNotifier {
    /**
     * Passed to every PatchProxy.proxy call here; when that call reports isSupported, the method
     * returns early, with the proxied result if it returns a value, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion();
    /**
     * Statuses that collectFailMessage forwards. onMessageStateChanged records only 3 as a
     * failure, so a later 2 or 5 for the same uuid clears it.
     */
    public static final Set<Integer> retryStatuses = SetsKt.setOf(new Integer[]{3, 2, 5});
    /**
     * MESSAGE_STATE_CHANGE is left out, so internal status updates never send a click event.
     */
    public static final Set<FailAction> reportedActions = SetsKt.setOf(new FailAction[]{FailAction.CLICK_CONTENT, FailAction.RESEND, FailAction.IGNORE_ALL});
    /**
     * Maps the three broadcast actions to FailAction and queues the handling. A null intent or
     * action is only logged, and any other action returns without queuing anything.
     */
    public final BroadcastReceiver failReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 14424).isSupported) {
                return;
            }
            String action = null;
            if (intent != null) {
                action = intent.getAction();
            }
            ImLog.logInfo("im_message_fail", "receiver action is " + action);
            if (action != null) {
                FailAction failAction;
                switch (action) {
                    case "com.ss.android.ugc.aweme.im.intent.action.fail.CLICK_CONTENT":
                        failAction = FailAction.CLICK_CONTENT;
                        break;
                    case "com.ss.android.ugc.aweme.im.intent.action.fail.IGNORE_ALL":
                        failAction = FailAction.IGNORE_ALL;
                        break;
                    case "com.ss.android.ugc.aweme.im.intent.action.fail.RESEND":
                        failAction = FailAction.RESEND;
                        break;
                    default:
                        return;
                }
                final FailAction clickedAction = failAction;
                // Schedulers.single() puts taps on the same thread as the updates from
                // collectFailMessage, so handleAction never runs concurrently with itself; errors
                // go to ResendErrorLogger.
                Observable.just(failAction).observeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(new io.reactivex.functions.Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object value) {
                        onAction((FailAction) value);
                    }

                    public final void onAction(FailAction action) {
                        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 14422).isSupported) {
                            return;
                        }
                        handleAction(clickedAction);
                    }
                }, ResendErrorLogger.INSTANCE);
            }
        }
    };
    /**
     * Current step of the flow. It starts as NONE and is then written through setState, including
     * from reset.
     */
    public FailState currentState;
    /**
     * Uuids whose latest collected status was 3, in insertion order; every fail notification is
     * built from this map.
     */
    public final Map<String, FailMessage> failedMessages;
    /**
     * Copy of the set shown by the last fail notification; it is the denominator of the resend
     * progress count and the batch a RESEND tap resends.
     */
    public final Map<String, FailMessage> showFailedMessages;
    // 重发状态：1 重发中，2 不再失败，3 再次失败
    public final Map<String, Integer> resendingStatusMap;

    /**
     * Registering here means each instance receives taps until release unregisters the receiver.
     */
    public FailNotifier() {
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ss.android.ugc.aweme.im.intent.action.fail.CLICK_CONTENT");
        filter.addAction("com.ss.android.ugc.aweme.im.intent.action.fail.IGNORE_ALL");
        filter.addAction("com.ss.android.ugc.aweme.im.intent.action.fail.RESEND");
        registerReceiver(applicationContext, failReceiver, filter);
        currentState = FailState.NONE;
        failedMessages = new LinkedHashMap<>();
        showFailedMessages = new LinkedHashMap<>();
        resendingStatusMap = new LinkedHashMap<>();
    }

    /**
     * 收集消息状态，会话不存在或为陌生人会话时跳过。
     */
    public final void collectFailMessage(Message2 message) {
        // Only feeds the final warning: true means no conversation was found, false means it is a
        // stranger conversation.
        boolean isConversationNull = false;
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14436).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("collectFailMessage->uuid:");
        String uuid;
        // The "no uuid" and "null" fallbacks let a null message still be logged before the checks
        // below.
        if (message == null || (uuid = message.getUuid()) == null) {
            uuid = "no uuid";
        }
        ImLog.logInfo("im_message_fail",
                builder.append(uuid).append(",msgStatus:")
                .append(message != null ? (Object) Integer.valueOf(message.getMsgStatus()) : "null").toString());
        if (message != null) {
            int msgStatus = message.getMsgStatus();
            // Statuses outside retryStatuses are dropped without the warnings used for the other
            // skips.
            if (!retryStatuses.contains(msgStatus)) {
                return;
            }
            String messageUuid = message.getUuid();
            if (messageUuid == null || messageUuid.length() == 0) {
                ImLog.warn("im_message_fail",
                        "collectFailMessage but uuid is null,just skip.");
                return;
            }
            String conversationId = message.getConversationId();
            if (conversationId == null || conversationId.length() == 0) {
                ImLog.warn("im_message_fail",
                        "collectFailMessage but conversationId is null,just skip.");
                return;
            }
            Conversation conversation = ConversationManager.Companion.getInstance().getConversationByConvId(conversationId);
            if (conversation == null) {
                isConversationNull = true;
            } else if (!conversation.isStranger()) {
                // FailMessage is built on the calling thread; onMessageStateChanged runs later on
                // the single scheduler thread, and its errors go to CollectErrorLogger.
                Observable.just(FailMessage.Companion.create(messageUuid, conversationId, msgStatus)).observeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(new io.reactivex.functions.Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object value) {
                        onFailMessage((FailMessage) value);
                    }

                    public final void onFailMessage(FailMessage failMessage) {
                        if (PatchProxy.proxy(new Object[]{failMessage}, this, changeQuickRedirect, false, 14425).isSupported) {
                            return;
                        }
                        onMessageStateChanged(failMessage);
                    }
                }, CollectErrorLogger.INSTANCE);
                return;
            }
            ImLog.warn("im_message_fail",
                    "collectFailMessage but conversation is null or is Stranger:" + isConversationNull + ",just skip.");
        }
    }

    /**
     * 释放资源，此时尽量能手动调用下
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14439).isSupported) {
            return;
        }
        cancelNotification();
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so release should run once per instance.
        AppContextManager.INSTANCE.getApplicationContext().unregisterReceiver(failReceiver);
    }

    /**
     * Returns true when no entry still holds 1 (resending); an empty map also gives true. Example:
     * {a:2, b:3} gives true, {a:1, b:3} gives false.
     */
    private final boolean noneResending(Map<String, Integer> resendStatusMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resendStatusMap}, this, changeQuickRedirect, false, 14440);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        LinkedHashMap<String, Integer> resending = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : resendStatusMap.entrySet()) {
            if (entry.getValue().intValue() == 1) {
                resending.put(entry.getKey(), entry.getValue());
            }
        }
        return resending.isEmpty();
    }

    private final void cancelNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14427).isSupported) {
            return;
        }
        // Every notification here uses this one id, so showNotification replaces whatever is shown
        // and this call removes it.
        androidx.core.app.NotificationManagerCompat.from(AppContextHolder.getContext()).cancel(6855610);
    }

    /**
     * Marks each uuid of the batch as 1 before anything is resent, so noneResending stays false
     * until every entry is settled or dropped. A message whose status is no longer 3 is removed
     * from the batch and not resent. Example: for batch {a, b, c} where b now has status 2, a and
     * c stay at 1 and are resent.
     */
    private final void startResendingMessage(Map<String, FailMessage> messages) {
        if (PatchProxy.proxy(new Object[]{messages}, this, changeQuickRedirect, false, 14437).isSupported) {
            return;
        }
        resendingStatusMap.clear();
        Set<String> uuids = messages.keySet();
        for (String uuid : uuids) {
            resendingStatusMap.put(uuid, 1);
        }
        List<Message2> resendMessages = new ArrayList<>();
        for (String uuid : uuids) {
            Message2 message = MessageService.Companion.getInstance().getMessage(uuid);
            if (message != null) {
                resendMessages.add(message);
            }
        }
        for (Message2 message : resendMessages) {
            int msgStatus = message.getMsgStatus();
            if (msgStatus != 3) {
                ImLog.logInfo("im_message_fail",
                        "startResendingMessage but status:" + msgStatus);
                resendingStatusMap.remove(message.getUuid());
                continue;
            }
            ImLog.logInfo("im_message_fail",
                    "startResendingMessage start for :" + message.getUuid());
            MessageUtils.resendMessage(message);
        }
    }

    /**
     * The title reads showFailedMessages.size() before the map is cleared, since clearing first
     * would show 0; the show event that follows therefore reports show_fail_count 0.
     */
    private final void showAllSuccessNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14441).isSupported) {
            return;
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        NotificationCompat.Builder builder = createNotification(applicationContext, showFailedMessages.size() + "\u6761\u6d88\u606f\u6210\u529f\u91cd\u53d1")
                .setContentIntent(createPendingIntent(applicationContext, "com.ss.android.ugc.aweme.im.intent.action.fail.CLICK_CONTENT")).setAutoCancel(true);
        showFailedMessages.clear();
        showNotification(applicationContext, builder, "all_success");
    }

    /**
     * A shown uuid counts as succeeded once it is gone from failedMessages; setOngoing keeps the
     * user from swiping the progress notification away.
     */
    private final void showResendingNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14435).isSupported) {
            return;
        }
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        Map<String, FailMessage> showMessages = this.showFailedMessages;
        Set<String> allUuids = showMessages.keySet();
        Set<String> stillFailed = CollectionsKt.intersect(allUuids, failedMessages.keySet());
        // Example: with 5 shown uuids and 2 elements in the CollectionsKt.intersect result, the title reads 3/5.
        int successCount = allUuids.size() - stillFailed.size();
        ImLog.logInfo("im_message_fail",
                "showResendingNotification -> intersectList:" + stillFailed + " ,all:" + allUuids + ";success:" + successCount);
        showNotification(applicationContext,
                createNotification(applicationContext, "\u6b63\u5728\u91cd\u53d1\u6d88\u606f ... " + successCount + "/" + showMessages.size()).setOngoing(true),
                "resend");
    }

    /**
     * Replaces showFailedMessages with the entries of failedList, so later changes to
     * failedMessages leave the shown set alone until the next call. A failure while building or
     * posting is logged and swallowed, and showFailedMessages stays updated.
     */
    private final void showFailNotification(Map<String, FailMessage> failedList) {
        if (PatchProxy.proxy(new Object[]{failedList}, this, changeQuickRedirect, false, 14438).isSupported) {
            return;
        }
        showFailedMessages.clear();
        showFailedMessages.putAll(failedList);
        try {
            Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
            showNotification(applicationContext,
                    createNotification(applicationContext, "\u4f60\u6709 " + showFailedMessages.size() + " \u6761\u6d88\u606f\u672a\u53d1\u9001")
                    .setContentIntent(createPendingIntent(applicationContext, "com.ss.android.ugc.aweme.im.intent.action.fail.CLICK_CONTENT"))
                    .addAction(0, "\u5ffd\u7565",
                    createPendingIntent(applicationContext, "com.ss.android.ugc.aweme.im.intent.action.fail.IGNORE_ALL"))
                    .addAction(0, "\u91cd\u65b0\u53d1\u9001",
                    createPendingIntent(applicationContext, "com.ss.android.ugc.aweme.im.intent.action.fail.RESEND")).setAutoCancel(true), "fail");
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Reports user taps first, then advances the state machine; CLICK_CONTENT only reports. Any
     * exception, including the IllegalStateException from the default branch, resets all tracking
     * and the notification, and is logged.
     */
    private final void handleAction(FailAction action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 14442).isSupported) {
            return;
        }
        try {
            ImLog.logInfo("im_message_fail",
                    "action is " + action + ",currentShow Size:" + showFailedMessages.size());
            if (reportedActions.contains(action)) {
                JSONObject object = new JSONObject();
                object.put("action_type", "click");
                object.put("action", action.name());
                object.put("real_fail_count", failedMessages.size());
                object.put("show_fail_count", showFailedMessages.size());
                EventReporter.onEvent("aweme_im_chat_fail_notification", object);
            }
            if (action == FailAction.CLICK_CONTENT) {
                return;
            }
            FailState state = this.currentState;
            switch (state) {
                // In these states, any action other than CLICK_CONTENT re-shows the fail
                // notification from failedMessages and moves to INIT when failures exist;
                // otherwise the state is kept.
                case PART_FAIL:
                case ALL_SUCCESS:
                case NONE:
                    if (!failedMessages.isEmpty()) {
                        showFailNotification(failedMessages);
                        setState(FailState.INIT);
                    }
                    break;
                case INIT:
                    switch (action) {
                        case IGNORE_ALL:
                            reset();
                            break;
                        case RESEND:
                            // Progress is shown before resending. In INIT every status change
                            // refreshes showFailedMessages from failedMessages, so the two sets
                            // are equal here and the first count reads 0/4 for four shown
                            // messages.
                            showResendingNotification();
                            // Resends the shown set, not failedMessages, so failures collected
                            // after this point are not in the batch.
                            startResendingMessage(showFailedMessages);
                            setState(FailState.SENDING);
                            break;
                        case MESSAGE_STATE_CHANGE:
                            // While the fail notification is up, each status change refreshes its
                            // count; once no failures remain, the notification is cancelled and
                            // the flow returns to NONE.
                            if (!failedMessages.isEmpty()) {
                                showFailNotification(failedMessages);
                                break;
                            }
                            cancelNotification();
                            setState(FailState.NONE);
                            break;
                        default:
                            break;
                    }
                    break;
                case SENDING:
                    // 所有消息都已有重发结果后，展示全部成功或部分失败
                    if (noneResending(resendingStatusMap)) {
                        resendingStatusMap.clear();
                        FailState nextState;
                        if (failedMessages.isEmpty()) {
                            showAllSuccessNotification();
                            nextState = FailState.ALL_SUCCESS;
                        } else {
                            showFailNotification(failedMessages);
                            nextState = FailState.PART_FAIL;
                        }
                        setState(nextState);
                        break;
                    }
                    // While any batch entry still holds 1, a status change only refreshes the
                    // progress count.
                    showResendingNotification();
                    break;
                default:
                    throw new IllegalStateException("should process this state:" + this.currentState);
            }
        } catch (Exception e) {
            reset();
            AppLogger.logException(e);
        }
    }

    private final void setState(FailState newState) {
        if (PatchProxy.proxy(new Object[]{newState}, this, changeQuickRedirect, false, 14445).isSupported) {
            return;
        }
        ImLog.logInfo("im_message_fail", "currentState " + this.currentState + "->" + newState);
        this.currentState = newState;
    }

    /**
     * Status 3 adds or replaces the uuid in failedMessages, and any other status removes it. A
     * uuid in the current resend batch also gets 3 or 2 in resendingStatusMap. Every change then
     * runs through handleAction as MESSAGE_STATE_CHANGE.
     */
    private final void onMessageStateChanged(FailMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14443).isSupported) {
            return;
        }
        String uuid = message.uuid;
        boolean failed;
        if (message.msgStatus == 3) {
            failed = true;
            failedMessages.put(uuid, message);
        } else {
            failed = false;
            failedMessages.remove(uuid);
        }
        // The containsKey check keeps messages outside the current batch from joining it.
        if (resendingStatusMap.containsKey(uuid)) {
            resendingStatusMap.put(uuid, failed ? 3 : 2);
        }
        handleAction(FailAction.MESSAGE_STATE_CHANGE);
    }

    /**
     * Clears both message maps, cancels the notification and returns to NONE; resendingStatusMap
     * is cleared only when a resend starts or a batch finishes.
     */
    private final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14431).isSupported) {
            return;
        }
        failedMessages.clear();
        showFailedMessages.clear();
        cancelNotification();
        setState(FailState.NONE);
    }

    /**
     * Posts the notification first, then reports a show event with the given label and both map
     * sizes.
     */
    private final void showNotification(Context context, NotificationCompat.Builder builder, String action) {
        try {
            if (PatchProxy.proxy(new Object[]{context, builder, action}, this, changeQuickRedirect, false, 14430).isSupported) {
                return;
            }
            androidx.core.app.NotificationManagerCompat.from(context).notify(6855610, builder.build());
            JSONObject object = new JSONObject();
            object.put("action_type", "show");
            object.put("action", action);
            object.put("real_fail_count", failedMessages.size());
            object.put("show_fail_count", showFailedMessages.size());
            EventReporter.onEvent("aweme_im_chat_fail_notification", object);
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException; sneakyThrow rethrows any
            // throwable unwrapped, so handleAction's catch receives it and resets.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each notification uses the "push" channel, the app name as title and the given text as body;
     * priority 2 is NotificationCompat.PRIORITY_MAX.
     */
    private final NotificationCompat.Builder createNotification(Context context, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title}, this, changeQuickRedirect, false, 14433);
        if (result.isSupported) {
            return (NotificationCompat.Builder) result.result;
        }
        return new NotificationCompat.Builder(context, "push").setSmallIcon(2131231276).setWhen(System.currentTimeMillis())
                .setContentTitle((CharSequence) AppContextManager.INSTANCE.getStringAppName()).setContentText((CharSequence) title).setCategory("msg").setPriority(2);
    }

    /**
     * The explicit package keeps the broadcast inside this app. All three actions share request
     * code 0, but PendingIntent matching compares the action, so each action keeps its own
     * PendingIntent and FLAG_UPDATE_CURRENT only refreshes that one.
     */
    private final PendingIntent createPendingIntent(Context context, String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, action}, this, changeQuickRedirect, false, 14434);
        if (result.isSupported) {
            return (PendingIntent) result.result;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
     * cannot send to it. If registration throws, the exception is rethrown unless
     * ReceiverRegisterCrashOptimizer.fixedOpen() is true, and in that case that class registers
     * the receiver instead.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, receiver, filter}, null, changeQuickRedirect, true, 14444);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts checked
        // throwables; the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class Companion {

        public Companion() {
        }
    }
}
