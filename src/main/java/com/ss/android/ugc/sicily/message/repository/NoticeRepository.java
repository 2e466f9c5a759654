/*
 * Loads one notice group page by page through the Loader2 callbacks of the loading framework.
 * createParam turns the load type and the previous response into a request object. fetch runs that
 * request synchronously against one of two network services and records the maxTime cursor, and
 * toItems flattens the response into notices. First loads can ask for several groups at once
 * through the multi endpoint, while later pages always use the single-group endpoint with the
 * stored cursor. maxTime is the state carried from one fetch to the next createParam.
 */
package com.ss.android.ugc.sicily.message.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeListStruct;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeGroupStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient;
import com.ss.android.ugc.sicily.message.config.MultiCountConfig;
import com.ss.android.ugc.sicily.message.config2.GeneralGroupConfig;
import com.ss.android.ugc.sicily.message.config2.NoticeCountManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class NoticeRepository implements Loader2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Disposed at the start of every fetch when set; nothing in this class assigns it.
     */
    public io.reactivex.disposables.Disposable disposable;
    public final int group;
    /**
     * Extra groups to request alongside group on a first load, mapping group id to count; null or
     * empty means a plain single-group request.
     */
    public final Map<Integer, Integer> groupCounts;
    public boolean autoRefresh;
    /**
     * Paging cursor: it starts at Long.MAX_VALUE, is overwritten from fetch responses, and is sent
     * as maxTime in every next-page request.
     */
    public long maxTime = Long.MAX_VALUE;
    /**
     * Count for this repository's own group in a multi-group request, read once from
     * MultiCountConfig at construction.
     */
    public final int defaultCount;
    /**
     * Count sent in every single-group request, for both the first page and later pages.
     */
    public final int pageSize = 20;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final NoticeGroupStruct createNoticeGroup(int i, int i2) {
        boolean z = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 53951);
        if (result.isSupported) {
            return (NoticeGroupStruct) result.result;
        }
        // The fifth argument is 0 for the general group id from GeneralGroupConfig and 1 for any
        // other group; for example, createNoticeGroup(g, 5) with a non-general g gives (0, 0, 5,
        // g, 1, null, null).
        if (i != GeneralGroupConfig.INSTANCE.getGroupId()) {
            z = false;
        }
        return new NoticeGroupStruct(0L, 0L, i2, i, z ? 0 : 1, null, null);
    }

    private final SicilyNoticeApiClient getClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53949);
        return (SicilyNoticeApiClient) (result.isSupported ? result.result : this.clientLazy.getValue());
    }

    /**
     * Both services are created lazily on first use and then reused, so constructing a repository
     * builds no network object.
     */
    public final Lazy clientLazy = LazyKt.lazy(SicilyClientProvider.INSTANCE);
    public final Lazy apiLazy = LazyKt.lazy(TmpNoticeApiProvider.INSTANCE);

    private final TmpNoticeApi getApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53947);
        return (TmpNoticeApi) (result.isSupported ? result.result : this.apiLazy.getValue());
    }

    @Override
    public Object createParam(LoadType loadType, Object obj) {
        return createParam(loadType, (BaseResponse) obj);
    }

    // A multi-group request when extra groups are configured, otherwise a single-group list request.
    public Object createParam(LoadType loadType, BaseResponse baseResponse) {
        BaseNoticeListStruct baseNoticeListStruct;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, baseResponse}, this, changeQuickRedirect, false, 53950);
        if (result.isSupported) {
            return result.result;
        }
        // Only INIT and REFRESH reach the first-page requests below; LOAD_BEFORE, or a missing
        // previous response, ends paging with null.
        if (loadType != LoadType.REFRESH && loadType != LoadType.INIT) {
            if (loadType == LoadType.LOAD_BEFORE || baseResponse == null) {
                return null;
            }
            // For a multi-group previous response, the decision follows this repository's own
            // group: if that group is absent or flagged FalseMore, there is no next page.
            if (baseResponse instanceof SicilyNoticeApiClient.NoticeMultiResponse) {
                List<BaseNoticeListStruct> noticeLists2 = ((SicilyNoticeApiClient.NoticeMultiResponse) baseResponse).noticeLists;
                if (noticeLists2 == null) {
                    return null;
                }
                Iterator<BaseNoticeListStruct> it = noticeLists2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        baseNoticeListStruct = null;
                        break;
                    }
                    baseNoticeListStruct = it.next();
                    if (baseNoticeListStruct.getGroup() == this.group) {
                        break;
                    }
                }
                if (baseNoticeListStruct == null || baseNoticeListStruct.getHasMore() == MoreFlag.FalseMore) {
                    return null;
                }
            } else if ((baseResponse instanceof SicilyNoticeApiClient.NoticeResponse2) && ((SicilyNoticeApiClient.NoticeResponse2) baseResponse).hasMore == MoreFlag.FalseMore) {
                return null;
            }
            // Mask 10 keeps minTime 0 and turns page 0 into 1, so a next page is (cursor, 0, 20,
            // 1, group).
            return new NoticeListRequest(this.maxTime, 0L, this.pageSize, 0, this.group, 10, null);
        }
        Map<Integer, Integer> groupCounts = this.groupCounts;
        // With groupCounts {3=5} and own group 1, the request lists (1, defaultCount) first and
        // then (3, 5); map iteration order sets the order of the extras.
        if (groupCounts != null && !groupCounts.isEmpty()) {
            List arrayList = new ArrayList();
            arrayList.add(createNoticeGroup(this.group, this.defaultCount));
            for (Map.Entry<Integer, Integer> entry : groupCounts.entrySet()) {
                arrayList.add(createNoticeGroup(entry.getKey().intValue(), entry.getValue().intValue()));
            }
            // Mask 6 overrides the false passed here, so the request goes out with interactiveTag
            // null and fetchAll true.
            return new NoticeGroupRequest(arrayList, null, false, 6, null);
        }
        // First page with no extra groups: maxTime 0 rather than the stored cursor, count 20, and
        // page 1 after the mask.
        return new NoticeListRequest(0L, 0L, this.pageSize, 0, this.group, 10, null);
    }

    @Override
    public BaseNoticeStructV2 fetchItem(LoadType loadType, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, obj}, this, changeQuickRedirect, false, 53952);
        if (result.isSupported) {
            return (BaseNoticeStructV2) result.result;
        }
        return (BaseNoticeStructV2) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, obj);
    }

    @Override
    public int getPageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53954);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reports the framework default page size, which does not depend on the 20 sent in
        // requests.
        return Loader2.LoaderDefaults.defaultPageSize(this);
    }

    @Override
    public BaseResponse fetch(LoadType loadType, Object obj) {
        BaseNoticeListStruct baseNoticeListStruct;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, obj}, this, changeQuickRedirect, false, 53948);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        // Any subscription held in disposable is released before the new network call starts.
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (obj instanceof NoticeGroupRequest) {
            // Multi-group requests are accepted only for first loads, matching createParam, which
            // builds them only for INIT and REFRESH.
            if (loadType == LoadType.LOAD_MORE || loadType == LoadType.LOAD_BEFORE) {
                throw new IllegalArgumentException("requestParam's type is invalid, it should be MessageNoticeRequestParam");
            }
            TmpNoticeApi api = getApi();
            Gson gson = JsonUtils.INSTANCE.getGson();
            NoticeGroupRequest noticeGroupRequest = (NoticeGroupRequest) obj;
            // The call runs synchronously through execute(), and the group list goes out as one
            // JSON string made by the shared Gson instance.
            SicilyNoticeApiClient.NoticeMultiResponse noticeMultiResponse = api.sicilyV1NoticeMulti(gson.toJson(noticeGroupRequest.groups), noticeGroupRequest.interactiveTag, noticeGroupRequest.fetchAll).execute().b;
            // The count data from every multi-group response is pushed to NoticeCountManager
            // before the lists are read.
            NoticeCountManager.INSTANCE.updateCount(noticeMultiResponse.noticeCount);
            List<BaseNoticeListStruct> noticeLists = noticeMultiResponse.noticeLists;
            if (noticeLists != null) {
                Iterator<BaseNoticeListStruct> it = noticeLists.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        baseNoticeListStruct = null;
                        break;
                    }
                    baseNoticeListStruct = it.next();
                    if (baseNoticeListStruct.getGroup() == this.group) {
                        break;
                    }
                }
                // Only this repository's own group moves the cursor; if that group is missing from
                // the response, maxTime keeps its previous value.
                BaseNoticeListStruct baseNoticeListStruct2 = baseNoticeListStruct;
                if (baseNoticeListStruct2 != null) {
                    this.maxTime = baseNoticeListStruct2.getMaxTime();
                }
            }
            return noticeMultiResponse;
        } else if (obj instanceof NoticeListRequest) {
            SicilyNoticeApiClient client = getClient();
            NoticeListRequest noticeListRequest = (NoticeListRequest) obj;
            SicilyNoticeApiClient.NoticeResponse2 noticeResponse2 = client.sicilyV1Notice(noticeListRequest.maxTime, noticeListRequest.minTime, noticeListRequest.count, noticeListRequest.page, noticeListRequest.group).execute().b;
            // INIT, REFRESH and LOAD_MORE all take the response's maxTime as the new cursor;
            // LOAD_BEFORE leaves it unchanged.
            switch (loadType) {
                case INIT:
                case REFRESH:
                    this.maxTime = noticeResponse2.maxTime;
                    break;
                case LOAD_MORE:
                    this.maxTime = noticeResponse2.maxTime;
                    break;
                default:
                    break;
            }
            return noticeResponse2;
        } else {
            // Any other request object is rejected, null included.
            throw new IllegalArgumentException("requestParam's type is invalid");
        }
    }

    @Override
    public List toItems(Object obj) {
        return toItems((BaseResponse) obj);
    }

    // Flattens the notices of all groups into one list.
    public List<BaseNoticeStructV2> toItems(BaseResponse baseResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 53953);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Multi-group responses are merged in group order, skipping groups whose list is null; a
        // response without lists gives null rather than an empty list.
        if (baseResponse instanceof SicilyNoticeApiClient.NoticeMultiResponse) {
            List<BaseNoticeListStruct> noticeLists = ((SicilyNoticeApiClient.NoticeMultiResponse) baseResponse).noticeLists;
            if (noticeLists == null) {
                return null;
            }
            ArrayList<BaseNoticeStructV2> arrayList = new ArrayList<>();
            Iterator<BaseNoticeListStruct> it = noticeLists.iterator();
            while (it.hasNext()) {
                List<BaseNoticeStructV2> noticeListV2 = it.next().getNoticeListV2();
                if (noticeListV2 != null) {
                    CollectionsKt.addAll(arrayList, noticeListV2);
                }
            }
            return arrayList;
        } else if (baseResponse instanceof SicilyNoticeApiClient.NoticeResponse2) {
            // The single-group list is returned as the response holds it, and may be null.
            return ((SicilyNoticeApiClient.NoticeResponse2) baseResponse).noticeListV2;
        } else {
            throw new IllegalArgumentException("response's type is invalid");
        }
    }

    public NoticeRepository(int i, Map<Integer, Integer> map, boolean z) {
        this.group = i;
        this.groupCounts = map;
        this.autoRefresh = z;
        this.defaultCount = MultiCountConfig.INSTANCE.getMultiCount();
    }

    public NoticeRepository(int i, Map map, boolean z, int i2, DefaultConstructorMarker marker) {
        // Mask bit 2 sets the group map to null and bit 4 sets autoRefresh to false.
        this(i, (i2 & 2) != 0 ? null : map, (i2 & 4) != 0 ? false : z);
    }
}
