/*
 * Finishes the assemble-list check once a conversation fetch returns, reducing the outcome to one
 * boolean for the stored callback. A failed fetch is judged as if no conversation existed. On
 * success, a message the conversation has already read up to is refused unless the conversation is
 * null or the type check is being ignored. Otherwise a muted mention is accepted outright, and
 * anything else goes through shouldPushMessage.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.notification.push.MutedMentionHelper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public final class AssembleMessageCallback implements ResultCallback2<Conversation> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, the read-index comparison in onSuccess is skipped, so an already-read message can
     * still pass.
     */
    public final boolean ignoreMsgType;
    public final Message2 message;
    public final Function1 callback;

    public AssembleMessageCallback(boolean z, Message2 message2, Function1 callback) {
        this.ignoreMsgType = z;
        this.message = message2;
        this.callback = callback;
    }

    @Override
    public void onFailure(ImError imError) {
        if (!PatchProxy.proxy(new Object[]{imError}, this, changeQuickRedirect, false, 24793).isSupported) {
            // shouldPushMessage returns true for a null conversation, so a failed fetch still
            // answers true.
            this.callback.invoke(InnerPushManager.INSTANCE.shouldPushMessage((Conversation)null));
        }
    }

    @Override
    public void onSuccess(Conversation conversation) {
        if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 24794).isSupported) {
            // Already read up to this message: nothing to assemble
            if (conversation == null || this.ignoreMsgType || conversation.getReadIndex() < this.message.getIndex()) {
                if (conversation != null && MutedMentionHelper.companion.isMutedMention(conversation, this.message) && conversation != null) {
                    this.callback.invoke(true);
                    return;
                }
                this.callback.invoke(InnerPushManager.INSTANCE.shouldPushMessage(conversation));
                return;
            }
            this.callback.invoke(false);
        }
    }
}
