/*
 * Loads POI search results page by page on top of ListLoader. refresh stores the PoiSearchParams
 * from its extras and asks for page 1, and loadMore reuses those params with the page number from
 * the last response. loadPage runs PoiSearchApi.searchPoi through TaskManager and blocks on the
 * returned future inside the task, keeping the future in searchFuture so that cancelSearch can
 * stop it. setData then replaces data on loadType 1 or appends to it on loadType 4, and keeps the
 * banners and sign modal of the latest non-null response.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.os.Message;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.PoiBannerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.publish.baseui.ListLoader;
import com.ss.android.ugc.sicily.publish.baseui.LoadCallback;
import com.ss.android.ugc.sicily.publish.baseui.TaskManager;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class PoiSearchPresenter extends ListLoader<PoiStruct, PoiSearchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * refresh sets this and loadMore reuses it, so refresh must run before loadMore or loadPage
     * receives null params.
     */
    public PoiSearchParams params;
    public String keywordBackup;
    public String keyword;
    /**
     * The worker task in loadPage writes this, and cancelSearch reads it.
     */
    public com.google.common.util.concurrent.ListenableFuture<PoiSearchResponse> searchFuture;
    public PoiBannerStruct cpsBanner;
    public PoiBannerStruct storeBanner;
    public PoiCpsSignModalStruct cpsSignModal;

    public PoiSearchPresenter() {
        // After a load error, updateLogId sets the log id back to empty.
        addListener(new LoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception exception) {
                if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 63525)
                        .isSupported) {
                    return;
                }
                PoiSearchPresenter.updateLogId(PoiSearchPresenter.this, "");
                PoiSearchPresenter.checkRefreshing(PoiSearchPresenter.this);
            }
        });
    }

    @Override
    public boolean hasMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63527);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return data != null && data.hasMore;
    }

    @Override
    public List<PoiStruct> getItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63538);
        if (result.isSupported) {
            return (List<PoiStruct>) result.result;
        }
        // Returns null, not an empty list, until the first response arrives.
        return data == null ? null : data.poiList;
    }

    @Override
    public boolean doLoad(Object... objects) {
        // Only an explicit null array gives false; a call with no arguments passes an empty array
        // and gives true.
        return objects != null;
    }

    public List<PoiStruct> getRecommendList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63529);
        if (result.isSupported) {
            return (List<PoiStruct>) result.result;
        }
        return data == null ? null : data.currentLocs;
    }

    public void cancelSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63537).isSupported) {
            return;
        }
        // Cancels with interruption only while the future is still running. resetLoading runs in
        // every case, including when no search was ever started.
        if (searchFuture != null && !searchFuture.isCancelled() && !searchFuture.isDone()) {
            searchFuture.cancel(true);
        }
        resetLoading((Message) null);
    }

    public static boolean checkRefreshing(PoiSearchPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, changeQuickRedirect, true, 63532);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return presenter.isRefreshing();
    }

    private void applyLogId(String logid) {
        if (PatchProxy.proxy(new Object[]{logid}, this, changeQuickRedirect, false, 63535).isSupported) {
            return;
        }
    }

    public static void updateLogId(PoiSearchPresenter presenter, String logid) {
        if (PatchProxy.proxy(new Object[]{presenter, logid}, null, changeQuickRedirect, true, 63528)
                .isSupported) {
            return;
        }
        presenter.applyLogId(logid);
    }

    private boolean isRefreshing() {
        // Tests for the same loadType value that setData treats as a replacing load.
        return loadType == 1;
    }

    public void loadPage(PoiSearchParams searchParams, final int page, final int limit,
                         final int thirdPartyArea) {
        if (PatchProxy.proxy(new Object[]{searchParams, Integer.valueOf(page), Integer.valueOf(limit), Integer.valueOf(thirdPartyArea)}, this, changeQuickRedirect, false, 63536)
                .isSupported) {
            return;
        }
        TaskManager.getInstance().execute(handler, new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws InterruptedException, ExecutionException {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63526);
                if (result.isSupported) {
                    return result.result;
                }
                // showGuide is read when the task runs, from whatever data is current at that
                // time, not when loadPage was called.
                boolean showGuide = PoiSearchPresenter.this.data != null && PoiSearchPresenter.this.data.showGuide;
                PoiSearchPresenter.this.searchFuture = PoiSearchApi.searchPoi(
                        page, limit, thirdPartyArea, showGuide, searchParams);
                // Blocks the worker until the request finishes; if the future was cancelled, get
                // throws instead of returning.
                PoiSearchResponse response = PoiSearchPresenter.this.searchFuture.get();
                // Stamps the response with the keyword from the params used for this request.
                response.tagText = searchParams.getKeyword();
                return response;
            }
        }, 0);
    }

    @Override
    public void refresh(Object... extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 63539)
                .isSupported) {
            return;
        }

        // Only extras[1] is read. extras needs at least two elements and that element must be a
        // PoiSearchParams, or the index or the cast fails.
        this.params = (PoiSearchParams) extras[1];
        keyword = params.getKeyword();
        // Requests page 1 with 20 items and passes getCurrentLoc as thirdPartyArea: searchType 6
        // sends 0, any other value sends 1.
        loadPage(params, 1, 20, params.getCurrentLoc());
    }

    @Override
    public void loadMore(Object... extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 63531)
                .isSupported) {
            return;
        }

        // Passes the page from the last response unchanged, or 0 while empty, and always sends
        // thirdPartyArea 0; for example data.page 3 requests page 3 with limit 20.
        loadPage(params, isEmpty() ? 0 : data.page, 20, 0);
    }

    @Override
    public void setData(PoiSearchResponse newData) {
        if (PatchProxy.proxy(new Object[]{newData}, this, changeQuickRedirect, false, 63534).isSupported) {
            return;
        }

        // A null response leaves the log id and the banners from the previous response in place.
        if (newData != null && newData.extra != null) {
            applyLogId(newData.extra.logid);
        }
        if (newData != null) {
            cpsBanner = newData.cpsBanner;
            storeBanner = newData.storeBanner;
            cpsSignModal = newData.cpsSignModal;
        }
        // Load types other than 1 and 4 store nothing; type 1 replaces data even when newData is
        // null.
        switch (loadType) {
            case 1:
                data = newData;
                break;
            case 4:
                // An append that arrives before anything has been loaded is dropped.
                if (data == null) {
                    return;
                }
                // A null or empty page ends paging: hasMore turns false and the existing list
                // stays as it is. Otherwise, 20 items on page 2 plus 20 new items on page 3 give
                // 40 items, page 3 and the new hasMore.
                isLastPage = newData == null || CollectionUtils.isEmpty(newData.poiList);
                if (isLastPage) {
                    data.hasMore = false;
                } else {
                    data.poiList.addAll(newData.poiList);
                    data.hasMore = newData.hasMore;
                    data.page = newData.page;
                    data.showGuide = newData.showGuide;
                    data.guideInfo = newData.guideInfo;
                }
                break;
        }
    }
}
