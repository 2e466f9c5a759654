/*
 * Request to refresh comments for a struct. It carries a cid to insert and a flag that
 * CommentListRequestKt turns into forceRefresh. The flag is transient, so only insertCid and the
 * base fields survive serialization.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;

@Metadata
public final class CommentRefreshRequest
  extends BaseRequest<CommentRefreshRequest>
{
  public String insertCid;
  public transient boolean refreshCommentList;
  
  public CommentRefreshRequest(SicilyStruct sicily)
  {
    super(sicily);
  }
  
  public final String getInsertCid()
  {
    return this.insertCid;
  }
  
  public final boolean getRefreshCommentList()
  {
    return this.refreshCommentList;
  }
  
  public final CommentRefreshRequest insertCid(String insertCid)
  {
    this.insertCid = insertCid;
    return this;
  }
  
  public final CommentRefreshRequest refreshCommentList(boolean refreshCommentList)
  {
    this.refreshCommentList = refreshCommentList;
    return this;
  }
}
