/*
 * Predicate over CommentItem, used through the singleton INSTANCE, for example by
 * CommentActionViewHolder.updateReplyTarget with findFirst.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.tracking.CommentPermissionHelper;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Matches items that carry a sticky comment.
 */
@Metadata
public final class ValidCommentPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ValidCommentPredicate INSTANCE = new ValidCommentPredicate();

    public ValidCommentPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((CommentItem) obj);
    }

    public final boolean invoke(CommentItem commentItem) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentItem}, this, changeQuickRedirect, false, 47663);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CommentStruct comment = commentItem.getComment();
        // A null comment yields false instead of being passed to isSticky. A null item itself
        // fails earlier, at getComment.
        if (comment == null || !CommentPermissionHelper.isSticky(comment)) {
            return false;
        }
        return true;
    }
}
