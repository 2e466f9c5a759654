/*
 * Converts a refresh request into a list request that reuses its struct, insert cid and tracking
 * data. The refresh flag becomes forceRefresh.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import kotlin.Metadata;

@Metadata
public final class CommentListRequestKt
{
  public static ChangeQuickRedirect quickRedirect;
  
  public static final CommentListRequest toCommentListRequest(CommentRefreshRequest request)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { request }, null, quickRedirect, true, 47034);
    if (result.isSupported) {
      return (CommentListRequest)result.result;
    }
    SicilyStruct sicily = request.getSicily();
    // The new request computes its sid again from the reused struct, and a null MobExtra from the
    // source keeps the fresh default one.
    return new CommentListRequest(sicily).forceRefresh(request.getRefreshCommentList()).insertCid(request.getInsertCid()).mobExtra(request.getMobExtra());
  }
}
