package com.ss.android.ugc.aweme.im.sdk.share.helper;

import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;

/**
 * Logs a share to IM contacts under the request id its messages are sent with, so the log and the
 * sent messages can be matched.
 */
public final class ShareEventTracker {
    private ShareEventTracker() {
    }

    public static void onShare(String requestId, SharePackage sharePackage, List<IMContact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        EventReporter.onEvent("im_share_to_contacts", EventParamsBuilder.newBuilder()
                .appendParam("request_id", requestId)
                .appendParam("item_type", sharePackage != null ? sharePackage.targetId : "")
                .appendParam("conversation_id", ContactIdUtils.getContactIds(contacts).toString())
                .appendParam("chat_cnt", contacts.size()).params);
    }
}
