package com.ss.android.ugc.sicily.publish.publishcore

import com.ss.android.ugc.sicily.publish.data.CreationModel

/**
 * Sent to a pending compile net when its creation has been examined: by its draft id, or with the
 * creation itself.
 */
data class ExamineDoneMsg(val creationIdKey: String, val draftId: String?, val creationModel: CreationModel?)
