package com.bytedance.bdp.appbase.service.protocol.media.entity

/**
 * One media file the user picked: its local path and MIME type.
 */
data class BdpMediaEntity(
    var path: String?,
    var mimeType: String?
)
