/*
 * Turns the conversations a server check listed as missing here into identifiers and hands them as
 * one batch to GetConversationInfoListHandler for the given inbox. leakCount is only logged.
 */
package com.bytedance.im.core.sync;

import com.bytedance.im.core.internal.handler.GetConversationInfoListHandler;
import com.bytedance.im.core.internal.utils.ImLogger;
import com.bytedance.im.core.model.ConversationIdentifier;
import com.bytedance.im.core.proto.ConversationCheckInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings in the conversations the check found on the server but not here: their info is fetched
 * and stored like any other conversation info.
 */
public class CheckInfoWriter {
    private final int leakCount;

    public CheckInfoWriter(int leakCount) {
        this.leakCount = leakCount;
    }

    public void write(int inboxType, List<ConversationCheckInfo> leaked) {
        ImLogger.info("CheckInfoWriter write, inboxType:" + inboxType + ", leakCount:" + leakCount);
        // The log line comes first, so even a null or empty list is recorded before returning.
        if (leaked == null || leaked.isEmpty()) {
            return;
        }
        List<ConversationIdentifier> identifiers = new ArrayList<>();
        for (ConversationCheckInfo info : leaked) {
            // Short id and type are boxed and may be null; each missing value becomes 0 so the
            // identifier can still be built.
            identifiers.add(new ConversationIdentifier(info.conversation_id,
                    info.conversation_short_id == null ? 0L : info.conversation_short_id,
                    info.conversation_type == null ? 0 : info.conversation_type));
        }
        new GetConversationInfoListHandler(null).sendBatched(inboxType, identifiers);
    }
}
