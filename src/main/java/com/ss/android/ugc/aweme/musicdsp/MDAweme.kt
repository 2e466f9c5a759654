package com.ss.android.ugc.aweme.musicdsp

import com.google.gson.annotations.SerializedName

/**
 * The video of a music-player media item; its id takes part in the item's equality.
 */
data class MDAweme(@field:SerializedName("aid") var aid: String? = null)
