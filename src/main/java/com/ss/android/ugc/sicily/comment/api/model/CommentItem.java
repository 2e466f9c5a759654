/*
 * Defines the contract of a comment list entry: the comment struct, its two ids and a deleted
 * flag. CommentItemHelper holds static defaults for the id getters. They read the ids from
 * getComment(), so an implementation only needs to supply the struct.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import kotlin.Metadata;

@Metadata
public abstract interface CommentItem
{
  public abstract String getAwemeId();
  
  public abstract CommentStruct getComment();
  
  public abstract String getCid();
  
  public abstract boolean isDeleted();
  
  public abstract void setDeleted(boolean deleted);
  
  @Metadata
  public static final class CommentItemHelper
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static String getAwemeId(CommentItem item)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, null, changeQuickRedirect, true, 47003);
      if (result.isSupported) {
        return (String)result.result;
      }
      // A null struct and a null aweme id both fall back to an empty string, so callers never see
      // null.
      CommentStruct comment = item.getComment();
      if (comment != null) {
        String awemeId = comment.getAwemeId();
        if (awemeId != null) {
          return awemeId;
        }
      }
      return "";
    }
    
    /**
     * Same null-to-empty rule as getAwemeId, applied to the comment's cid.
     */
    public static String getCid(CommentItem item)
    {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, null, changeQuickRedirect, true, 47004);
      if (result.isSupported) {
        return (String)result.result;
      }
      CommentStruct comment = item.getComment();
      if (comment != null) {
        String cid = comment.getCid();
        if (cid != null) {
          return cid;
        }
      }
      return "";
    }
  }
}
