/*
 * Acts as a paging loader for the Loader2 framework. createParam turns a load type into a
 * DiggListRequest, fetch runs it against the notice client, and toItems pulls out the users.
 * cursorTime is the state shared between these steps: fetchNotices writes it from each response,
 * and buildRequest reads it for LOAD_MORE. A LOAD_MORE request is therefore only meaningful after
 * an earlier fetch has completed. When userId is null, or the load type is LOAD_BEFORE, the
 * request is null, so fetch returns null and makes no call.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

/**
 * Loads the users of the digg notice list page by page, using the max time of the last page as cursor.
 */
@Metadata
public final class NoticeDiggRepository implements com.bytedance.ies.fluent.c.Loader2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled from ApiClientFactory.INSTANCE on the first getApiClient call.
     */
    public final Lazy apiClient = LazyKt.lazy(ApiClientFactory.INSTANCE);
    /**
     * Starts at Long.MAX_VALUE, so a LOAD_MORE that comes before any fetch asks for the same page
     * as INIT.
     */
    public long cursorTime = Long.MAX_VALUE;
    /**
     * Sent as the count in every request. getPageSize does not read this field; it returns the
     * Loader2 default.
     */
    public final int pageSize = 20;
    /**
     * A null id makes buildRequest return null, so no request is ever sent.
     */
    public final Long userId;

    public NoticeDiggRepository(Long userId) {
        this.userId = userId;
    }

    private final SicilyNoticeApiClient getApiClient() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 53962);
        return (SicilyNoticeApiClient) (proxy.isSupported ? proxy.result : this.apiClient.getValue());
    }


    @Override
    public Object createParam(com.bytedance.ies.fluent.c.LoadType loadType, Object obj) {
        // The previous response is cast and passed along, but buildRequest ignores it. Only
        // loadType and cursorTime shape the request.
        return buildRequest(loadType, (SicilyNoticeApiClient.NoticeDiggListResponse) obj);
    }

    @Override
    public Object fetch(com.bytedance.ies.fluent.c.LoadType loadType, Object obj) {
        return fetchNotices(loadType, (DiggListRequest) obj);
    }

    @Override
    public List toItems(Object obj) {
        return extractUsers((SicilyNoticeApiClient.NoticeDiggListResponse) obj);
    }

    @Override
    public Object fetchItem(com.bytedance.ies.fluent.c.LoadType loadType, Object obj) {
        // Loading a single item falls back to the Loader2 default behaviour.
        return defaultLoad(loadType, (DiggListRequest) obj);
    }

    @Override
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 53964);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : com.bytedance.ies.fluent.c.Loader2.LoaderDefaults.defaultPageSize(this);
    }

    public SicilyNoticeApiClient.NoticeDiggListResponse fetchNotices(com.bytedance.ies.fluent.c.LoadType loadType, DiggListRequest diggListRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, diggListRequest}, this, patchRedirect, false, 53963);
        if (proxy.isSupported) {
            return (SicilyNoticeApiClient.NoticeDiggListResponse) proxy.result;
        }
        // A request left null by buildRequest produces a null response without touching the
        // network.
        if (diggListRequest == null) {
            return null;
        }
        SicilyNoticeApiClient.NoticeDiggListResponse response = getApiClient().sicilyV1NoticeDiggList(diggListRequest.ownerId, diggListRequest.minTime, diggListRequest.maxTime, diggListRequest.count, diggListRequest.type).execute().b;
        // Saving this page's maxTime is what lets the next LOAD_MORE continue after it. INIT and
        // REFRESH fetches overwrite it too.
        this.cursorTime = response.maxTime;
        return response;
    }

    public UserStruct defaultLoad(com.bytedance.ies.fluent.c.LoadType loadType, DiggListRequest diggListRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, diggListRequest}, this, patchRedirect, false, 53959);
        return (UserStruct) (proxy.isSupported ? proxy.result : com.bytedance.ies.fluent.c.Loader2.LoaderDefaults.fetchItemDefault(this, loadType, diggListRequest));
    }

    public List<UserStruct> extractUsers(SicilyNoticeApiClient.NoticeDiggListResponse noticeDiggListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeDiggListResponse}, this, patchRedirect, false, 53960);
        // A null response gives a null list, not an empty one.
        return proxy.isSupported ? (List) proxy.result : noticeDiggListResponse != null ? noticeDiggListResponse.userList : null;
    }

    public DiggListRequest buildRequest(com.bytedance.ies.fluent.c.LoadType loadType, SicilyNoticeApiClient.NoticeDiggListResponse noticeDiggListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, noticeDiggListResponse}, this, patchRedirect, false, 53961);
        if (proxy.isSupported) {
            return (DiggListRequest) proxy.result;
        }
        Long currentUserId = this.userId;
        DiggListRequest request = null;
        if (currentUserId != null) {
            long ownerId = currentUserId.longValue();
            // INIT and REFRESH start from Long.MAX_VALUE, LOAD_MORE reads the current cursor. Only fetchNotices moves it.
            switch (loadType) {
                case INIT:
                case REFRESH:
                    // minTime 0 and maxTime Long.MAX_VALUE open the full time window, 20 items per
                    // request.
                    request = new DiggListRequest(ownerId, Long.MAX_VALUE, this.pageSize, 0L, null, 24, null);
                    break;
                case LOAD_MORE:
                    // For example, if the last response had maxTime 1700, this request sends
                    // maxTime 1700 with count 20.
                    request = new DiggListRequest(ownerId, this.cursorTime, this.pageSize, 0L, null, 24, null);
                    break;
                case LOAD_BEFORE:
                    // No request is built, so the method returns null and fetch returns null.
                    break;
                default:
                    // Any LoadType value outside these four cases throws.
                    throw new NoWhenBranchMatchedException();
            }
            return request;
        }
        return null;
    }
}
