/*
 * Classifies comment list items for the fluent ItemFilter: removability comes from isReply and
 * selectability from hasReplies, each behind the hotfix redirect.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.ItemFilter;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;

/**
 * Reports replies as removable (the children that follow their comment) and pagers that still have
 * more replies as selectable (the comment's footer row).
 * Items must be CommentItem, or the casts throw ClassCastException.
 */
public final class ReplyCommentFilter implements ItemFilter {
    static public ChangeQuickRedirect patchRedirect;

    /**
     * True only for a ReplyCommentPager whose hasMoreReplies() is true; every other item gives
     * false.
     */
    public boolean hasReplies(CommentItem model) {
        ChangeQuickRedirect chr = ReplyCommentFilter.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, chr, false, 47569);

        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return !(model instanceof ReplyCommentPager) ? false : ((ReplyCommentPager) model).hasMoreReplies();
        }
    }

    /**
     * True for any ReplyComment instance, whatever its content.
     */
    public boolean isReply(CommentItem model) {
        ChangeQuickRedirect chr = ReplyCommentFilter.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, chr, false, 47568);

        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return model instanceof ReplyComment;
        }
    }

    /**
     * A null item passes the cast and reaches isReply as null, where instanceof gives false.
     */
    @Override
    public boolean isRemovable(Object item) {
        return this.isReply((CommentItem) item);
    }

    /**
     * Likewise a null item is never selectable, since hasReplies' instanceof check fails.
     */
    @Override
    public boolean isSelectable(Object item) {
        return this.hasReplies((CommentItem) item);
    }
}
