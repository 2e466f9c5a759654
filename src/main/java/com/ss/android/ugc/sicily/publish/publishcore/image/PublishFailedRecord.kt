package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * One failed publish: the creation it belongs to, the error code and the cause's message.
 */
data class PublishFailedRecord(val creationId: String, val errorCode: String?, val message: String?)
