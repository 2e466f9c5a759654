/*
 * Sends an "empty_user" monitor event when a user object is present but has an empty uid. A null
 * user is ignored. A missing enterFrom is recorded as -1 and a null conversation ID as "empty", so
 * every key carries a value. Any exception is logged and never reaches the caller.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.HashMap;
import java.util.Map;

public final class EmptyUserReporter {
    public static ChangeQuickRedirect quickRedirect;

    public static final EmptyUserReporter INSTANCE = new EmptyUserReporter();

    private EmptyUserReporter() {
    }

    public static final void reportEmptyUser(IMUser user, String conversationId, Integer enterFrom, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{user, conversationId, enterFrom, errorMsg}, null, quickRedirect, true, 11590).isSupported) {
            return;
        }
        try {
            // Only a non-null user whose uid is null or empty is reported.
            if (user != null && TextUtils.isEmpty(user.getUid())) {
                Map map = new HashMap();
                map.put("user", user.toString());
                map.put("key_enter_from", enterFrom == null ? Integer.valueOf(-1) : enterFrom);
                if (conversationId == null) {
                    conversationId = "empty";
                }
                map.put("conversation_id", conversationId);
                map.put("error_msg", errorMsg);
                ImUserUtils.monitorEvent("empty_user", map);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
