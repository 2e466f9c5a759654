/*
 * Immutable record of one collected message: its uuid, its conversation id and its status code.
 * FailNotifier keys it by uuid. Instances come from the static Factory held in Companion; create
 * returns the PatchProxy result when that call reports itself supported, and otherwise calls the
 * constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.failnotify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FailMessage {
    public static final Factory Companion = new Factory();
    public final String uuid;
    public final String conversationId;
    /**
     * FailNotifier treats only 3 as failed; any other value here clears an earlier failure for the
     * same uuid.
     */
    public final int msgStatus;

    public FailMessage(String uuid, String conversationId, int msgStatus) {
        this.uuid = uuid;
        this.conversationId = conversationId;
        this.msgStatus = msgStatus;
    }

    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public final FailMessage create(String uuid, String conversationId, int msgStatus) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{uuid, conversationId, new Integer(msgStatus)}, this, changeQuickRedirect, false, 14450);
            if (result.isSupported) {
                return (FailMessage) result.result;
            }
            return new FailMessage(uuid, conversationId, msgStatus);
        }
    }
}
