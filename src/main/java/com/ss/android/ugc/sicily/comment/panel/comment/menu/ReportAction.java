/*
 * Sheet item labeled by R.string.comment_menu_copy, passing 0 as SheetItem's third argument and
 * handing its callback to SheetItem.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.menu;

import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.common.ui.actionsheet.SheetItem;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ReportAction extends SheetItem {
    public ReportAction(Function0<Unit> function0) {
        super(R.string.comment_menu_copy, 0, 0, function0, 2, null);
    }
}
