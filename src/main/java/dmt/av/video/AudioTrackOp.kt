package dmt.av.video

/**
 * A seek of the preview that goes with a change of its layout: the time to seek to, the seek mode
 * (0 animates the layout and may start playing after it, 1 seeks at once), and the layout change
 * (see AnimationParams).
 */
class AudioTrackOp(
    val seekTime: Int,
    val seekMode: Int,
    val autoStart: Boolean,
    val fromHeight: Float,
    val toHeight: Float,
    val topMargin: Float,
    val animType: Float,
    val duration: Long,
    val resize: Boolean?
)
