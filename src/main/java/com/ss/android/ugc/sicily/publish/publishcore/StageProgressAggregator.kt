package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.progress.ProgressCalculator
import com.bytedance.progress.Stage
import com.bytedance.wave.core.EventListener
import com.bytedance.wave.core.TaskEvent

/**
 * Turns the stage events of a publish net into one overall percent. A stage's Progress messages
 * move its share, its final success completes it; onProgress gets the percent and whether it
 * changed since the last call.
 */
class StageProgressAggregator(
    stages: ArrayList<Stage>,
    private val onProgress: (Int, Boolean) -> Unit
) : EventListener {

    private val calculator = ProgressCalculator(stages, 100)

    private var lastProgress = 0

    override fun onEvent(event: TaskEvent) {
        val rate = when (event) {
            is TaskEvent.CustomEvent -> (event.info as? Progress)?.value ?: return
            is TaskEvent.TaskStateEvent.SuccessEvent -> if (event.success) 1.0f else return
            else -> return
        }
        val progress = calculator.update(event.owner, rate)
        if (progress < 0) return
        val changed = progress != lastProgress
        lastProgress = progress
        onProgress(progress, changed)
    }
}
