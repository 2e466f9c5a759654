/*
 * A concrete comment item that adds nothing to BaseCommentItem and only passes its struct up.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import kotlin.Metadata;

@Metadata
public final class SimpleCommentItem
  extends BaseCommentItem
{
  public SimpleCommentItem(CommentStruct comment)
  {
    super(comment);
  }
}
