package com.ss.android.ugc.aweme.shortvideo.model

import java.io.File
import java.io.Serializable

/**
 * The frames taken out of a work for review: the folder they are written to and the frame lists
 * of each segment, under the key of their source.
 */
class ExtractFramesModel(val framesKey: String?) : Serializable {
    var extractFramesDir: String? = null

    val frameSegments: MutableList<List<*>> = ArrayList()

    fun addFrameSegment(segment: List<*>) {
        frameSegments.add(segment)
    }

    /**
     * Adds a frame to the segment added last, starting one when there is none yet.
     */
    fun addFrameAtLastSegment(frame: Any) {
        if (frameSegments.isEmpty()) {
            frameSegments.add(ArrayList<Any>())
        }
        @Suppress("UNCHECKED_CAST")
        (frameSegments.last() as MutableList<Any>).add(frame)
    }

    /**
     * Deletes the frame files written so far and forgets the segments.
     */
    fun removeFileAndResetData() {
        extractFramesDir?.let { File(it).deleteRecursively() }
        frameSegments.clear()
    }
}
