package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.ss.android.ugc.aweme.comment.model.Comment;

/** The comment part of a notice: the comment and its type. */
public class CommentNotice {
    public Comment comment;
    public int commentType;

    public Comment getComment() {
        return this.comment;
    }

    public int getCommentType() {
        return this.commentType;
    }
}
