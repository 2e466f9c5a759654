package com.ss.android.ugc.aweme.im.sdk.chat.net

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the upload timings of outgoing media messages by message uuid; a record is made on first
 * request.
 */
object UploadRecordManager {
    private val records = ConcurrentHashMap<String, ResourceUploadInfo>()

    fun getRecord(uuid: String): ResourceUploadInfo {
        return records.getOrPut(uuid) { ResourceUploadInfo() }
    }
}
