package com.ss.android.ugc.aweme.filter.repository.api;

import com.ss.android.ugc.aweme.filter.FilterBean;

/**
 * The intensity a filter is shown at.
 */
public interface FilterIntensityProvider {
    float getIntensity(FilterBean bean);
}
