/*
 * Holds one mutable filter choice, starting from the default bean that FilterListUtils returns
 * when the holder is created.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.filter.repository.util.FilterListUtils;

import kotlin.Metadata;

@Metadata
public final class FilterHolder {
    public FilterBean filter = FilterListUtils.getDefaultBean();
}
