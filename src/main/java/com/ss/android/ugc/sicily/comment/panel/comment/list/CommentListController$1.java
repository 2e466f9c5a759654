/*
 * Supplies the fixed filter session id "no_filter_sid" as one shared zero-argument function, which
 * CommentListController passes when it subscribes to posted-comment results.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentListController$1 extends Lambda implements Function0 {
    public static final CommentListController$1 INSTANCE = new CommentListController$1();

    public final String getFilterSessionId() {
        return "no_filter_sid";
    }

    @Override
    public Object invoke() {
        return this.getFilterSessionId();
    }

    public CommentListController$1() {
        super(0);
    }
}
