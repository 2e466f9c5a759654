/*
 * Abstract base for a notice-backed session row. The constructor stores a session type number and
 * the BaseNotice and starts title3 and subtitle as empty strings; setters then fill in title,
 * subtitle, sender name and action text. createAction returns an action that, for action code 1 or
 * 2, calls the subclass's markRead and then opens the notification route with the int value and
 * priority as parameters; other codes do nothing. getType is fixed at 27, and initFields resets
 * the inherited title to empty.
 */
package com.ss.android.ugc.aweme.notification.session;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.session.IntSessionRequest;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import imsaas.com.bytedance.router.PrivacySettingsRouter;

import kotlin.Metadata;

@Metadata
public abstract class BaseNoticeSession
  extends IntSessionRequest
{
  public static ChangeQuickRedirect patchRedirect;
  public final BaseNotice notice;
  public final int sessionType2;
  public String subtitle;
  public String title3;
  /** The name of the user who sent the last notice, and what they did. */
  public String senderName;
  public String actionText;
  
  /**
   * title3 and subtitle start empty rather than null, while senderName and actionText stay null
   * until their setters run.
   */
  public BaseNoticeSession(int paramInt, BaseNotice paramBaseNotice)
  {
    sessionType2 = paramInt;
    notice = paramBaseNotice;
    title3 = "";
    subtitle = "";
  }
  
  @Override
  public SessionAction createAction()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34789);
    if (localPatchProxyResult.isSupported) {
      return (SessionAction)localPatchProxyResult.result;
    }
    return new SessionAction()
    {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public final void doAction(Context paramAnonymousContext, SessionRequest paramAnonymousSessionRequest, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousContext, paramAnonymousSessionRequest, Integer.valueOf(paramAnonymousInt1), Integer.valueOf(paramAnonymousInt2) }, this, patchRedirect, false, 34786).isSupported) {
          return;
        }
        // Only action codes 1 and 2 go on to open the notification page; any other code returns
        // before markRead, so unread state is left as it was.
        if ((paramAnonymousInt1 != 1) && (paramAnonymousInt1 != 2)) {
          return;
        }
        // markRead comes before the route is opened, so the subclass resets unread state before
        // navigation starts.
        markRead();
        // from_where is filled from getIntValue().
        // unRead_message_count carries priority.
        PrivacySettingsRouter.buildRoute(paramAnonymousContext, "aweme://notification").withParam("from_where", getIntValue()).withParam("unRead_message_count", priority).open();
      }
    };
  }
  
  @Override
  public int getType()
  {
    return 27;
  }
  
  @Override
  public void initFields()
  {
    // This resets the inherited title, not title3, which is the field setTitle writes.
    title = "";
  }
  
  public abstract void markRead();
  
  public final void setSubtitle(String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 34788).isSupported) {
      return;
    }
    subtitle = paramString;
  }
  
  public final void setSenderName(String paramString)
  {
    senderName = paramString;
  }
  
  public final void setActionText(String paramString)
  {
    actionText = paramString;
  }
  
  public final void setTitle(String paramString)
  {
    // When a patch redirect handles the call, the method returns and title3 is left unchanged.
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 34787).isSupported) {
      return;
    }
    title3 = paramString;
  }
}
