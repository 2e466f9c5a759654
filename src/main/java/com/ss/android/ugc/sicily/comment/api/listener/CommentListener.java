/*
 * Callback contract that receives a comment list request through its single dispatch method.
 */
package com.ss.android.ugc.sicily.comment.api.listener;

import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;

import kotlin.Metadata;

@Metadata
public interface CommentListener {
    void dispatch(CommentListRequest commentListRequest);
}
