package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * The upload of an image group: the response carries the segments with their keys.
 */
class ImageGroupUploadResult(val response: UploadResponse, val stats: Stats) {
    /**
     * Figures of the upload that are reported along with the result.
     */
    class Stats {
        val finishTime = System.currentTimeMillis()
    }
}
