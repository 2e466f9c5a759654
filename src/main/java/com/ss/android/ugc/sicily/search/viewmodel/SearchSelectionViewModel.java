/*
 * Holds two observable values, the query text and a pair of sort type and content type, with no
 * logic of its own; callers set and observe them directly.
 */
package com.ss.android.ugc.sicily.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.sicily.base.DisposableViewModel;
import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class SearchSelectionViewModel extends DisposableViewModel {
    public MutableLiveData<String> query = new MutableLiveData<>();
    public MutableLiveData<Pair<SearchSortType, SearchContentType>> selection = new MutableLiveData<>();
}
