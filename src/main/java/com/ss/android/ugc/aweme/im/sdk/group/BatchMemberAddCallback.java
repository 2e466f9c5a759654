/*
 * Listens for the send outcome of one message tied to a single uid in a batch. It records that uid
 * in a success list or a failure list that the other callbacks of the same batch also write to.
 * The caller passes in the lists, the target list and the last-error holder, so every callback of
 * a batch must get the same instances for the count to add up. When the success and failure lists
 * together are as long as the target list, the completion function gets both lists and the most
 * recent error.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.ss.android.ugc.aweme.im.sdk.chat.model.GroupInviteContent;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

@Metadata
public final class BatchMemberAddCallback implements ExtendedMessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String uid;
    public final GroupInviteContent inviteContent;
    public final List successUids;
    public final List targetUids;
    public final List failedUids;
    public final Function3 onComplete;
    /**
     * Shared mutable holder, so a failure stored by any callback of the batch is seen by whichever
     * callback completes it; it stays null if no send failed.
     */
    public final Ref.ObjectRef<ImError> lastError;

    @Override
    public void onSendStart(Conversation conversation, Message2 message) {
    }

    public void onBatchSendStart(Conversation conversation, List<Message2> list) {
    }

    /**
     * Batch-level events are ignored; outcomes are counted only through the single-message
     * callbacks below.
     */
    @Override
    public void onBatchSendFailure(Conversation conversation, List<Message2> list,
            Map<Message2, ImError> map) {
    }

    @Override
    public void onSendFailure(Conversation conversation, Message2 message,
            ImError imError) {
        if (PatchProxy.proxy(new Object[]{conversation, message, imError}, this,
                changeQuickRedirect, false, 18891).isSupported) {
            return;
        }
        // The error is stored before the completion check, so if this failure is the last outcome
        // its error is the one reported.
        failedUids.add(uid);
        lastError.element = imError;
        // Completes once every target has reported either success or failure
        if (successUids.size() + failedUids.size() == targetUids.size()) {
            // Read into a local before the null check; a null completion function means outcomes
            // are only recorded and nothing is reported.
            Function3 function = onComplete;
            if (function != null) {
                function.invoke(successUids, failedUids, lastError.element);
            }
        }
    }

    @Override
    public void onSendSuccess(Conversation conversation, Message2 message) {
        if (PatchProxy.proxy(new Object[]{conversation, message}, this, changeQuickRedirect, false, 18890).isSupported) {
            return;
        }
        successUids.add(uid);
        // Same check as in onSendFailure: with 3 targets, after 2 successes and 1 failure the sum
        // reaches 3 and the completion runs with lastError still holding that failure's error.
        if (successUids.size() + failedUids.size() == targetUids.size()) {
            Function3 function = onComplete;
            if (function != null) {
                function.invoke(successUids, failedUids, lastError.element);
            }
        }
    }

    public BatchMemberAddCallback(String uid, GroupInviteContent groupInviteContent, List successUids, List targetUids,
            List failedUids, Function3 onComplete,
            Ref.ObjectRef<ImError> lastError) {
        this.uid = uid;
        this.inviteContent = groupInviteContent;
        this.successUids = successUids;
        this.targetUids = targetUids;
        this.failedUids = failedUids;
        this.onComplete = onComplete;
        this.lastError = lastError;
    }
}
