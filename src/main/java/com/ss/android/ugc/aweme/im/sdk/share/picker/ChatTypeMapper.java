/*
 * Maps a contact to the chat_type label used in share events. IMUser always maps to "private".
 * IMConversation maps by its type code, 1 to "private" and 2 to "group". Any other type, another
 * contact class, or null gives "".
 */
package com.ss.android.ugc.aweme.im.sdk.share.picker;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将联系人映射为埋点中的 chat_type：单聊为 "private"，群聊为 "group"，其余为空串
 */
public final class ChatTypeMapper extends Lambda<String> implements Function1<IMContact, String> {

    public static final ChatTypeMapper INSTANCE = new ChatTypeMapper();

    @Override
    public final String invoke(IMContact imContact) {
        if (imContact instanceof IMUser) {
            return "private";
        }
        if (imContact instanceof IMConversation) {
            int type = ((IMConversation) imContact).getConversationType();
            if (type == 1) {
                return "private";
            }
            if (type == 2) {
                return "group";
            }
        }
        return "";
    }

    public ChatTypeMapper() {
        super(1);
    }
}
