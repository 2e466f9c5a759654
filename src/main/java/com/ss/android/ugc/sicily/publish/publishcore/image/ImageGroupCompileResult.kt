package com.ss.android.ugc.sicily.publish.publishcore.image

/**
 * The images of a group ready for upload, in source order. isPreviewResult tells a preview
 * render from the publish one.
 */
class ImageGroupCompileResult {
    var isPreviewResult = false
    val segments: MutableList<UploadSegment> = mutableListOf()
}
