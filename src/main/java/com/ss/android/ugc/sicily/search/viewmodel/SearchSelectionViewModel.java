package com.ss.android.ugc.sicily.search.viewmodel;

import androidx.lifecycle.s;

import com.ss.android.ugc.sicily.common.tabswitch.DisposableViewModel;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class SearchSelectionViewModel extends DisposableViewModel {
    /**
     * Sort order and content type are kept in one Pair so that both change together in a single
     * update.
     */
    public s<String> query = new s<>();
    public s<Pair<SearchSortType, SearchContentType>> selection = new s<>();
}
