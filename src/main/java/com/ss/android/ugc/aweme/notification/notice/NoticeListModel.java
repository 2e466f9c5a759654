/*
 * Loads notices page by page for a list presenter. onRefresh and loadMore both lead to
 * requestNotices, which submits a background fetch of 20 notices; the response comes back to
 * handleData. On refresh, handleData replaces the stored response; on load-more, it appends to it.
 * It then saves the maxTime/minTime cursors for the next page, copies log_pb onto each notice,
 * passes the response to the listener and reports empty lists. Most methods first offer the call
 * to PatchProxy and return early when it is handled.
 */
package com.ss.android.ugc.aweme.notification.notice;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.ApiExceptionHelper;
import com.ss.android.ugc.aweme.common.c.BaseListPresenter;
import com.ss.android.ugc.aweme.notice.repo.helper.NoticeRepoHelper;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notice2.NoticeMonitor;
import com.ss.android.ugc.aweme.notification.NoticeLogger;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.fetch.NoticeMonitor2;
import com.ss.android.ugc.aweme.notification.presenter.NoticeResponsePresenter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class NoticeListModel
  extends BaseListPresenter<BaseNotice, NoticeResponse>
{
  public static ChangeQuickRedirect patchRedirect28;
  public final NoticeResponsePresenter listener;
  /**
   * maxTime and minTime are cursors taken from the last non-empty response. Refresh resets them to
   * 0, and loadMore sends them back with the next request.
   */
  public long maxTime;
  public long minTime;
  /**
   * Page of the most recent request, set in requestNotices. It is reported with fetch errors and
   * abnormal lists.
   */
  public int page;
  /**
   * True only until the first requestNotices call, so only that first fetch passes true to
   * fetchNotice.
   */
  public boolean firstRequest = true;
  
  /** Copies the response's log_pb onto every notice it contains. */
  private void attachLogPb()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect28, false, 34743).isSupported) {
      return;
    }
    // Relies on data being non-null; handleData calls this only after a non-empty response has
    // been stored or appended.
    Iterator iterator = this.data.items.iterator();
    while (iterator.hasNext()) {
      ((BaseNotice)iterator.next()).logPbBean = this.data.logPbBean;
    }
  }
  
  @Override
  public boolean hasMore()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect28, false, 34736);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    // Null data means no response has been stored yet, which counts as having no more pages.
    return (this.data != null) && (this.data.isHasMore());
  }
  
  @Override
  public List<BaseNotice> getItems2()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect28, false, 34739);
    if (result.isSupported) {
      return (List)result.result;
    }
    if (this.data == null) {
      return null;
    }
    return this.data.getItems();
  }
  
  @Override
  public boolean checkParams(Object... args)
  {
    // Load-more reads args[1] and args[2], while refresh also reads args[3] and args[4], hence the
    // 3 or 5 argument counts.
    return (args != null) && ((args.length == 3) || (args.length == 5));
  }
  
  @Override
  public void loadMore(Object... args)
  {
    if (PatchProxy.proxy(new Object[] { args }, this, patchRedirect28, false, 34738).isSupported) {
      return;
    }
    // Continues from the cursors left by the last non-empty response, with markNoticeReady false
    // and code -1 via fetchPage.
    fetchPage(this.maxTime, this.minTime, ((Integer)args[1]).intValue(), (Integer)args[2]);
  }
  
  @Override
  public void onRefresh(Object... args)
  {
    if (PatchProxy.proxy(new Object[] { args }, this, patchRedirect28, false, 34741).isSupported) {
      return;
    }
    // args[3] decides whether the notice code in args[4] is marked ready locally; both are also
    // sent with the request.
    boolean bool = ((Boolean)args[3]).booleanValue();
    int i = ((Integer)args[4]).intValue();
    if (bool) {
      NoticeMonitor.markNoticeReady(i);
    }
    // Cursors are cleared so the refresh does not continue from the previous page.
    this.maxTime = 0L;
    this.minTime = 0L;
    requestNotices(this.maxTime, this.minTime, ((Integer)args[1]).intValue(), (Integer)args[2], bool, i);
  }
  
  @Override
  public void handleData(NoticeResponse response)
  {
    if (PatchProxy.proxy(new Object[] { response }, this, patchRedirect28, false, 34740).isSupported) {
      return;
    }
    NoticeLogger.NoticeListLog.logResponse(response);
    // Here refreshing means the response is empty: a null response or an empty item list gives
    // true and a count i of 0.
    this.refreshing = (response == null) || (CollectionUtils.isEmpty(response.getItems()));
    int i;
    if (this.refreshing) {
      i = 0;
    } else {
      i = response.getItems().size();
    }
    // Mode 1 (refresh) replaces data and mode 4 (load-more) appends to it. Other modes leave data
    // unchanged but still notify the listener.
    int k = this.mode;
    if (k != 1)
    {
      if (k == 4) {
        if (!this.refreshing)
        {
          // Cursors advance only on a non-empty page, so an empty page leaves the next loadMore at
          // the same position.
          this.data.getItems().addAll(response.getItems());
          this.data.setHasMore(response.hasMore);
          this.maxTime = response.maxTime;
          this.minTime = response.minTime;
          attachLogPb();
        }
        else
        {
          // An empty load-more page ends pagination.
          this.data.setHasMore(false);
        }
      }
    }
    else
    {
      // A null response is stored too, after which hasMore returns false and getItems2 returns
      // null.
      this.data = response;
      if (!this.refreshing)
      {
        this.maxTime = response.maxTime;
        this.minTime = response.minTime;
        attachLogPb();
      }
    }
    NoticeResponsePresenter presenter = this.listener;
    if (presenter != null) {
      presenter.showNotice(response);
    }
    // Called for every response, including null.
    NoticeMonitor2.reportFetchError(response, this.page, null);
    if ((response != null) && (!CollectionUtils.isEmpty(response.getItems())))
    {
      // Duration is reported only for a non-empty refresh whose status_code is 0.
      if ((this.mode == 1) && (response.status_code == 0)) {
        NoticeMonitor.reportNoticeDuration(response.getListVersion());
      }
    }
    else
    {
      String str;
      if ((response != null) && (response.logPbBean != null)) {
        str = response.logPbBean.getImprId();
      } else {
        str = "";
      }
      // A null response on page 2, for example, reports page 2, count 0 and an empty impression
      // id.
      com.ss.android.ugc.aweme.notification.fetch.NoticeMonitor.reportAbnormalList(this.page, i, str);
    }
  }
  
  private void fetchPage(long maxTime, long minTime, int page, Integer noticeType)
  {
    if (PatchProxy.proxy(new Object[] { Long.valueOf(maxTime), Long.valueOf(minTime), Integer.valueOf(page), noticeType }, this, patchRedirect28, false, 34737).isSupported) {
      return;
    }
    requestNotices(maxTime, minTime, page, noticeType, false, -1);
  }
  
  public NoticeListModel(NoticeResponsePresenter listener)
  {
    this.listener = listener;
  }
  
  private void requestNotices(final long maxTime, final long minTime, final int page, final Integer noticeType, final boolean markNoticeReady, final int markReadyNoticeCode)
  {
    if (PatchProxy.proxy(new Object[] { Long.valueOf(maxTime), Long.valueOf(minTime), Integer.valueOf(page), noticeType, Byte.valueOf(markNoticeReady ? (byte) 1 : (byte) 0), Integer.valueOf(markReadyNoticeCode) }, this, patchRedirect28, false, 34742).isSupported) {
      return;
    }
    this.page = page;
    // Captured before clearing so that later requests send false.
    final boolean bool = this.firstRequest;
    this.firstRequest = false;
    // The fetch is committed to TaskExecutor together with this.handler and task id 0, instead of
    // running inline.
    TaskExecutor.getInstance().commit(this.handler, new Callable()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public Object call()
        throws InterruptedException
      {
        return fetchNotices();
      }
      
      public NoticeResponse fetchNotices()
        throws InterruptedException
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34735);
        if (result.isSupported) {
          return (NoticeResponse)result.result;
        }
        try
        {
          int i;
          // Contact permission is sent as 1 when granted and 2 otherwise.
          if (AccountServices.getUserService().isUidContactPermisioned()) {
            i = 1;
          } else {
            i = 2;
          }
          // The page size is fixed at 20, and the same arguments are logged and then sent.
          NoticeLogger.NoticeListLog.logFetchList(maxTime, minTime, 20, page, noticeType, 1, i, NoticeRepoHelper.getRequestSource());
          return NoticeApiManager.fetchNotice(maxTime, minTime, 20, page, noticeType, 1, i, NoticeRepoHelper.getRequestSource(), markNoticeReady, markReadyNoticeCode, bool);
        }
        catch (ExecutionException exception)
        {
          // A failed fetch is rethrown as the exception built by ApiExceptionHelper.
          throw ApiExceptionHelper.getCompatibleException(exception);
        }
      }
    }, 0);
  }
}
