/*
 * Shared base for notice sessions in the IM session list. The identity string is built from
 * getLimit through buildSessionKey, and subclasses override getLimit to supply their group; the
 * default is -1. markRead resets unread state only for two specific group numbers. refreshNotices
 * sends a delete request for the session's group off the main thread and records the deletion as
 * soon as the request is subscribed.
 */
package com.ss.android.ugc.aweme.notification.session;

import android.text.TextUtils;

import io.reactivex.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.notice.NoticeImServiceFacade;
import com.ss.android.ugc.aweme.im.service.session.IntegerSessionRequest;
import com.ss.android.ugc.aweme.notice.abtest.LaxinAbSwitch;
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.NoticeDeleteRecorder;
import com.ss.android.ugc.aweme.notification.NoticeLogger;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.interactive.session.NoticeSessionHelper;

public abstract class NoticeSession
  extends IntegerSessionRequest
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public final String getIdentity()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34809);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    return buildSessionKey(getLimit());
  }
  
  @Override
  public int getLimit()
  {
    return -1;
  }
  
  @Override
  public Integer getIntegerValue()
  {
    return null;
  }
  
  /**
   * Only groups 59 and 438 are handled here; for any other group this does nothing, and subclasses
   * add their own reporting after calling super.
   */
  public void markRead()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34811).isSupported) {
      return;
    }
    int i = getLimit();
    if ((i == 59) || (i == 438))
    {
      NoticeCountManager.markNoticesRead(new int[] { i });
      NoticeImServiceFacade.getImService().markSessionInMsgHelperRead(i, priority);
    }
  }
  
  public void refreshNotices()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34812).isSupported) {
      return;
    }
    // The request runs on a new thread and results are delivered on the main thread. Its response,
    // errors and completion are all ignored.
    NoticeApiManager.deleteNoticeSession(Integer.valueOf(getLimit())).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer()
    {
      public static ChangeQuickRedirect patchRedirect;
      
      public void handleResponse(NoticeResponse paramAnonymousNoticeResponse) {}
      
      @Override
      public void onError(Throwable paramAnonymousThrowable) {}
      
      @Override
      public void onNext(Object paramAnonymousObject) {}
      
      // Logging, the delete-time record and the session update run on subscription, before the
      // request finishes, so they happen whatever the outcome. The timestamp is divided by 1000
      // with integer division, so 5999 becomes 5.
      @Override
      public void onSubscribe(io.reactivex.disposables.Disposable paramAnonymousDisposable)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousDisposable }, this, patchRedirect, false, 34808).isSupported) {
          return;
        }
        NoticeLogger.NoticeListLog.logDeleteSession(getLimit(), getIdentity());
        NoticeDeleteRecorder.Companion.recordDeleteTime(getLimit(), timestamp / 1000L);
        NoticeSessionManager.updateMessage(NoticeSession.this);
      }
      
      @Override
      public void onComplete() {}
    });
  }
  
  /**
   * The helper's key is used only when it is non-empty and LaxinAbSwitch is enabled. Otherwise the
   * key is general_notice_ followed by the number; for example, 63 gives general_notice_63.
   */
  public static String buildSessionKey(int paramInt)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, null, patchRedirect, true, 34810);
    if (localPatchProxyResult.isSupported) {
      return (String)localPatchProxyResult.result;
    }
    String str = NoticeSessionHelper.getSessionKey(paramInt);
    if ((TextUtils.isEmpty(str)) || (!LaxinAbSwitch.isEnabled()))
    {
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("general_notice_");
      localStringBuilder.append(paramInt);
      return localStringBuilder.toString();
    }
    return str;
  }
}
