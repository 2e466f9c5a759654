/*
 * Builder for opening the comment list. It adds to the base request a force-refresh flag, a cid to
 * insert, and switches for the input bar and title. Each setter returns this for chaining, and
 * none of these fields is transient, so all of them survive serialization.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;

@Metadata
public final class CommentListRequest
  extends BaseRequest<CommentListRequest>
{
  public boolean forceRefresh;
  public String insertCid;
  /**
   * The input bar and title are shown unless turned off; forceRefresh starts false and insertCid
   * starts null.
   */
  public boolean showInputBar = true;
  public boolean showTitle = true;
  
  public CommentListRequest(SicilyStruct sicily)
  {
    super(sicily);
  }
  
  public final boolean getForceRefresh()
  {
    return this.forceRefresh;
  }
  
  public final String getInsertCid()
  {
    return this.insertCid;
  }
  
  public final boolean getShowInputBar()
  {
    return this.showInputBar;
  }
  
  public final boolean getShowTitle()
  {
    return this.showTitle;
  }
  
  public final CommentListRequest forceRefresh(boolean forceRefresh)
  {
    this.forceRefresh = forceRefresh;
    return this;
  }
  
  public final CommentListRequest insertCid(String insertCid)
  {
    this.insertCid = insertCid;
    return this;
  }
  
  public final CommentListRequest showInputBar(boolean showInputBar)
  {
    this.showInputBar = showInputBar;
    return this;
  }
  
  public final CommentListRequest showTitle(boolean showTitle)
  {
    this.showTitle = showTitle;
    return this;
  }
}
