package com.ss.android.ugc.aweme.notification.interactive.loader;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.ApiExceptionHelper;
import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.repo.helper.NoticeRepoHelper;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.FollowNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.LoadFooterNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.api.NoticeApiManager;
import com.ss.android.ugc.aweme.notification.fetch.NoticeMonitor;
import com.ss.android.ugc.aweme.notification.interactive.helper.FollowUserFilter;
import com.ss.android.ugc.aweme.notification.interactive.helper.InteractiveExperiment;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 通知列表，分页加载模型
 */
@Metadata
public final class NoticeListModel extends BaseModel<NoticeResponse> {
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion = new Companion(null);
    public final Lazy limitProvider;
    // 剩余数量
    public int remaining;
    // 最新的 maxTime
    public long maxTime;
    // 最新的 minTime
    public long minTime;
    // 不在已曝光集合内的条目数
    public int unseenCount;
    // 未处理响应元素
    public List<BaseNotice> pendingItems;
    // 已曝光id集合，不会清空，所以是全量id集合
    public final Set<String> seenNids;
    // 请求加载下一页
    public boolean isLoadingMore;
    // 是否第一页加载
    public boolean isFirstLoad;
    // 是否初始加载
    public boolean isInitialLoad;
    // 是否预加载
    public final boolean isPrefetch;

