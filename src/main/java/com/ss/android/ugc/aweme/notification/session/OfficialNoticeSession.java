/*
 * A fixed notice session whose group number is always 63, with type 28, flag 1 and the fixed tag
 * label; initFields loads key, title and avatar from app resources. Its action marks read and
 * opens the notification detail screen for group 63 on codes 1 and 2. On code 0 it shows a
 * one-item long-press menu whose delete entry passes an action to the IM service's delete alert.
 * That action marks read and sends the delete request through refreshNotices. markRead adds
 * reporting for group 63 on top of the base behaviour.
 */
package com.ss.android.ugc.aweme.notification.session;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.abtest.NoticeABService;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OfficialNoticeSession
  extends NoticeSession
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public SessionAction createAction()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34782);
    if (localPatchProxyResult.isSupported) {
      return (SessionAction)localPatchProxyResult.result;
    }
    return new SessionAction()
    {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public final void doAction(Context paramAnonymousContext, SessionRequest paramAnonymousSessionRequest, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousContext, paramAnonymousSessionRequest, Integer.valueOf(paramAnonymousInt1), Integer.valueOf(paramAnonymousInt2) }, this, patchRedirect, false, 34779).isSupported) {
          return;
        }
        // The nested checks send codes 1 and 2 to the open path below. Code 0 builds the menu, and
        // any other code returns.
        if (paramAnonymousInt1 != 1)
        {
          if (paramAnonymousInt1 != 2)
          {
            if (paramAnonymousInt1 != 0) {
              return;
            }
            AlertDialogHelper localAlertDialogHelper = new AlertDialogHelper(paramAnonymousContext);
            localAlertDialogHelper.setItems(new String[] { paramAnonymousContext.getResources().getString(R.string.im_session_delete) }, new DialogInterface.OnClickListener()
            {
              public static ChangeQuickRedirect patchRedirect;
              
              @Override
              public final void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
              {
                if (PatchProxy.proxy(new Object[] { paramAnonymous2DialogInterface, Integer.valueOf(paramAnonymous2Int) }, this, patchRedirect, false, 34778).isSupported) {
                  return;
                }
                paramAnonymous2DialogInterface.dismiss();
                // Only the single item at index 0 leads on. The dialog is dismissed before the
                // index is checked.
                if (paramAnonymous2Int != 0) {
                  return;
                }
                NoticeImServiceFacade.getImService().wrapperDeleteSessionAlert(paramAnonymousContext, new DeleteSessionAction());
              }
              
              @Metadata
              final class DeleteSessionAction
                extends Lambda
                implements Function0
              {
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public Object invoke()
                {
                  invokeDelete();
                  return Unit.INSTANCE;
                }
                
                public final void invokeDelete()
                {
                  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34777).isSupported) {
                    return;
                  }
                  // No delete log is written here, and NoticeCountManager is reached only through
                  // markRead before the delete request goes out.
                  markRead();
                  refreshNotices();
                }
                
                public DeleteSessionAction()
                {
                  super(0);
                }
              }
            });
            localAlertDialogHelper.createAlertDialog();
            return;
          }
        }
        markRead();
        // The detail screen gets the fixed group 63 and the current priority as its unread value.
        NotificationDetailActivity.startWithUnreadCount(paramAnonymousContext, 63, priority);
      }
    };
  }
  
  @Override
  public int getFlags()
  {
    return 1;
  }
  
  @Override
  public int getLimit()
  {
    return 63;
  }
  
  @Override
  public String getTag()
  {
    return "官方";
  }
  
  @Override
  public int getType()
  {
    return 28;
  }
  
  @Override
  public void initFields()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34780).isSupported) {
      return;
    }
    // key, title and payload come from fixed resource ids through the application context, not
    // from server data.
    key = AppContextManager.INSTANCE.getApplicationContext().getString(2131757955);
    title = AppContextManager.INSTANCE.getApplicationContext().getString(2131757956);
    payload = ImageSourceModel.fromResId(2131230952);
  }
  
  @Override
  public void markRead()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34781).isSupported) {
      return;
    }
    // The base markRead does nothing for 63, since it only handles 59 and 438. Group 63 is then
    // reported read through NoticeCountManager when the count-refactor switch is on; otherwise a
    // NoticeCountEvent with count 0 is posted.
    super.markRead();
    if (ServiceLocator.getInstance().getService(NoticeABService.class).isNoticeCountRefactorEnabled()) {
      NoticeCountManager.markNoticesRead(new int[] { getLimit() });
    } else {
      EventBusUtils.postEvent(new NoticeCountEvent(getLimit(), 0));
    }
  }
}
