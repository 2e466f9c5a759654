/*
 * A single shared instance is exposed through the companion, since the listener holds no state.
 */
package com.ss.android.ugc.sicily.common.ui.dialog

import android.view.MotionEvent
import android.view.View

// Consumes every touch event it receives.
class ConsumeTouchListener private constructor() : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    companion object {
        val instance: View.OnTouchListener = ConsumeTouchListener()
    }
}