    /**
     * Static bridge so the anonymous request Callable can reach the private getLimit.
     */
    public static final int getLimitOf(NoticeListModel noticeListModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeListModel}, null, patchRedirect, true, 34568);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : noticeListModel.getLimit();
    }

    @Override
    public boolean checkParams(Object... request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 34566);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : true;
    }

    /**
     * Applies a page. The first page is split into a visible part and pendingItems; loadMore
     * serves pendingItems locally before fetching again.
     */
    @Override
    public void handleData(NoticeResponse response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 34578).isSupported) {
            String imprId = null;
            // A null response clears data and reports an abnormal list with size 0.
            if (response == null) {
                data = null;
                NoticeMonitor.reportAbnormalList(NoticeCodes.getSecondaryCode(), 0, "");
                return;
            }
            // Taken before splitItems rewrites the items, so the report carries the raw server
            // count.
            int size = CollectionUtils.isEmpty(response.items) ? 0 : response.items.size();
            if (isLoadingMore) {
                // On load-more the paging times are always taken. On the first page they change
                // only when items exist, so an empty page keeps the previous times.
                maxTime = response.maxTime;
                minTime = response.minTime;
                if (InteractiveExperiment.isRaiseFollowBackEnabled()) {
                    // Raises follow-backs found at index remaining or later. When remaining is
                    // past the last index, nothing moves.
                    raiseFollowBacks(remaining, (response.items == null ? 0 : response.items.size()) - 1, response.items);
                }
                // Marked seen so later pages count these as already seen.
                markSeen(response.items);
            } else {
                splitItems(response);
                List<BaseNotice> items = response.getItems();
                if (!(items == null || items.isEmpty())) {
                    maxTime = response.maxTime;
                    minTime = response.minTime;
                }
            }
            // Counted after splitItems, so a footer entry counts too. Example: remaining 10, 3
            // shown plus footer: 10 - 4 = 6. The result never drops below 0.
            remaining = Math.max(0, remaining - (response.items == null ? 0 : response.items.size()));

            List<BaseNotice> items2 = response.getItems();
            // An empty page forces hasMore false so paging stops.
            if (items2 == null || items2.isEmpty()) {
                response.setHasMore(false);
            }
            data = response;
            // Must follow the data assignment because fillLogPb reads this.data.
            fillLogPb();
            // An empty list or a leading type-2 footer is reported with the raw size and the
            // impression id when present.
            if (isEmptyPlaceholder(response)) {
                int secondaryCode = NoticeCodes.getSecondaryCode();
                LogPbBean logPbBean = response.logPbBean;
                if (logPbBean != null) {
                    imprId = logPbBean.getImprId();
                }
                NoticeMonitor.reportAbnormalList(secondaryCode, size, imprId);
            }
        }
    }

    private final void loadNotices(long maxTime, long minTime) {
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(maxTime), Long.valueOf(minTime)}, this, patchRedirect, false, 34563).isSupported) {
            isLoading = true;
            // Captured before clearing, so only the first request of this model sends true.
            boolean isFirst = isFirstLoad;
            isFirstLoad = false;
            TaskExecutor.getInstance().commit(handler, new Callable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public Object call() throws InterruptedException {
                    return fetchResponse();
                }

                public final NoticeResponse fetchResponse() throws InterruptedException {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34562);
                    if (proxy.isSupported) {
                        return (NoticeResponse) proxy.result;
                    }
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Sends 1 when contact permission is granted, otherwise 2.
                        int contactStatus = com.ss.android.ugc.aweme.account.AccountServices.getUserService().isUidContactPermisioned() ? 1 : 2;
                        return NoticeApiManager.fetchNotice(maxTime, minTime, NoticeListModel.getLimitOf(NoticeListModel.this),
                                NoticeCodes.getSecondaryCode(), null, 1, contactStatus, NoticeRepoHelper.getRequestSource(),
                                false, -1, isFirst);
                    } catch (ExecutionException e) {
                        throw ApiExceptionHelper.getCompatibleException(e);
                    }
                }
            }, 0);
        }
    }

    private final int getLimit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34575);
        // Lazy: the experiment is read once per model, giving 30 with follow-back raising enabled
        // and 20 without.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) limitProvider.getValue()).intValue();
    }

    @Metadata
    public static final class LimitProvider extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LimitProvider INSTANCE = new LimitProvider();

        @Override
        public Object invoke() {
            return getLimitValue();
        }

        public final int getLimitValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34561);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : InteractiveExperiment.isRaiseFollowBackEnabled() ? 30 : 20;
        }

        public LimitProvider() {
            super(0);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NoticeListModel(boolean isPrefetch, int remaining) {
        this.isPrefetch = isPrefetch;
        this.remaining = remaining;
        this.pendingItems = new ArrayList();
        this.seenNids = new HashSet();
        this.isFirstLoad = true;
        this.isInitialLoad = true;
        this.limitProvider = LazyKt.lazy(LimitProvider.INSTANCE);
    }

    /**
     * end is inclusive and must lie inside the list. An empty list is never valid, and start 2
     * with end 1 is invalid.
     */
    private final boolean isRangeValid(int start, int end, List<? extends BaseNotice> list) {
        boolean valid = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(end), list}, this, patchRedirect, false, 34567);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (start >= 0 && end >= 0 && end >= start && end < list.size()) {
            valid = true;
        }
        return valid;
    }

    /**
     * Moves notices that pass shouldRaise, keeping their order, into a block that begins at start.
     * Each moved notice is tagged is_raised=1. The scan runs to the end of the list; end only
     * gates the range check. Returns start plus the number moved. Example: start 1, [a,F1,b,F2]
     * becomes [a,F1,F2,b] and 3 is returned. A null list returns 0. An invalid range or a
     * single-item list is left unchanged and list.size() is returned.
     */
    private final int raiseFollowBacks(int start, int end, List<BaseNotice> list) {
        int result = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(end), list}, this, patchRedirect, false, 34577);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (list != null) {
            if (isRangeValid(start, end, list) && list.size() != 1) {
                int insertIndex = start;
                while (true) {
                    if (start >= list.size()) {
                        result = insertIndex;
                        break;
                    } else if (shouldRaise(list.get(start))) {
                        list.get(start).appendMobParams("is_raised", "1");
                        // insertIndex never exceeds start, so the remove and add shift only
                        // earlier items and the next index is not skipped.
                        list.add(insertIndex, list.remove(start));
                        insertIndex++;
                    }
                    start++;
                }
            } else {
                return list.size();
            }
        }
        return result;
    }

    private final boolean shouldRaise(BaseNotice baseNotice) {
        boolean result = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseNotice}, this, patchRedirect, false, 34580);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null notice, follow notice or user gives false.
        if (baseNotice != null) {
            FollowNotice followNotice = baseNotice.getFollowNotice();
            User user = followNotice != null ? followNotice.getUser() : null;
            if (user != null) {
                if (baseNotice.getType() == 33 && user.getFollowStatus() == 0 && user.getFollowerStatus() == 1 && !FollowUserFilter.INSTANCE.shouldSkip(user.getUid())) {
                    result = true;
                }
                return result;
            }
        }
        return false;
    }

    /**
     * A null or empty list leaves unseenCount unchanged; splitItems resets it to 0 first. It must
     * run before markSeen, or every item would already be seen.
     */
    private final void countUnseen(List<? extends BaseNotice> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 34570).isSupported && list != null && (!list.isEmpty())) {
            int count = 0;
            for (BaseNotice baseNotice : list) {
                if (!this.seenNids.contains(baseNotice.getNid())) {
                    count++;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            this.unseenCount = Math.max(0, count);
        }
    }

    /**
     * A prefetch with remaining 0 shows a full page. Otherwise it uses the server's remaining
     * count while nothing is seen yet, and the unseen count after that. The result is never below
     * the number of recent items. Example: remaining 2 with 5 recent items gives 5.
     */
    private final int computeVisibleCount(List<? extends BaseNotice> list) {
        int count = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 34579);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.isPrefetch && this.remaining == 0) {
            return getLimit();
        } else {
            if (!this.seenNids.isEmpty()) {
                for (BaseNotice baseNotice : list) {
                    if (!this.seenNids.contains(baseNotice.getNid())) {
                        count++;
                        if (count < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
            } else {
                count = this.remaining;
            }
            return Math.max(count, countRecent(list));
        }
    }

    private final int countRecent(List<? extends BaseNotice> list) {
        int count = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 34564);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        for (BaseNotice baseNotice : list) {
            // createTime is compared in seconds; with getRecentHours() returning 2, the window is
            // 7200 seconds.
            if ((System.currentTimeMillis() / 1000) - baseNotice.getCreateTime() < ((long) (InteractiveExperiment.getRecentHours() * 3600))) {
                count++;
                if (count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    private final boolean isEmptyPlaceholder(NoticeResponse noticeResponse) {
        boolean result = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeResponse}, this, patchRedirect, false, 34573);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (noticeResponse.items == null || noticeResponse.items.isEmpty()) {
            return true;
        } else {
            BaseNotice baseNotice = noticeResponse.items.get(0);
            if (!(baseNotice instanceof LoadFooterNotice) || ((LoadFooterNotice) baseNotice).type != 2) {
                result = false;
            }
            return result;
        }
    }

    private final void splitItems(NoticeResponse noticeResponse) {
        if (!PatchProxy.proxy(new Object[]{noticeResponse}, this, patchRedirect, false, 34571).isSupported) {
            List<BaseNotice> items = noticeResponse.getItems();
            if (items != null) {
                // The initial load skips unseen counting and only clears the flag.
                if (!this.isInitialLoad) {
                    this.unseenCount = 0;
                    countUnseen(items);
                } else {
                    this.isInitialLoad = false;
                }
                // Computed before markSeen so this page's items still count as unseen.
                int computeVisibleCount = computeVisibleCount(items);
                markSeen(items);
                if (InteractiveExperiment.isRaiseFollowBackEnabled()) {
                    // The first call pulls follow-backs beyond the visible block to its end and
                    // enlarges it. The second call moves them, within that block, up to index
                    // remaining.
                    computeVisibleCount = raiseFollowBacks(computeVisibleCount, items.size() - 1, items);
                    raiseFollowBacks(this.remaining, computeVisibleCount - 1, items);
                }
                // At least 3 items are shown. Example: visible 1 of 10 items shows 3 plus a
                // footer, and 7 go to pendingItems.
                int max = Math.max(computeVisibleCount, 3);
                if (items.size() > max) {
                    List<BaseNotice> arrayList = new ArrayList<>();
                    arrayList.addAll(items.subList(0, max));
                    arrayList.add(new LoadFooterNotice(0));
                    noticeResponse.setItems(arrayList);
                    List<BaseNotice> arrayList2 = new ArrayList<>();
                    arrayList2.addAll(items.subList(max, items.size()));
                    this.pendingItems = arrayList2;
                } else if (items.size() == 0) {
                    noticeResponse.setHasMore(false);
                    // An empty page becomes a single type-2 footer, which isEmptyPlaceholder later
                    // reports.
                    noticeResponse.setItems(CollectionsKt.mutableListOf(new BaseNotice[]{new LoadFooterNotice(2)}));
                } else {
                    List<BaseNotice> arrayList3 = new ArrayList<>();
                    arrayList3.addAll(items);
                    if (noticeResponse.isHasMore()) {
                        // A footer is added only when the server says more pages exist.
                        arrayList3.add(new LoadFooterNotice(0));
                    }
                    noticeResponse.setItems(arrayList3);
                }
            }
        }
    }

    private final void loadPendingItems() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34565).isSupported) {
            // Serves pendingItems as a page without a network call, copying the paging fields from
            // the current data. This needs data to be non-null. pendingItems is emptied
            // afterwards, so each item is served once.
            TaskExecutor.getInstance().commit(handler, new Callable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public Object call() {
                    return fetchResponse();
                }

                public final NoticeResponse fetchResponse() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34560);
                    if (proxy.isSupported) {
                        return (NoticeResponse) proxy.result;
                    }
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        NoticeResponse noticeResponse = new NoticeResponse();
                        noticeResponse.status_code = NoticeListModel.this.data.status_code;
                        noticeResponse.hasMore = NoticeListModel.this.data.hasMore;
                        noticeResponse.total = NoticeListModel.this.data.total;
                        noticeResponse.minTime = NoticeListModel.this.data.minTime;
                        noticeResponse.maxTime = NoticeListModel.this.data.maxTime;
                        noticeResponse.logPbBean = NoticeListModel.this.data.logPbBean;
                        List<BaseNotice> arrayList = new ArrayList<>();
                        arrayList.addAll(NoticeListModel.this.pendingItems);
                        noticeResponse.items = arrayList;
                        NoticeListModel.this.pendingItems = new ArrayList();
                        return noticeResponse;
                    } catch (ExecutionException e) {
                        throw ApiExceptionHelper.getCompatibleException(e);
                    }
                }
            }, 0);
        }
    }

    /**
     * Null nids are skipped and duplicates collapse. The set is never cleared, so refreshes still
     * see earlier ids.
     */
    private final void markSeen(List<BaseNotice> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 34576).isSupported && list != null && (!list.isEmpty())) {
            Set<String> set = this.seenNids;
            ArrayList arrayList = new ArrayList();
            for (BaseNotice baseNotice : list) {
                String nid = baseNotice.getNid();
                if (nid != null) {
                    arrayList.add(nid);
                }
            }
            set.addAll((List) arrayList);
        }
    }

    private final void fillLogPb() {
        List<BaseNotice> list;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34574).isSupported && (list = this.data.items) != null) {
            for (BaseNotice baseNotice : list) {
                // Every item, footers included, gets the response's logPb.
                baseNotice.logPbBean = this.data.logPbBean;
            }
        }
    }

    public final void loadMore() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34572).isSupported) {
            isLoadingMore = true;
            // Locally held items come before a network page, and the stored times are reused.
            if (!this.pendingItems.isEmpty()) {
                loadPendingItems();
            } else {
                loadNotices(maxTime, minTime);
            }
        }
    }

    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 34569).isSupported) {
            isLoadingMore = false;
            // Zero times request the newest page; seenNids and pendingItems are kept.
            maxTime = 0;
            minTime = 0;
            loadNotices(maxTime, minTime);
        }
    }
}
