/*
 * Enlarges a view's touch target: a task posted to the parent runs after layout, grows the view's
 * hit rectangle by the given margins and installs it as the parent's TouchDelegate.
 */
package com.ss.android.ugc.sicily.common.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ViewTouchAreaUtils {
    class TouchAreaExpander(private val view: View, private val top: Int,
                            private val bottom: Int, private val left: Int,
                            private val right: Int) : Runnable {
        override fun run() {
            val rect = Rect()
            view.isEnabled = true
            view.getHitRect(rect)
            rect.top -= top
            rect.bottom += bottom
            rect.left -= left
            rect.right += right
            val touchDelegate = TouchDelegate(rect, view)
            // A parent holds one delegate, so a later expansion of a sibling replaces this one.
            if (View::class.java.isInstance(view.parent)) {
                (view.parent as View).touchDelegate = touchDelegate
            }
        }
    }

    fun expandTouchArea(view: View, top: Int, bottom: Int, left: Int, right: Int) {
        val parent = view.parent as View
        parent.post(TouchAreaExpander(view, top, bottom, left, right))
    }
}
