package dmt.av.video

import com.ss.android.ugc.asve.editor.VideoEditor

/**
 * Decides whether the editor plays: it plays while auto start is on, nothing blocks the start and
 * no stop is requested, and is paused otherwise. Each change is applied to the editor at once.
 */
class VEEditorAutoStartStopArbiter(private val editor: VideoEditor) {
    var autoStart = true
        private set

    var startBlocked = false
        set(value) {
            field = value
            apply()
        }

    var stopRequested = false
        set(value) {
            field = value
            apply()
        }

    fun enableAutoStart(enable: Boolean) {
        autoStart = enable
        apply()
    }

    /**
     * Sets auto start and, when startNow, starts the editor even with auto start off.
     */
    fun updateAutoStart(enable: Boolean, startNow: Boolean) {
        autoStart = enable
        if (startNow && !startBlocked && !stopRequested) {
            editor.resume()
        } else {
            apply()
        }
    }

    private fun apply() {
        if (autoStart && !startBlocked && !stopRequested) editor.resume() else editor.pause()
    }
}
