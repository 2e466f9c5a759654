package com.ss.android.ugc.sicily.publish.edit.ui

/**
 * Runnable that does nothing, for places that need a task but no action.
 */
object NoOpRunnable : Runnable {
    override fun run() {
    }
}
