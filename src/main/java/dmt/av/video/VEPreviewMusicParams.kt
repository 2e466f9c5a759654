package dmt.av.video

/**
 * The background music of a preview: its file and id, where it starts in the file and how long it
 * runs (ms), how long the preview plays it, and whether it loops.
 */
class VEPreviewMusicParams {
    var path: String? = null
    var musicId: String? = null
    var startTime = 0
    var duration = 0
    var previewDuration = 0
    var fastImport = false
    var loop = false
}
