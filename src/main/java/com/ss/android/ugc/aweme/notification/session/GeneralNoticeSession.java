/*
 * A notice session built from a NoticeListStruct: setNoticeStruct stores the struct, logs it and
 * calls bindNotice, which derives the display name (key) and avatar (payload) from it. The
 * struct's group number drives getLimit, the type (group + 1000), the unread count lookup and the
 * identity key built in NoticeSession. createAction maps action codes to behaviour: 1 or 2 log,
 * mark read and open either the struct's jump schema or the notification detail screen; 0 shows a
 * long-press menu with a delete item; 5 passes a delete action straight to the IM service's
 * delete-session alert. Both delete paths log and then call deleteSession, which marks the group
 * read and requests deletion through NoticeApiManager.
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
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.api.abtest.NoticeABService;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.notice.api.log.OfficialMessageLogger;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct;
import com.ss.android.ugc.aweme.notification.NotificationDetailActivity;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.utils.EventBusUtils;
import com.ss.android.ugc.aweme.utils.StringUtils;
import imsaas.com.bytedance.router.PrivacySettingsRouter;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public class GeneralNoticeSession
  extends NoticeSession
{
  public static final Companion Companion = new Companion(null);
  
  public static ChangeQuickRedirect patchRedirect;
  
  public final BaseNotice baseNotice;
  
  /**
   * Null until setNoticeStruct runs. While it is null, getLimit returns Integer.MIN_VALUE,
   * getIntegerValue and getSchemaUrl return null, and getTag falls back to the fixed label.
   */
  public NoticeListStruct noticeStruct;
  
  public GeneralNoticeSession(BaseNotice paramBaseNotice)
  {
    baseNotice = paramBaseNotice;
  }
  
  /**
   * Reached only through access$deleteSession from the two delete lambdas. It marks the group read
   * through NoticeCountManager, then calls markRead, which may mark it again depending on the A/B
   * switch, then refreshNotices to send the delete request.
   */
  private final void deleteSession()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34804).isSupported) {
      return;
    }
    NoticeCountManager.markNoticesRead(new int[] { getLimit() });
    markRead();
    refreshNotices();
  }
  
  /**
   * key becomes the struct's name when it is non-empty; otherwise, including when the struct is
   * null, it becomes the fixed fallback name. payload takes the struct's iconUrl unless the group
   * is 59. If payload is still null afterwards (no struct, group 59 with nothing set before, or a
   * null iconUrl), it falls back to the default avatar drawable. A payload that is already
   * non-null is kept when the struct is null or the group is 59.
   */
  public void bindNotice()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34794).isSupported) {
      return;
    }
    if (noticeStruct == null) {
      key = "通知消息";
    }
    Object localObject = noticeStruct;
    if (localObject != null) {
      localObject = ((NoticeListStruct)localObject).name;
    } else {
      localObject = null;
    }
    if (StringUtils.isNotEmpty((String)localObject))
    {
      NoticeListStruct localNoticeListStruct = noticeStruct;
      if (localNoticeListStruct != null) {
        localObject = localNoticeListStruct.name;
      } else {
        localObject = null;
      }
    }
    else
    {
      localObject = "通知消息";
    }
    key = (String)localObject;
    if (noticeStruct != null)
    {
      int i = noticeStruct.group;
      if (i != 59) {
        payload = noticeStruct.iconUrl;
      }
    }
    if (payload == null) {
      payload = ImageSourceModel.fromResId(R.drawable.im_default_avatar);
    }
  }
  
  @Override
  public SessionAction createAction()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34800);
    if (localPatchProxyResult.isSupported) {
      return (SessionAction)localPatchProxyResult.result;
    }
    return new SessionAction()
    {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public final void doAction(Context paramAnonymousContext, SessionRequest paramAnonymousSessionRequest, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousContext, paramAnonymousSessionRequest, Integer.valueOf(paramAnonymousInt1), Integer.valueOf(paramAnonymousInt2) }, this, patchRedirect, false, 34793).isSupported) {
          return;
        }
        // Codes 1 and 2 skip this block and reach the open path below. Code 0 shows the long-press
        // menu, code 5 goes straight to the delete alert, and any other code returns.
        if ((paramAnonymousInt1 != 1) && (paramAnonymousInt1 != 2))
        {
          if (paramAnonymousInt1 != 0)
          {
            if (paramAnonymousInt1 != 5) {
              return;
            }
            NoticeImServiceFacade.getImService().wrapperDeleteSessionAlert(paramAnonymousContext, new SlideDeleteAction());
            return;
          }
          AlertDialogHelper localAlertDialogHelper = new AlertDialogHelper(paramAnonymousContext);
          // The menu has a single item, so only index 0 leads on to the delete alert. The dialog
          // is dismissed before the index is checked.
          localAlertDialogHelper.setItems(new String[] { paramAnonymousContext.getResources().getString(R.string.im_session_delete) }, new DialogInterface.OnClickListener()
          {
            public static ChangeQuickRedirect patchRedirect;
            
            @Override
            public final void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int)
            {
              if (PatchProxy.proxy(new Object[] { paramAnonymous2DialogInterface, Integer.valueOf(paramAnonymous2Int) }, this, patchRedirect, false, 34791).isSupported) {
                return;
              }
              paramAnonymous2DialogInterface.dismiss();
              if (paramAnonymous2Int != 0) {
                return;
              }
              NoticeImServiceFacade.getImService().wrapperDeleteSessionAlert(paramAnonymousContext, new LongPressDeleteAction());
            }
            
            @Metadata
            final class LongPressDeleteAction
              extends Lambda
              implements Function0
            {
              public static ChangeQuickRedirect changeQuickRedirect;
              
              @Override
              public Object invoke()
              {
                doInvoke();
                return Unit.INSTANCE;
              }
              
              public final void doInvoke()
              {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34790).isSupported) {
                  return;
                }
                OfficialMessageLogger.INSTANCE.logChatDelete("long_press", getKey());
                GeneralNoticeSession.access$deleteSession(GeneralNoticeSession.this);
              }
              
              public LongPressDeleteAction()
              {
                super(0);
              }
            }
          });
          // The quick-access log is written when the menu is built, before the dialog shows, not
          // when an item is picked.
          OfficialMessageLogger.INSTANCE.logQuickAccessToolbar("long_press", getKey());
          localAlertDialogHelper.createAlertDialog();
          return;
        }
        // The unread count from getMaxCount is read for the log before markRead runs. The log also
        // takes the second action argument and priority.
        OfficialMessageLogger.INSTANCE.logOfficialBusinessMessage(getKey(), getMaxCount(), paramAnonymousInt2, priority);
        markRead();
        String localSchemaUrl = getSchemaUrl();
        // A non-empty jump schema from the struct takes precedence. It is opened with the
        // application context rather than the passed context, and the detail screen is skipped.
        if ((localSchemaUrl != null) && (StringUtils.isNotEmpty(localSchemaUrl)))
        {
          PrivacySettingsRouter.open(AppContextManager.INSTANCE.getApplicationContext(), localSchemaUrl);
          return;
        }
        // Without a schema, the detail screen gets the computed type (group + 1000), priority as
        // the unread value, and the struct's name, or null when there is no struct.
        int i = getType();
        NoticeListStruct localNoticeListStruct = noticeStruct;
        String localName;
        if (localNoticeListStruct != null) {
          localName = localNoticeListStruct.name;
        } else {
          localName = null;
        }
        NotificationDetailActivity.startWithUnreadAndName(paramAnonymousContext, i, priority, localName);
      }
    };
  }
  
  /**
   * Returns null when no struct is set or when the struct's jumpSchema is null.
   */
  public String getSchemaUrl()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34802);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    Object localObject = noticeStruct;
    if (localObject != null) {
      localObject = ((NoticeListStruct)localObject).jumpSchema;
    } else {
      localObject = null;
    }
    return (String)localObject;
  }
  
  /**
   * Offsets the group by 1000: for example, group 59 gives type 1059. With no struct, getLimit is
   * Integer.MIN_VALUE, so the result is Integer.MIN_VALUE + 1000, which does not overflow.
   */
  @Override
  public int getType()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34799);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return getLimit() + 1000;
  }
  
  /**
   * Exposes the raw group, or null when there is no struct, unlike getLimit, which uses the
   * Integer.MIN_VALUE sentinel.
   */
  @Override
  public Integer getIntegerValue()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34795);
    if (localPatchProxyResult.isSupported) {
      return (Integer)localPatchProxyResult.result;
    }
    NoticeListStruct localNoticeListStruct = noticeStruct;
    if (localNoticeListStruct != null) {
      return Integer.valueOf(localNoticeListStruct.group);
    }
    return null;
  }
  
  /**
   * Returns the struct's labelText, or the fixed label when the struct or its labelText is null.
   * An empty labelText is returned as is.
   */
  @Override
  public String getTag()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34798);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    NoticeListStruct localNoticeListStruct = noticeStruct;
    if (localNoticeListStruct != null)
    {
      String localTag = localNoticeListStruct.labelText;
      if (localTag != null) {
        return localTag;
      }
    }
    return "官方";
  }
  
  /**
   * The unread count is looked up in NoticeCountManager by group on each call; it is not kept in a
   * field here.
   */
  @Override
  public int getMaxCount()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34805);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    return NoticeCountManager.getUnreadCount(getLimit());
  }
  
  @Override
  public int getLimit()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34803);
    if (localPatchProxyResult.isSupported) {
      return ((Integer)localPatchProxyResult.result).intValue();
    }
    NoticeListStruct localNoticeListStruct = noticeStruct;
    if (localNoticeListStruct != null) {
      return localNoticeListStruct.group;
    }
    return Integer.MIN_VALUE;
  }
  
  /**
   * The base markRead acts only on groups 59 and 438. After it, the group is reported read through
   * NoticeCountManager when the count-refactor switch is on; otherwise a NoticeCountEvent with -1
   * is posted for the group.
   */
  @Override
  public void markRead()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34806).isSupported) {
      return;
    }
    super.markRead();
    if (ServiceLocator.getInstance().getService(NoticeABService.class).isNoticeCountRefactorEnabled()) {
      NoticeCountManager.markNoticesRead(new int[] { getLimit() });
    } else {
      EventBusUtils.postEvent(new NoticeCountEvent(getLimit(), -1));
    }
  }
  
  /**
   * Static bridge that lets the lambda classes reach the private deleteSession. The patch check
   * passes null as the receiver because the method is static.
   */
  public static final void access$deleteSession(GeneralNoticeSession paramGeneralNoticeSession)
  {
    if (PatchProxy.proxy(new Object[] { paramGeneralNoticeSession }, null, patchRedirect, true, 34797).isSupported) {
      return;
    }
    paramGeneralNoticeSession.deleteSession();
  }
  
  /**
   * Accepts null, in which case bindNotice falls back to the default name and avatar. Call this
   * before relying on getLimit, getType or getIdentity, since all of them derive from the struct's
   * group.
   */
  public final void setNoticeStruct(NoticeListStruct paramNoticeListStruct)
  {
    if (PatchProxy.proxy(new Object[] { paramNoticeListStruct }, this, patchRedirect, false, 34807).isSupported) {
      return;
    }
    noticeStruct = paramNoticeListStruct;
    AppLogger.log(4, "GeneralNoticeSession", "NoticeListStruct set:" + paramNoticeListStruct + " ");
    bindNotice();
  }
  
  /**
   * Logs the group with the new unread value before delegating. priority is the value the actions
   * later pass on as the unread count.
   */
  @Override
  public void setPriority(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, this, patchRedirect, false, 34801).isSupported) {
      return;
    }
    ImLog.logInfo("NoticeViewLogger", "group:" + getLimit() + " setUnreadCount:" + paramInt);
    super.setPriority(paramInt);
  }
  
  /**
   * Logs a quick-access-toolbar exposure using the caller's source string and the current key.
   */
  public void onShow(String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramString }, this, patchRedirect, false, 34796).isSupported) {
      return;
    }
    OfficialMessageLogger.INSTANCE.logQuickAccessToolbar(paramString, getKey());
  }
  
  /**
   * Does nothing; in this class key and payload are set only by bindNotice.
   */
  @Override
  public void initFields() {}
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
  
  /**
   * Delete path for action code 5. It is an inner (non-static) class so it can reach the enclosing
   * session's key and deleteSession.
   */
  @Metadata
  final class SlideDeleteAction
    extends Lambda
    implements Function0
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public SlideDeleteAction()
    {
      super(0);
    }
    
    @Override
    public Object invoke()
    {
      doInvoke();
      return Unit.INSTANCE;
    }
    
    public final void doInvoke()
    {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34792).isSupported) {
        return;
      }
      // Logs the slide_left source with the key before the session is deleted.
      OfficialMessageLogger.INSTANCE.logChatDelete("slide_left", getKey());
      GeneralNoticeSession.access$deleteSession(GeneralNoticeSession.this);
    }
  }
}
