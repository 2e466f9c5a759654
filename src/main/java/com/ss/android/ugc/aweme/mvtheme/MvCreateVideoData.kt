package com.ss.android.ugc.aweme.mvtheme

import java.io.Serializable

/**
 * What an MV is made from: the chosen media and the path of the video joined from them.
 */
class MvCreateVideoData : Serializable {
    @JvmField
    var isSlideshowMode: Boolean = false

    @JvmField
    var contactVideoPath: String? = null

    @JvmField
    var srcSelectMediaList: MutableList<String> = ArrayList()
}
