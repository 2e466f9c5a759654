/*
 * Keeps the paged recommended-user list for the session screen. handleData reworks each FriendItem
 * page as it arrives. loadMore either hands over a locally cached user list or falls back to
 * fetchRecommendList. The isLoadMore flag is the state that links these paths: loadMore sets it,
 * sendRequest clears it, and both handleData and the presenter's callbacks read it to tell a
 * refresh from a next page.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.recommend;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.common.BaseListModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.friends.model.FriendItem;
import com.ss.android.ugc.aweme.friends.model.RecommendContactUser;
import com.ss.android.ugc.aweme.friends.model.RecommendTitleUser;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.ImHostProxy;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class RecommendListModel
  extends BaseListModel<FriendItem>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by loadMore and cleared by sendRequest; its value when a page arrives decides whether that
   * page is treated as a first page or a next page.
   */
  public boolean isLoadMore;
  /**
   * Volatile, so a read on another thread sees the cursor of the latest handled page.
   */
  public volatile int cursor;
  public List<? extends User> cachedUsers = CollectionsKt.emptyList();
  
  // Hands the cached users to the handler as the next page and clears the cache.
  private final void deliverCachedUsers()
  {
    // When PatchProxy reports the call as supported, the body is skipped; the other methods open
    // with the same guard.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22654).isSupported) {
      return;
    }
    TaskExecutor.getInstance().commit(handler, new Callable<FriendItem>()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public FriendItem call()
      {
        return buildCachedResult();
      }
      
      public final FriendItem buildCachedResult()
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22653);
        if (result.isSupported) {
          return (FriendItem) result.result;
        }
        // Reuses the current data, so the cached users replace its list rather than being
        // appended. The cache is emptied so the next loadMore goes to fetchRecommendList.
        FriendItem data = RecommendListModel.this.data;
        data.setUserList((List) RecommendListModel.this.cachedUsers);
        RecommendListModel.this.setCachedUsers(CollectionsKt.emptyList());
        return data;
      }
    }, 0);
  }
  
  private final void fetchRecommendList()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22655).isSupported) {
      return;
    }
    ImSaasHelper.markLogicModify("fetchRecommendList");
  }
  
  /**
   * Passing an empty list makes the next loadMore fall through to fetchRecommendList.
   */
  public final void setCachedUsers(List<? extends User> users)
  {
    if (PatchProxy.proxy(new Object[] { users }, this, changeQuickRedirect, false, 22656).isSupported) {
      return;
    }
    this.cachedUsers = users;
  }
  
  @Override
  public boolean checkParams(Object... params)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 22659);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return true;
  }
  
  // A refresh goes through sendRequest, so it clears the flag that an earlier loadMore set.
  @Override
  public boolean sendRequest(Object... params)
  {
    this.isLoadMore = false;
    return super.sendRequest(params);
  }
  
  @Override
  public void handleData(FriendItem data)
  {
    if (PatchProxy.proxy(new Object[] { data }, this, changeQuickRedirect, false, 22660).isSupported) {
      return;
    }
    super.handleData(data);
    if (data == null) {
      return;
    }
    // Request ids are stamped before the extra rows are inserted, so only users that came with the
    // page carry the rid.
    List userList = data.getUserList();
    if (userList != null)
    {
      for (User user : (Iterable<User>) userList)
      {
        if (user != null) {
          user.setRequestId(data.getRid());
        }
      }
    }
    // Only the first page gets the contact entry and the title row.
    if (!this.isLoadMore && data.getUserList() != null)
    {
      if (ImSdkCore.getInstance().getHostProxy().checkIMInsertRecommendContact())
      {
        // A position of zero or below disables the entry. Example: position 3 on a 10-user page
        // inserts it at index 3, and the title then shifts it to 4; on a 2-user page it is
        // appended at index 2.
        int position = ImSdkCore.getInstance().getHostProxy().getRecommendContactPosition();
        if (position > 0)
        {
          if (data.getUserList().size() > position) {
            data.getUserList().add(position, new RecommendContactUser(null, 1, null));
          } else {
            data.getUserList().add(new RecommendContactUser(null, 1, null));
          }
        }
      }
      // The check avoids a second title. An empty page that got the contact entry above is no
      // longer empty, so it also gets a title and keeps its hasMore.
      if ((!data.getUserList().isEmpty()) && (!(data.getUserList().get(0) instanceof RecommendTitleUser))) {
        data.getUserList().add(0, new RecommendTitleUser());
      }
    }
    this.cursor = data.getCursor();
    Collection users = data.getUserList();
    if ((users == null) || (users.isEmpty())) {
      data.setHasMore(false);
    }
    this.data = data;
    ImHostProxy hostProxy = ImSdkCore.getInstance().getHostProxy();
    String rid = this.data.getRid();
    LogPbBean logPb = this.data.getLogPb();
    // The impression id is null when the page has no log pb.
    hostProxy.saveLogPb(rid, logPb != null ? logPb.getImprId() : null);
  }
  
  public final void loadMore()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22657).isSupported) {
      return;
    }
    // Set before either branch, so the next page gets no title or contact row.
    this.isLoadMore = true;
    Collection users = this.cachedUsers;
    if ((users != null) && (!users.isEmpty())) {
      deliverCachedUsers();
    } else {
      fetchRecommendList();
    }
  }
}
