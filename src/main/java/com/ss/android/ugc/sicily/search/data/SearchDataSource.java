/*
 * Serves pages of search results for one keyword and tab type by implementing the Loader2 hooks.
 * The untyped overrides cast their arguments and hand off to typed helpers. buildRequest turns a
 * load type and the previous response into a SearchParams. fetchSearch sends that request through
 * SearchApi and returns the response that getItems and the next buildRequest read. One lazily
 * built SearchParams object, together with the offset field, is shared and changed by every page
 * request.
 */
package com.ss.android.ugc.sicily.search.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.SearchItem;
import com.ss.android.ugc.sicily.gateway.sicily.SicilySearchApiClient;
import com.ss.android.ugc.sicily.search.SearchEmptyReporter;
import com.ss.android.ugc.sicily.search.api.SearchApi;
import com.ss.android.ugc.sicily.search.params.SearchParams;
import com.ss.android.ugc.sicily.search.model.SearchTabType;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchDataSource implements Loader2 {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last offset written into the shared request: 0 after INIT or REFRESH, otherwise the cursor
     * of the previous response (0 when that cursor is missing).
     */
    public int offset;
    /**
     * Tab type put into the request and sent with empty-search reports.
     */
    public final SearchTabType searchParams;
    /**
     * Mode NONE means the lazy value is created without locking, so this object must be used from
     * one thread.
     */
    public final Lazy requestLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SearchParamsProvider());
    public final String keyword;

    @Metadata
    public final class SearchParamsProvider extends Lambda<SearchParams> implements Function0<SearchParams> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchParamsProvider() {
            super(0);
        }

        @Override
        public final SearchParams invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66024);
            if (result.isSupported) {
                return (SearchParams) result.result;
            }
            // Starts with only keyword and tab type set; buildRequest fills in offset and search
            // id for each page.
            return new SearchParams(SearchDataSource.this.keyword).type(SearchDataSource.this.searchParams);
        }
    }

    public SearchItem getItem(LoadType loadType, SearchParams params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, params}, this, changeQuickRedirect, false, 66029);
        if (result.isSupported) {
            return (SearchItem) result.result;
        }
        return (SearchItem) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, params);
    }

    @Override
    public int getPageSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66030);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return Loader2.LoaderDefaults.defaultPageSize(this);
    }

    @Override
    public List toItems(Object obj) {
        return getItems((SicilySearchApiClient.SearchStreamResponse) obj);
    }

    @Override
    public Object createParam(LoadType loadType, Object obj) {
        return buildRequest(loadType, (SicilySearchApiClient.SearchStreamResponse) obj);
    }

    @Override
    public Object fetch(LoadType loadType, Object obj) {
        return fetchSearch(loadType, (SearchParams) obj);
    }

    @Override
    public Object fetchItem(LoadType loadType, Object obj) {
        return getItem(loadType, (SearchParams) obj);
    }

    @Metadata
    public static final class SearchItemCallback implements DiffCallback<SearchItem> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean areContentsTheSame(SearchItem searchItem, SearchItem searchItem2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{searchItem, searchItem2}, this, changeQuickRedirect, false, 66022);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Intrinsics.areEqual is null-safe: two nulls are equal, and one null against an
            // object is not.
            return Intrinsics.areEqual(searchItem2, searchItem);
        }

        @Override
        public boolean areItemsTheSame(SearchItem searchItem, SearchItem searchItem2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{searchItem, searchItem2}, this, changeQuickRedirect, false, 66023);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else if (searchItem == searchItem2) {
                return true;
            } else {
                return false;
            }
        }
    }

    public SearchDataSource(String keyword, SearchTabType searchTabType) {
        this.keyword = keyword;
        this.searchParams = searchTabType;
    }

    private final SearchParams getRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66025);
        if (result.isSupported) {
            return (SearchParams) result.result;
        }
        // Returns the same SearchParams instance on every call, so each page request changes the
        // object handed out for earlier ones.
        return (SearchParams) this.requestLazy.getValue();
    }

    /**
     * Returns the response's own list, or null when there is no response.
     */
    public List<SearchItem> getItems(SicilySearchApiClient.SearchStreamResponse searchStreamResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchStreamResponse}, this, changeQuickRedirect, false, 66026);
        if (result.isSupported) {
            return (List) result.result;
        } else if (searchStreamResponse != null) {
            return searchStreamResponse.itemList;
        } else {
            return null;
        }
    }

    /**
     * A null params, as buildRequest returns for LOAD_BEFORE, for an explicit end of results or
     * for unknown load types, yields null without calling the API.
     */
    public SicilySearchApiClient.SearchStreamResponse fetchSearch(LoadType loadType, SearchParams params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, params}, this, changeQuickRedirect, false, 66028);
        if (result.isSupported) {
            return (SicilySearchApiClient.SearchStreamResponse) result.result;
        }
        if (params != null) {
            SicilySearchApiClient.SearchStreamResponse response = SearchApi.instance.fetchResults(params);
            // Only the first page reports whether the search came back empty.
            if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
                SearchEmptyReporter monitor = SearchEmptyReporter.instance;
                Collection items = response.itemList;
                // The empty flag is true for a null list or a list of size 0, so a first page with
                // zero results is reported as empty.
                monitor.reportEmptySearch(items == null || items.isEmpty(), keyword, searchParams.getType());
            }
            return response;
        }
        return null;
    }

    /**
     * INIT and REFRESH start over from offset 0 with an empty search id. LOAD_MORE continues from
     * the cursor and search id of the previous response. Any other load type produces no request.
     */
    public SearchParams buildRequest(LoadType loadType, SicilySearchApiClient.SearchStreamResponse response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, response}, this, changeQuickRedirect, false, 66027);
        if (result.isSupported) {
            return (SearchParams) result.result;
        }
        SearchParams request = null;
        switch (loadType) {
            case INIT:
            case REFRESH:
                {
                    this.offset = 0;
                    getRequest().offset(this.offset);
                    // The empty search id starts a new result set rather than continuing an
                    // earlier one.
                    request = getRequest().searchID("");
                    break;
                }
            // The request stays null, so earlier pages are never fetched.
            case LOAD_BEFORE:
                break;
            case LOAD_MORE:
                {
                    // Stop paging once the server reports there is nothing more.
                    if ((response != null ? response.hasMore : null) == MoreFlag.FalseMore) {
                        return null;
                    }
                    // Only an explicit FalseMore stops paging; a null response or null flag still
                    // loads. For example, a cursor of 20 makes the next request start at offset
                    // 20, and a missing cursor falls back to 0.
                    int nextOffset = 0;
                    if (response != null) {
                        Integer cursor = response.cursor;
                        if (cursor != null) {
                            nextOffset = cursor;
                        }
                    }
                    this.offset = nextOffset;
                    getRequest().offset(this.offset);
                    SearchParams nextRequest = getRequest();
                    String searchId;
                    // Passing the previous response's search id ties the next page to the same
                    // result set; it is empty when absent.
                    if (response == null || (searchId = response.searchId) == null) {
                        searchId = "";
                    }
                    request = nextRequest.searchID(searchId);
                    break;
                }
            default:
                return null;
        }
        return request;
    }
}
