/*
 * Gson-mapped setting for how many photo pages the pager preloads, by default 2.
 */
package com.ss.android.ugc.sicily.slides.settings

import com.google.gson.annotations.SerializedName

data class SlidesPhotosPreloadData(
    @SerializedName("photos_pager_preload_count")
    val photosPagerPreloadCount: Int = 2
)
