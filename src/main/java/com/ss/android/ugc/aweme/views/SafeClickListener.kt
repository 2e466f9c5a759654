package com.ss.android.ugc.aweme.views

import android.view.View

/**
 * Sets a click listener that drops further clicks for 300 ms after one is handled, shared with
 * every other such listener.
 */
fun View.setSafeClickListener(onClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener(300, true) {
        override fun onDebouncedClick(view: View) {
            onClick(view)
        }
    })
}
