/*
 * Turns an InnerPushMessage into an in-app banner notice. It builds the push content, falls back
 * to the default push type when the message has none, and creates a banner manager for that
 * content and type. The banner is then wrapped in a NoticeTask with in-app priority and
 * ReplaceStrategy.None, which fetches its result through BannerRequestCallback. A message whose
 * content or banner cannot be built produces no task.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.push.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;

import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage;

import kotlin.Metadata;

@Metadata
public final class PushMessageHandler implements PushHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used whenever the incoming message carries a null push type.
     */
    public String getDefaultPushType() {
        return "default_push_type";
    }

    @Override
    public void handle(InnerPushMessage innerPushMessage) {
        if (!PatchProxy.proxy(new Object[]{innerPushMessage}, this, changeQuickRedirect, false, 24792).isSupported) {
            InAppPushContent content = InAppPushContent.Companion.create(innerPushMessage);
            if (content != null) {
                String pushType = innerPushMessage.getPushType();
                if (pushType == null) {
                    pushType = getDefaultPushType();
                }
                BannerManager banner = InnerImPushManager.Companion.createPushBannerManager(content, pushType);
                if (banner != null) {
                    NoticeTask task = new NoticeTask(pushType, NoticePriority.PriorityInApp, banner, ReplaceStrategy.None, new BannerRequestCallback(pushType, this, innerPushMessage));
                    String obtainKey = "onGetNoticeMessage addBannerRequest " + NoticeAppStateListener.INSTANCE.obtainKey(task);
                }
            }
        }
    }
}
