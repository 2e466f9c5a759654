/*
 * Contract that turns a FilterBean into an integer rank, given a FilterWeigher.
 */
package com.ss.android.ugc.aweme.filter.repository.meta;

import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Metadata;

@Metadata
public interface FilterRanker {
    int rank(FilterBean filter, FilterWeigher weigher);
}
