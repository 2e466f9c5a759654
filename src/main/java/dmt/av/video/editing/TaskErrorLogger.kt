/*
 * A continuation that prints a faulted task's error stack trace, while tasks that are not faulted
 * pass silently.
 */
package dmt.av.video.editing

import bolts.Continuation
import bolts.Task

object TaskErrorLogger : Continuation<Int, Unit> {
    override fun then(task: Task<Int>) {
        if (task.isFaulted) {
            task.error.printStackTrace()
        }
    }
}
