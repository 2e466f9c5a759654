/*
 * Feeds search results from an ImSearchViewModel into a RecyclerView that uses one view-holder
 * type. The list is redrawn whenever the view model's resultSignal fires. The constructor
 * subscribes to that signal with the given activity as lifecycle owner, so delivery follows that
 * activity's lifecycle. Counts and items are read from the view model at bind time. The adapter
 * itself keeps only two fields, which it uses to skip redrawing an empty result that is already
 * shown. Each overridden method first asks PatchProxy, and a supported result replaces that
 * method's body.
 */
package com.ss.android.ugc.aweme.im.search.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.search.model.RecentChatItem;
import com.ss.android.ugc.aweme.im.search.model2.HighlightHolder;
import com.ss.android.ugc.aweme.im.search.model2.PagedList;
import com.ss.android.ugc.aweme.im.search.highlight.ImSearchHelper;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AbsChatSearchActivity callback;
    /**
     * True when the last signal that led to a redraw found no results; together with lastSearchId
     * it marks an empty result that is already drawn.
     */
    public boolean hasSearchResult;
    /**
     * Timestamp of the remote result last drawn as empty; it starts at 0 and becomes null when
     * remoteResult was null at that time.
     */
    public Long lastSearchId;
    public final ImSearchViewModel viewModel;

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30943);
        // The count comes straight from the view model, so it has to match the data that was there
        // at the last notifyDataSetChanged.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.viewModel.getItemCount();
    }

    public SearchResultAdapter(ImSearchViewModel viewModel, AbsChatSearchActivity callback) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.lastSearchId = 0L;
        viewModel.resultSignal.observe(callback, new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(Boolean it) {
                if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 30939).isSupported) {
                    return;
                }
                // Skip refreshing when the same empty result is delivered again
                if (SearchResultAdapter.this.viewModel.hasNoResults() && SearchResultAdapter.this.hasSearchResult) {
                    PagedList pagedList2 = SearchResultAdapter.this.viewModel.remoteResult;
                    // Example: an empty result with timestamp 42 is drawn and 42 is stored; a
                    // second empty signal that still carries 42 returns here without a redraw. If
                    // remoteResult is null both then and now, null equals null and the signal is
                    // skipped as well.
                    if (Intrinsics.areEqual(pagedList2 != null ? Long.valueOf(pagedList2.timestamp) : null, SearchResultAdapter.this.lastSearchId)) {
                        ImSearchHelper.INSTANCE.logDebug("same empty search cancel update");
                        return;
                    }
                }
                // Every other case redraws the whole list and then records the state for the next
                // signal.
                SearchResultAdapter.this.notifyDataSetChanged();
                // After an empty result the flag is set and its timestamp kept. A non-empty result
                // clears the flag, so the next empty result always redraws, even when its
                // timestamp matches the stored one.
                if (SearchResultAdapter.this.viewModel.hasNoResults()) {
                    SearchResultAdapter searchResultAdapter = SearchResultAdapter.this;
                    searchResultAdapter.hasSearchResult = true;
                    PagedList pagedList = searchResultAdapter.viewModel.remoteResult;
                    searchResultAdapter.lastSearchId = pagedList != null ? Long.valueOf(pagedList.timestamp) : null;
                } else {
                    SearchResultAdapter.this.hasSearchResult = false;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 30942);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Every position uses the same layout and holder class, which matches the single view
        // type.
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 30940).isSupported) {
            return;
        }
        // In search type 4 the first row shows the view model's currentItem instead of getItem(0);
        // all other rows, and all rows of other types, come from getItem at the raw position.
        if (this.viewModel.searchType == 4 && i == 0) {
            RecentChatItem currentItem = this.viewModel.currentItem;
            if (holder instanceof SearchResultViewHolder) {
                ((SearchResultViewHolder) holder).bind(currentItem, i, this);
                return;
            }
            return;
        }
        HighlightHolder item = this.viewModel.getItem(i);
        if (holder instanceof SearchResultViewHolder) {
            ((SearchResultViewHolder) holder).bind(item, i, this);
        }
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 30941);
        // No custom types are defined, so the default type comes back for every position.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.getItemViewType(i);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 30945).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // This runs each time a row enters the window, so a row scrolled out and back in reports
        // its show again.
        if (holder instanceof SearchResultViewHolder) {
            ((SearchResultViewHolder) holder).reportResultShow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 30944).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        boolean z = holder instanceof SearchResultViewHolder;
    }
}
