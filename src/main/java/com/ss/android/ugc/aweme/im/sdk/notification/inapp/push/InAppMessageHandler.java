package com.ss.android.ugc.aweme.im.sdk.notification.inapp.push;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SyncState;
import com.bytedance.ies.im.core.api.callback.MessageListener;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.saas.tools.SaasSp;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.notification.inner.push2.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.MessageNotification;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationContent;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.InnerPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeAppStateListener;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticePriority;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.NoticeTask;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.QueryResult;
import com.ss.android.ugc.aweme.im.sdk.notification.push2.ReplaceStrategy;
import com.ss.android.ugc.aweme.im.service.INotificationManager;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

/**
 * Takes the messages the IM receives and queues those that may show as an in-app banner, unless
 * the user is on the chat list or in a chat, which show them already, or has turned the IM
 * settings' in-app notice switch off (stored by SaasSp). The IM service's
 * showIMNotification hands the queue to the banner queue, its clear and hide drop it.
 */
public final class InAppMessageHandler implements MessageListener {
    public static final InAppMessageHandler INSTANCE = new InAppMessageHandler();
    /**
     * Messages not yet handed to a banner, oldest first.
     */
    public final ConcurrentLinkedQueue<MessageNotification> queue = new ConcurrentLinkedQueue<>();

    @Override
    public void onReceiveMessages(List<Message2> list, int msgSource, SyncState syncState) {
        handleMessages(list, msgSource, syncState);
    }

    public final void handleMessages(List<Message2> list, int msgSource, SyncState syncState) {
        INotificationManager notifications = ServiceLocator.getInstance().getService(INotificationManager.class);
        for (Message2 message : list) {
            // The answer may come later, from the conversation's fetch.
            InnerPushManager.checkPushAllowed(message, allowed -> {
                if (allowed && SaasSp.getSaasInnerPushEnable(AppContextManager.INSTANCE.getApplicationContext()) && !notifications.isInMessageTabOrChatRoom(notifications.getCurrentActivity())) {
                    queue.add(MessageNotification.companion.create$default(MessageNotification.companion, message, null, null, null, msgSource, 14, null));
                    notifications.showNotification(0);
                }
                return Unit.INSTANCE;
            }, null);
        }
    }

    /**
     * Hands the newest queued message to the banner queue and empties this one.
     */
    public final void showQueued() {
        MessageNotification latest = null;
        for (MessageNotification polled; (polled = queue.poll()) != null; ) {
            latest = polled;
        }
        if (latest == null) {
            return;
        }
        Message2 message = latest.message;
        IMUser sender = IMUserCache.getUser(String.valueOf(message.getSender()), message.getSecSender(), "InAppMessageHandler");
        String name = sender != null ? sender.getDisplayName() : null;
        NotificationContent content = new NotificationContent(0, message.getConversationType(), message.getConversationId(), message.getMsgType(), MessageContentUtils.content(message), message.getExt(), null, null, name, name, null, MessageContentUtils.content(message).getMsgHint(), null, null, null, null, false, null, 1, null, String.valueOf(message.getSender()), null, "", "", 0, message.getSecSender(), null, null, false, false, latest.source, false, null);
        BannerManager bannerManager = com.ss.android.ugc.aweme.im.sdk.notification.push.InnerImPushManager.Companion.createPushBannerManager(content, message.getConversationId());
        if (bannerManager != null) {
            NoticeAppStateListener.INSTANCE.obtainKey(new NoticeTask(bannerManager.bannerText, NoticePriority.PriorityInApp, bannerManager, ReplaceStrategy.KickLowPriorityPush,
                    () -> InnerPushManager.INSTANCE.canShowBanner() ? QueryResult.QueryResultYes : QueryResult.QueryResultNext));
        }
    }

    /**
     * Drops the queued messages and the banners waiting or showing.
     */
    public final void clear() {
        queue.clear();
        InnerImPushManager.INSTANCE.removeAllByForce();
    }
}
