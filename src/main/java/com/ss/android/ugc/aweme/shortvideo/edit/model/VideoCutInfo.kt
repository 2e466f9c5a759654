package com.ss.android.ugc.aweme.shortvideo.edit.model

import java.io.Serializable

/**
 * How one segment is cut: the kept span of the source in milliseconds, its play speed and its
 * rotation in degrees.
 */
data class VideoCutInfo(
        val start: Long,
        val end: Long,
        val speed: Float = 1f,
        val rotate: Int = 0
) : Serializable
