/*
 * Opens the report page for the shared post. performAction maps the post's feed type to a report
 * type and builds a URL carrying that type, the aweme id, the author's uid, a hidden navigation
 * bar flag and an entry source. It opens that URL through SmartRouter with the given context.
 * Without a share struct nothing happens, and needsLogin returns false.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.UrlBuilder;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;

import kotlin.Metadata;

@Metadata
public final class ReportAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.REPORT;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66822);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    return new ActionUiInfo(R.string.share_action_report, R.drawable.share_action_report);
  }
  
  @Override
  public void performAction(Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66823).isSupported) {
      return;
    }
    // Stays empty when the post has no author or the author has no uid, so owner_id is still
    // added, with an empty value.
    String ownerId = "";
    SicilyStruct struct = this.shareStruct;
    if (struct != null)
    {
      SicilyContentType feedType = struct.getFeedType();
      String reportType;
      // Only video and image feeds get a report type; any other feed type, or none, leaves it
      // null. For example, an image post gives "images".
      if (feedType != null)
      {
        switch (feedType)
        {
        case SicilyVideoType: 
          reportType = "video";
          break;
        case SicilyImageType: 
          reportType = "images";
          break;
        default: 
          reportType = null;
          break;
        }
      }
      else
      {
        reportType = null;
      }
      UrlBuilder builder = new UrlBuilder("https://app.example/falcon/report/").addParam("report_type", reportType)
          .addParam("object_id", FeedStructKt.getAwemeId(struct));
      UserStruct author = FeedStructKt.getAuthor(struct);
      if (author != null)
      {
        String uid = author.getUid();
        if (uid != null) {
          ownerId = uid;
        }
      }
      // Example: an image post whose author uid is 42 ends up with report_type images, owner_id
      // 42, hide_nav_bar 1 and enter_from detail, plus its aweme id as object_id.
      SmartRouter.buildRoute(context, builder.addParam("owner_id", ownerId).addParam("hide_nav_bar", 1).addParam("enter_from", "detail").build())
          .open();
    }
  }
  
  @Override
  public boolean needsLogin()
  {
    return false;
  }
}
