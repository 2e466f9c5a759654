package com.ss.android.ugc.aweme.notification.interactive.loader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.ApiExceptionHelper;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.feed.FeedLogHelper;
import com.ss.android.ugc.aweme.friends.model.FriendItem;
import com.ss.android.ugc.aweme.friends.model.RecommendTitleUser;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 用户列表，分页加载模型
 */
@Metadata
public final class FriendListModel extends BaseModel<FriendItem> {
    /**
     * Pages come only from the list given to setUserList; each load hands that list over once and
     * resets it to empty.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    public volatile int cursor;
    public final int initialCount;
    public final int limit;
    // 加载下一页
    public boolean isLoadingMore;
    public final int pageCount;
    public List<? extends User> userList;


    /**
     * count is unused; it reports failure through handleError.
     */
    private final void failMissingRelation(int count) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect, false, 34587).isSupported) {
            handleError(new Throwable("relation aar不可用"));
        }
    }

    @Override
    public boolean checkParams(Object... request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 34585);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : true;
    }

    public FriendListModel(int initialCount, int pageCount, int limit) {
        this.initialCount = initialCount;
        this.pageCount = pageCount;
        this.limit = limit;
        this.userList = CollectionsKt.emptyList();
    }

    public final void setUserList(List<? extends User> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 34583).isSupported) {
            this.userList = list;
        }
    }

    @Override
    public void handleData(FriendItem friendItem) {
        if (!PatchProxy.proxy(new Object[]{friendItem}, this, patchRedirect, false, 34586).isSupported) {
            // The base handling runs first, even for a null item.
            super.handleData(friendItem);
            if (friendItem == null) {
                return;
            }
            Iterable userList2 = friendItem.getUserList();
            if (userList2 != null) {
                for (Object obj : userList2) {
                    User user = (User) obj;
                    if (user != null) {
                        // Each user is tagged with this response's request id.
                        user.setRequestId(friendItem.getRid());
                    }
                }
            }
            // On the first page only, a RecommendTitleUser header is prepended unless the first
            // entry already is one.
            if (!this.isLoadingMore && !friendItem.getUserList().isEmpty() && !(friendItem.getUserList().get(0) instanceof RecommendTitleUser)) {
                friendItem.getUserList().add(0, new RecommendTitleUser());
            }
            this.cursor = friendItem.getCursor();
            Collection userList3 = friendItem.getUserList();
            // An empty user list forces hasMore false so paging stops.
            if (userList3 == null || userList3.isEmpty()) {
                friendItem.setHasMore(false);
            }
            this.data = friendItem;
            FeedLogHelper.getInstance().putLogPb(this.data.getRid(), this.data.getLogPb());
        }
    }

    private final void loadFriendList() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34582).isSupported) {
            TaskExecutor.getInstance().commit(handler, new Callable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public Object call() {
                    return fetchFriendItem();
                }

                public final FriendItem fetchFriendItem() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34581);
                    if (proxy.isSupported) {
                        return (FriendItem) proxy.result;
                    }
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Reuses and mutates the current data object in place, so data must
                        // already be set. userList is then emptied, so a second load fails without
                        // a new setUserList.
                        FriendItem friendItem = data;
                        friendItem.setUserList((List) userList);
                        setUserList(CollectionsKt.emptyList());
                        return friendItem;
                    } catch (ExecutionException e) {
                        throw ApiExceptionHelper.getCompatibleException(e);
                    }
                }
            }, 0);
        }
    }

    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34588).isSupported) {
            this.cursor = 0;
            this.isLoadingMore = false;
            Collection collection = this.userList;
            // An empty list fails instead of loading.
            if (collection == null || collection.isEmpty()) {
                failMissingRelation(20);
            } else {
                loadFriendList();
            }
        }
    }

    public final void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34584).isSupported) {
            this.isLoadingMore = true;
            Collection collection = this.userList;
            if (collection == null || collection.isEmpty()) {
                failMissingRelation(20);
            } else {
                loadFriendList();
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
