/*
 * Sheet item labeled by R.string.comment_menu_reply with 5 as its third argument; in
 * CommentActionViewHolder its callback deletes the comment.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.menu;

import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.ui.actionsheet.SheetItem;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ReplyAction extends SheetItem {
    public ReplyAction(Function0<Unit> function0) {
        super(R.string.comment_menu_reply, 0, 5, function0, 2, null);
    }
}
