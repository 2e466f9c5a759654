/*
 * Callback for one search: onSearchResult receives matching contacts with the query, onSearchError
 * receives the failure.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface SearchResultListener {

    public void onSearchResult(List<IMContact> relations, String query);

    public void onSearchError(Throwable e);

}
