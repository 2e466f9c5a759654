/*
 * Contract that maps a FilterBean to a float weight; FilterRanker.rank takes one as its second
 * argument.
 */
package com.ss.android.ugc.aweme.filter.repository.meta;

import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Metadata;

@Metadata
public interface FilterWeigher {
    float weigh(FilterBean filter);
}
