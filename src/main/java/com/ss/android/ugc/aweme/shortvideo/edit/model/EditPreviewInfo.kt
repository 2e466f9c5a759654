package com.ss.android.ugc.aweme.shortvideo.edit.model

import java.io.Serializable

/**
 * What the edit page previews: its segments, the preview size, the scene's in and out points in
 * milliseconds and the folder a fast import writes to. The reverse and temporary files made while
 * editing are kept so that they can be cleaned up with the draft.
 */
class EditPreviewInfo(
        val videoList: MutableList<EditVideoSegment>,
        val previewWidth: Int,
        val previewHeight: Int,
        val sceneIn: Long,
        val sceneOut: Long,
        val draftDir: String?
) : Serializable {
    var reverseVideoArray: Array<String>? = null
    var reverseAudioArray: Array<String>? = null
    var tempVideoArray: Array<String>? = null

    /**
     * The reversed video of the first segment, or null when none was made.
     */
    fun reverseVideo(): String? {
        return reverseVideoArray?.firstOrNull()
    }
}
