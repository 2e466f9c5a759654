/*
 * Maps a contact to the chat_type string used in screenshot-share analytics. Users and
 * conversations of type 1 give "private", conversations of type 2 give "group", and anything else
 * gives an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ChatTypeResolver extends Lambda<String> implements Function1<IMContact, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so this one shared instance serves every caller, including the adapter's
     * event logger.
     */
    public static final ChatTypeResolver INSTANCE = new ChatTypeResolver();

    public ChatTypeResolver() {
        // Arity one, matching Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final String invoke(IMContact contact) {
        // When the patch proxy reports that it handled the call, its result is returned and the
        // checks below are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28434);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (contact instanceof IMUser) {
            return "private";
        }
        if (contact instanceof IMConversation) {
            // A conversation of type 2 yields "group"; any other type, such as 3, falls through to
            // the empty string.
            int conversationType = ((IMConversation) contact).getConversationType();
            if (conversationType == 1) {
                return "private";
            }
            if (conversationType == 2) {
                return "group";
            }
        }
        return "";
    }
}
