/*
 * Builds the system tip shown in place of a recalled message. getRecallMsgContent first asks
 * MessageUtils whether the sender recalled the message. If so, the text names the actor: a fixed
 * string for the user's own messages, a group member contact in group chats, or the user cache
 * otherwise. If not, it checks the operator's group role, then whether the system recalled the
 * message, and finally falls back to MessageContentUtils. The chosen text is set on a new
 * SystemContent, which is returned.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.util.Pair;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SystemContent;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;

@Metadata
public final class RecallMessageHelper {
    public static final RecallMessageHelper INSTANCE = new RecallMessageHelper();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BaseContent getRecallMsgContent(Message2 message2) {
        String string;
        IMContact contact;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 29747);
        if (proxy.isSupported) {
            return (BaseContent) proxy.result;
        }
        SystemContent systemContent = new SystemContent();
        String str = "";
        if (MessageUtils.isRecalledBySender(message2)) {
            if (message2.isSelf()) {
                str = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_saas_recall_self);
            } else if (message2.getConversationType() == ConversationType2.GROUP_CHAT) {
                // The lookup uses the conversation id, the numeric and secure sender ids and a
                // caller tag; a null contact falls back to the generic sender-recall string.
                contact = GroupManager.Companion.getInstance().getMemberContact(message2.getConversationId(), message2.getSender(), message2.getSecSender(), "FlavorService-getRecallMsgContent");
                if (contact != null) {
                    // The display name is wrapped in double quotes and followed by the localized
                    // suffix.
                    str = "\"" + contact.getDisplayName() + "\"" + AppContextHolder.getContext().getString(R.string.im_recall_suffix);
                } else {
                    str = AppContextHolder.getContext().getString(R.string.im_recall_by_sender);
                }
            } else {
                // Outside group chats, the sender id is passed to the user cache as a string; a
                // null result gives the same generic fallback.
                IMContact userOrFetch = IMUserCache.getUser(String.valueOf(message2.getSender()), message2.getSecSender(), "FlavorService-getRecallMsgContent");
                if (userOrFetch != null) {
                    str = "\"" + userOrFetch.getDisplayName() + "\"" + AppContextHolder.getContext().getString(R.string.im_recall_suffix);
                } else {
                    str = AppContextHolder.getContext().getString(R.string.im_recall_by_sender);
                }
            }
        } else {
            // first tells whether an operator role applies; second holds the role value and may be
            // null.
            Pair<Boolean, Integer> operatorRole = MessageUtils.getRecallOperatorRole(message2);
            if (operatorRole.first.booleanValue()) {
                Integer num = operatorRole.second;
                int value = GroupRole.OWNER.getValue();
                // Owner and manager roles each get their own string; any other role value, or a
                // null one, gets the generic other-operator string.
                if (num != null && num.intValue() == value) {
                    string = AppContextHolder.getContext().getString(R.string.im_recall_by_owner);
                } else {
                    Integer num2 = operatorRole.second;
                    int value2 = GroupRole.MANAGER.getValue();
                    if (num2 == null || num2.intValue() != value2) {
                        string = AppContextHolder.getContext().getString(R.string.im_recall_by_other);
                    } else {
                        string = AppContextHolder.getContext().getString(R.string.im_recall_by_admin);
                    }
                }
                str = string;
            } else if (MessageUtils.isSystemRecall(message2)) {
                str = AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.im_recall_by_system);
            } else {
                // Used when neither the sender, a known role nor the system is identified as the
                // actor.
                str = MessageContentUtils.getRecallTips(true, message2);
            }
        }
        systemContent.setTips(str);
        return systemContent;
    }
}
