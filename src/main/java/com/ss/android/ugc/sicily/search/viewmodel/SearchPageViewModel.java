/*
 * State holder for a search result page: it keeps the current keyword, live data for the keyword
 * and the suggestion list, and two optional collaborators assigned from outside. Each action
 * method first forwards to pageListener and then reports a fixed label to eventTracker. Either
 * step is skipped when its field is null, so the methods do nothing beyond the proxy check until
 * both fields are assigned.
 */
package com.ss.android.ugc.sicily.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.FeedActionListener;
import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;
import com.ss.android.ugc.sicily.search.data.SearchPagingListener;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SearchPageViewModel extends DisposableViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FeedActionListener eventTracker;
    public String keyword = "";
    public MutableLiveData<String> keywordLiveData = new MutableLiveData<>();
    public SearchPagingListener pageListener;
    public MutableLiveData<List<String>> suggestions = new MutableLiveData<>();

    public final void setKeyword(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66285).isSupported) {
            return;
        }
        // Only the plain field changes; keywordLiveData is not updated, so its observers see no
        // change from this call.
        this.keyword = str;
    }

    public final void selectTab(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 66280).isSupported) {
            return;
        }
        // Example: selectTab(2) calls onOffsetChanged(2) on the listener and then onError("tab")
        // on the tracker.
        SearchPagingListener searchPagingListener = this.pageListener;
        if (searchPagingListener != null) {
            searchPagingListener.onOffsetChanged(i);
        }
        FeedActionListener feedActionListener = this.eventTracker;
        if (feedActionListener != null) {
            feedActionListener.onError("tab");
        }
    }

    public final void setCorrectionEnabled(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 66284).isSupported) {
            return;
        }
        SearchPagingListener searchPagingListener = this.pageListener;
        if (searchPagingListener != null) {
            // The boolean is passed unchanged as the listener's has-more flag.
            searchPagingListener.onHasMoreChanged(z);
        }
        FeedActionListener feedActionListener = this.eventTracker;
        if (feedActionListener != null) {
            feedActionListener.onError("correctChange");
        }
    }

    public final void selectItem(SearchSortType searchSortType, SearchContentType searchContentType) {
        if (PatchProxy.proxy(new Object[]{searchSortType, searchContentType}, this, changeQuickRedirect, false, 66282).isSupported) {
            return;
        }
        SearchPagingListener searchPagingListener = this.pageListener;
        if (searchPagingListener != null) {
            // Both selections go to shouldRequest together in one call.
            searchPagingListener.shouldRequest(searchSortType, searchContentType);
        }
        FeedActionListener feedActionListener = this.eventTracker;
        if (feedActionListener != null) {
            feedActionListener.onError("select");
        }
    }
}
