package com.ss.android.ugc.aweme.im.sdk.media.choose.cache

import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel

/**
 * Keeps the chooser model whose albums were loaded last, so a new chooser can show them at once
 * (filtered by its own parameters) instead of querying the media store again. The cache is in use
 * only while such a model is held.
 */
object VideoChooseHelper {
    private var data: MediaChooseViewModel? = null

    @JvmStatic
    fun isEnableCacheData(): Boolean = data != null

    @JvmStatic
    fun getData(): MediaChooseViewModel? = data
}
