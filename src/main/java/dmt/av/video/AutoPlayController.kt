package dmt.av.video

import androidx.lifecycle.LifecycleOwner

/**
 * Plays the preview while its page is in the foreground. Mode 0 leaves playing to the page itself
 * (the controller is inactive), as does a preview without an arbiter.
 */
class AutoPlayController(
    val owner: LifecycleOwner,
    private val arbiter: VEEditorAutoStartStopArbiter?,
    val mode: Int
) {
    val active: Boolean
        get() = mode != 0 && arbiter != null

    fun setPlaying(playing: Boolean) {
        arbiter?.stopRequested = !playing
    }
}
