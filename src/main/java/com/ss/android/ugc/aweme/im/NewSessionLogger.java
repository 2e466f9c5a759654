package com.ss.android.ugc.aweme.im;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.core.RefMsgHint;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;

/**
 * SessionLogger used while the A/B flag is on: a quoted message's hint also carries the quoted
 * content (version 1) for the types that show it.
 */
public final class NewSessionLogger extends LegacySessionLogger {
    @Override
    public RefMsgHint getRefMsgHint(Message2 message, boolean isGroupOrThread) {
        return ReferenceMessageHelper.buildRefMsgHint(message, isGroupOrThread);
    }
}
