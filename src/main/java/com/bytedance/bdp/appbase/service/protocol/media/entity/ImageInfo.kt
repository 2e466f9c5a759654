/*
 * A mutable holder for an image's size, with a path and type that may be null.
 */
package com.bytedance.bdp.appbase.service.protocol.media.entity

data class ImageInfo(
    var width: Int,
    var height: Int,
    var path: String?,
    var type: String?
)
