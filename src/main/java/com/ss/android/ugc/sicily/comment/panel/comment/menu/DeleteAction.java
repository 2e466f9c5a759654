/*
 * Sheet item labeled by R.string.comment_menu_delete and colored R.color.danger_red, giving
 * SheetItem all four values, 15 among them.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.menu;

import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.ui.actionsheet.SheetItem;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class DeleteAction extends SheetItem {
    public DeleteAction(Function0<Unit> function0) {
        super(R.string.comment_menu_delete, R.color.danger_red, 15, function0);
    }
}
