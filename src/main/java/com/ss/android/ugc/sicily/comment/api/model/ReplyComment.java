/*
 * Wraps one comment struct as a reply-level comment item and reports whether that reply is itself
 * aimed at another reply, judged only from the struct's reply-to-reply id.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ReplyComment extends BaseCommentItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReplyComment(CommentStruct commentStruct) {
        super(commentStruct);
    }

    /**
     * Returns false for a null, empty or "0" id and true for any other id; when the patch proxy
     * reports support, its boolean replaces this check.
     */
    public final boolean hasReplyToReply() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47042);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CharSequence replyToReplyId = getComment().getReplyToReplyId();
        // An id of "0" counts as no reply target
        if (replyToReplyId == null || replyToReplyId.length() == 0 || Intrinsics.areEqual((Object) replyToReplyId, (Object) "0")) {
            return false;
        }
        return true;
    }
}
