/*
 * Holds one comment struct and a mutable deleted flag, giving comment items a shared base for the
 * CommentItem contract. The two id getters first ask the PatchProxy hook. When it does not report
 * isSupported, they defer to CommentItemHelper, which reads the held struct and maps a missing
 * struct or id to an empty string.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import kotlin.Metadata;

@Metadata
public abstract class BaseCommentItem
  implements CommentItem
{
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Starts false and changes only through setDeleted; the struct itself is never consulted for
   * this flag.
   */
  public boolean deleted;
  public final CommentStruct struct;
  
  public BaseCommentItem(CommentStruct struct)
  {
    this.struct = struct;
  }
  
  @Override
  public String getAwemeId()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47035);
    if (result.isSupported) {
      return (String)result.result;
    }
    return CommentItem.CommentItemHelper.getAwemeId(this);
  }
  
  @Override
  public CommentStruct getComment()
  {
    return this.struct;
  }
  
  @Override
  public String getCid()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47036);
    if (result.isSupported) {
      return (String)result.result;
    }
    return CommentItem.CommentItemHelper.getCid(this);
  }
  
  @Override
  public boolean isDeleted()
  {
    return this.deleted;
  }
  
  @Override
  public void setDeleted(boolean deleted)
  {
    this.deleted = deleted;
  }
}
