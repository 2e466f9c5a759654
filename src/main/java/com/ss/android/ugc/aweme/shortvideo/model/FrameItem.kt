package com.ss.android.ugc.aweme.shortvideo.model

import java.io.Serializable

/**
 * One frame taken out of a work for review: its file, its time in the source, the index of the
 * image it comes from, whether it shows the cropped image, and its kind.
 */
class FrameItem(
    val path: String?,
    val time: Int,
    val index: Int,
    val isCropped: Boolean,
    val type: Int,
    var uri: String?,
) : Serializable
