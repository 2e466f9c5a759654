package com.ss.android.ugc.aweme.musicdsp

import com.google.gson.annotations.SerializedName

/**
 * The music of a music-player media item; its id takes part in the item's equality.
 */
data class MDMusic(@field:SerializedName("mid") var mid: String? = null)
