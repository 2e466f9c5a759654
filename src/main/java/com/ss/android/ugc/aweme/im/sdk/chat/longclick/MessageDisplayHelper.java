/*
 * Stateless singleton that turns a message into a summary string and a menu item id into a fixed
 * label.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.longclick;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;

@Metadata
public final class MessageDisplayHelper {
    public static final MessageDisplayHelper instance = new MessageDisplayHelper();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String getMessageSummary(Message2 message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13543);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null message gives an empty string.
        if (message == null) {
            return "";
        }
        // Red packet messages
        if (message.getMsgType() == 74) {
            return "redpocket";
        }
        // Every other type is delegated to MessageUtils.getSummary together with the extracted
        // content and the ext data.
        return MessageUtils.getSummary(message.getMsgType(), MessageContentUtils.content(message), message.getExt());
    }

    /**
     * Maps each known menu item id to a lowercase action label, and any other id, 0 included, to
     * an empty string. The checks are independent equality tests, so their order does not change
     * the result.
     */
    public final String getMenuLabel(int itemId) {
        if (itemId == 2131296783) {
            return "copy";
        }
        if (itemId == 2131298709) {
            return "forward";
        }
        if (itemId == 2131298415) {
            return "quote";
        }
        if (itemId == 2131296850) {
            return "delete";
        }
        if (itemId == 2131298379) {
            return "recall";
        }
        if (itemId == 2131296694) {
            return "favourite";
        }
        return "";
    }
}
