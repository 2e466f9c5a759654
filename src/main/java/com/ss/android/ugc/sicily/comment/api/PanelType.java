/*
 * Lists the four panel placements passed as panelType to ICommentService.getCommentInputModule.
 */
package com.ss.android.ugc.sicily.comment.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum PanelType {
    COMMENT_INPUT_PANEL,
    COMMENT_LIST_BOTTOM,
    VIDEO_DETAIL_BOTTOM,
    SLIDES_DETAIL_BOTTOM;

    public static ChangeQuickRedirect changeQuickRedirect;
}
