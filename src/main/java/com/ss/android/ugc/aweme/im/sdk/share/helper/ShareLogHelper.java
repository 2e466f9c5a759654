package com.ss.android.ugc.aweme.im.sdk.share.helper;

import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;

/**
 * Logs a share sent from the share panel under the request id the sender got, so that the log
 * entry and the messages sent can be matched.
 */
public final class ShareLogHelper {
    private ShareLogHelper() {
    }

    /** One event per contact: the request id, the item type and where the share came from. */
    public static void logShare(String requestId, SharePackage sharePackage, List<? extends IMContact> contacts) {
        if (sharePackage == null || contacts == null) {
            return;
        }
        for (IMContact contact : contacts) {
            EventParamsBuilder builder = EventParamsBuilder.newBuilder()
                    .appendParam("request_id", requestId)
                    .appendParam("item_type", sharePackage.targetId)
                    .appendParam("enter_from", sharePackage.extras.getString("enter_from"))
                    .appendParam("conversation_id", ContactIdUtils.getConversationId(contact));
            String toUserId = ContactIdUtils.getUserId(contact);
            if (toUserId != null) {
                builder.appendParam("to_user_id", toUserId);
            }
            EventReporter.record("share_to_chat_request", builder.params);
        }
    }
}
