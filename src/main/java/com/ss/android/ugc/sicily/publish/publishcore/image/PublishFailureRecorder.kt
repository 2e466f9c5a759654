package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * Keeps the failed publishes of this process in memory, oldest first.
 */
object PublishFailureRecorder {
    private val records = ArrayList<PublishFailedRecord>()

    @JvmStatic
    fun record(record: PublishFailedRecord) {
        synchronized(records) {
            records.add(record)
        }
    }
}
