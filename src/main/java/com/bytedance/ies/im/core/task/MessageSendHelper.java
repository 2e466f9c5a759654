package com.bytedance.ies.im.core.task;

import com.bytedance.ies.im.core.api.ImDependencies;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;

/**
 * Records the outcome of each message send in the IM log; a null error means the send succeeded.
 */
public final class MessageSendHelper {
    public static void onSendResult(Message2 message, ImError error) {
        String uuid = message != null ? message.getUuid() : null;
        if (error == null) {
            ImDependencies.INSTANCE.getLoggerDepend().logInfo("MessageSendHelper", "send success: " + uuid);
        } else {
            ImDependencies.INSTANCE.getLoggerDepend().logWarn("MessageSendHelper", "send failed: " + uuid + ", code=" + error.code + ", " + error.message);
        }
    }
}
