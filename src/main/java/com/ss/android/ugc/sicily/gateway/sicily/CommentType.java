/*
 * Assigns each comment type an integer code exposed through getValue(). The codes run from 0 to 28
 * in declaration order, so each code currently equals ordinal(). That match holds only while new
 * constants are added at the end with the next number.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum CommentType {
  NormalComment(0),
  CommentItem(1),
  CommentItemReplyUser(2),
  CommentStory(3),
  CommentStoryReplyUser(4),
  CommentTuwen(5),
  CommentTuwenReplyUser(6),
  CommentForward(7),
  CommentForwardReplyUser(8),
  Forward(9),
  ForwardAndForward(10),
  CommentReplyUserUnderItem(11),
  CommentReplyUserUnderComment(12),
  CommentItemFromFriend(13),
  CommentTuwenReplyUserUnderItem(14),
  CommentTuwenReplyUserUnderComment(15),
  CommentTuwenFromFriend(16),
  CommentReplyCommentUserWithItem(17),
  CommentReplyCommentReplyUserWithItem(18),
  CommentReplyCommentDiggUserWithItem(19),
  CommentNewStory(20),
  CommentNewStoryReplyUser(21),
  CommentReplyCommentAuthorWithItemD(22),
  CommentReplyCommentReplyUserWithItemD(23),
  CommentTop(24),
  VideoCommentVideo(25),
  VideoReplyVideo(26),
  VideoReplyVideoTopAuthor(27),
  VideoReplyVideoCommentToCommentAuthor(28);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int value;
  
  /**
   * Returns the code given in the constant's declaration; the enum has no reverse lookup from a
   * code to a constant.
   */
  public final int getValue() {
    return this.value;
  }
  
  CommentType(int value) {
    this.value = value;
  }
}
