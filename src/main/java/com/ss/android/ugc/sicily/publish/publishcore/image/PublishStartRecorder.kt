package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * Keeps the start record of each publish net in memory, oldest first.
 */
object PublishStartRecorder {
    private val records = ArrayList<PublishStartRecord>()

    @JvmStatic
    fun record(record: PublishStartRecord) {
        synchronized(records) {
            records.add(record)
        }
    }
}
