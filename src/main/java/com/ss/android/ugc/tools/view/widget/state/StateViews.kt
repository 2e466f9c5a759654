@file:JvmName("StateViews")

package com.ss.android.ugc.tools.view.widget.state

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A progress spinner centred in the parent's area.
 */
fun createLoadingView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
    addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
}

/**
 * A centred text view; the caller sets its text.
 */
fun createEmptyView(parent: ViewGroup): View = TextView(parent.context).apply {
    gravity = Gravity.CENTER
}

/**
 * A centred text view; the caller sets its text.
 */
fun createErrorView(parent: ViewGroup): View = TextView(parent.context).apply {
    gravity = Gravity.CENTER
}
