/*
 * Completes the examine step of a task pipeline. It requires an ExamineDoneMsg among the input
 * values, then reports a null result with the flag true to the sink, passing no data forward.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.wave.core.Sink
import com.bytedance.wave.core.TaskExecutor
import com.bytedance.wave.core.ValueList
import com.ss.android.ugc.sicily.publish.data.CreationModel

class ExamineDoneHandler: TaskExecutor() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun execute(input: ValueList, sink: Sink) {
        // A supported patch dispatch ends the call without reporting anything to the sink.
        if (PatchProxy.proxy(arrayOf<Any?>(input, sink), this, changeQuickRedirect, false, 63838).isSupported) return
        // Fails when no ExamineDoneMsg is present
        val filterIsInstance = input.values.filterIsInstance<ExamineDoneMsg>().firstOrNull() as ExamineDoneMsg
        sink.onResult(null, true)
    }

    private fun logStatus(statusName: String){
    }
    private fun logCreationEvent(optType: String, model: CreationModel) {
    }
}
