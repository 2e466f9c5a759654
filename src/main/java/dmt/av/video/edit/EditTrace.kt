package dmt.av.video.edit

import android.os.SystemClock
import android.util.Log
import com.ss.android.ugc.asve.editor.VideoEditor

/**
 * Runs edit steps of the preview and logs how long each took under its name.
 */
object EditTrace {
    private const val TAG = "EditTrace"

    @JvmStatic
    fun trace(name: String, block: () -> Unit) {
        val start = SystemClock.uptimeMillis()
        block()
        Log.d(TAG, name + " took " + (SystemClock.uptimeMillis() - start) + "ms")
    }

    /**
     * Runs block with a task on editor: the step reads the play position from it and commits its
     * changes to the editor through it.
     */
    @JvmStatic
    fun traceOnEditor(name: String, editor: VideoEditor, block: (Task) -> Unit) {
        trace(name) { block(Task(editor)) }
    }

    class Task(private val editor: VideoEditor) {
        fun getPosition(): Int = editor.getPosition()

        fun commit() {
            editor.refresh()
        }
    }
}
