package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.im.core.model.MemberIdUtils;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Sends a share to the picked contacts' chats: the shared content, when there is one (a forwarded
 * message's content, else what ShareMessageFactory built for the request or makes of the share
 * package), then the words the user added. A user without a stored chat gets the id of
 * the single chat with them.
 */
public final class ShareMessageSender {
    private ShareMessageSender() {
    }

    /** Whether anything was sent: false when there are no contacts, or no content and no text. */
    public static boolean send(List<IMContact> contacts, String text, SharePackage sharePackage, BaseContent content, String requestId) {
        if (content == null) {
            content = ShareMessageFactory.take(requestId, sharePackage);
        }
        if (contacts == null || contacts.isEmpty() || (content == null && TextUtils.isEmpty(text))) {
            return false;
        }
        boolean sent = false;
        for (IMContact contact : contacts) {
            String conversationId = getConversationId(contact);
            if (TextUtils.isEmpty(conversationId)) {
                continue;
            }
            if (content != null) {
                MessageBuilder.newBuilder().setConversationId(conversationId).setContent(content).send();
                sent = true;
            }
            if (!TextUtils.isEmpty(text)) {
                MessageBuilder.newBuilder().setConversationId(conversationId).setContent(TextContent.obtain(text)).send();
                sent = true;
            }
        }
        return sent;
    }

    /**
     * Sends the packages to the contacts one after another, each under a request id of its own
     * that is handed to onRequest before the package goes; the words go once, after the last
     * package. Emits, per package, whether anything was sent.
     */
    public static Observable<Boolean> sendAll(final List<IMContact> contacts, final String text, final List<SharePackage> sharePackages,
            final ResultCallback2<String> onRequest) {
        return Observable.range(0, sharePackages.size()).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer index) {
                String requestId = UUID.randomUUID().toString();
                if (onRequest != null) {
                    onRequest.run(requestId);
                }
                boolean last = index == sharePackages.size() - 1;
                return send(contacts, last ? text : null, sharePackages.get(index), null, requestId);
            }
        });
    }

    private static String getConversationId(IMContact contact) {
        String conversationId = ContactIdUtils.getConversationId(contact);
        if (TextUtils.isEmpty(conversationId) && contact instanceof IMUser) {
            String uid = ((IMUser) contact).getUid();
            if (!IMUser.isInvalidUser(uid)) {
                try {
                    conversationId = MemberIdUtils.getConversationId(Long.parseLong(uid));
                } catch (NumberFormatException e) {
                    conversationId = null;
                }
            }
        }
        return conversationId;
    }
}
