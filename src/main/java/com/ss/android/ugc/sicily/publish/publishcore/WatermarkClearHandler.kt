package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.wave.core.Sink
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.ValueList
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths
import com.ss.android.ugc.sicily.publish.edit.utils.FileUtils

class WatermarkClearHandler : TaskExecutor() {
    override fun execute(input: ValueList, output: Sink) {
        // Only the first PublishData is handled, and later values are never read. Input without
        // one reaches the throw below.
        for (d in input.values) {
            when (d) {
                is PublishData -> {
                    // The directory is cleared before true is emitted downstream.
                    FileUtils.clearDirectory(DirectoryPaths.TMP_VIDEO_DIR)
                    PublishCompileManager.logDebug ("clear watermark dir new")
                    output.onResult(null, true)
                    return
                }

                else -> {}
            }
        }
        // No PublishData among the input values
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.publishcore.PublishData")
    }
}
