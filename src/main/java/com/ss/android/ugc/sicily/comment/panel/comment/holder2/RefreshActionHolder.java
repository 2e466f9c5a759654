/*
 * Builds the refresh footer row. The loading and empty views get the default detach and attach
 * actions, and the verify container gets the binder that reloads the list.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.holder2;

import com.bytedance.ies.fluent.item.BaseHolderFactory;
import com.bytedance.ies.fluent.item.PlainItemDelegate;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;

public final class RefreshActionHolder extends PlainItemDelegate<CommentItem> {
    public RefreshActionHolder() {
        super(R.layout.layout_comment_list_refresh);
        // Mask 2 keeps the default action, so only the view id is supplied.
        BaseHolderFactory.setDetachAction$default(this, R.id.refresh_loading, null, 2, null);
        BaseHolderFactory.setAttachAction$default(this, R.id.refresh_empty, null, 2, null);
        setCreateAction(R.id.refresh_verify_container, RefreshClickBinder.INSTANCE);
    }
}
