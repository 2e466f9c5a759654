package com.ss.android.ugc.sicily.publish.edit.preview

/**
 * What runs around one layout change: startAction before it, endAction once it is done.
 */
class AnimationSetup {
    var startAction: () -> Unit = {}
    var endAction: () -> Unit = {}

    fun onReady(action: () -> Unit) {
        startAction = action
    }

    fun onFailed(action: () -> Unit) {
        endAction = action
    }
}
