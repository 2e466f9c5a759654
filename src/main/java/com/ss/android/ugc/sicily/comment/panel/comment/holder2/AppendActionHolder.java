/*
 * Builds the footer row shown at the append end of the comment list. Its loading indicator and
 * empty view get the default detach and attach actions, and its wrapper gets the click binder that
 * requests the next page.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import com.bytedance.ies.fluent.item.BaseHolderFactory;
import com.bytedance.ies.fluent.item.PlainItemDelegate;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;

public final class AppendActionHolder extends PlainItemDelegate<CommentItem> {
    public AppendActionHolder() {
        super(R.layout.layout_comment_list_append);
        // The mask 2 leaves the action argument at its default, so only the view id is supplied.
        BaseHolderFactory.setDetachAction$default(this, R.id.loading_indicator, null, 2, null);
        BaseHolderFactory.setAttachAction$default(this, R.id.append_empty, null, 2, null);
        setCreateAction(R.id.loading_indicator_wrapper, AppendClickBinder.INSTANCE);
    }
}
