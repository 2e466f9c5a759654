package dmt.av.video

/**
 * A playback change of the preview: play, pause, or seek to position (ms).
 */
class VideoUpdateOp(val type: Int, val position: Int) {
    companion object {
        const val PLAY = 0
        const val PAUSE = 1
        const val SEEK = 2
    }
}
