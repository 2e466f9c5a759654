/*
 * Contract for opening the search history page with a keyword and for obtaining the main search
 * fragment.
 */
package com.ss.android.ugc.sicily.search.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;

@Metadata
public interface ISearchPageService {
    void openSearchHistoryPage(Activity activity, String keyword);

    Fragment getSearchMainFragment();
}
