package com.ss.android.ugc.aweme.filter.repository.internal.utils

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.filter.FilterBean

/**
 * The intensities the user set for filters, kept by filter folder; 0 for a filter never set.
 */
object FilterIntensityUtils {
    private const val REPO = "filter_intensity"

    @JvmStatic
    fun getStoredIntensity(bean: FilterBean): Float =
        Keva.getRepo(REPO).getFloat(bean.filterFolder ?: "", 0f)
}
