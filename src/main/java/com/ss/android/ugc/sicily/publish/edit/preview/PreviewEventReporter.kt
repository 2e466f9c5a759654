package com.ss.android.ugc.sicily.publish.edit.preview

import android.graphics.Rect
import android.util.Log

/**
 * Logs each layout the preview's video takes and keeps the last one.
 */
object PreviewEventReporter {
    private const val TAG = "PreviewLayout"

    val lastLayout = Rect()

    @JvmStatic
    fun reportAndSaveLayout(left: Int, top: Int, width: Int, height: Int) {
        lastLayout.set(left, top, left + width, top + height)
        Log.d(TAG, "layout $left,$top ${width}x$height")
    }
}
