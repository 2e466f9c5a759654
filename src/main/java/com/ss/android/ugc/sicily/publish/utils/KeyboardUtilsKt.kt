/*
 * Hides the soft keyboard for the focused view, reads a color resource, and reports keyboard show
 * or hide events by watching the height of the window's visible frame. Each function first asks
 * PatchProxy with its own fixed id. If the call is reported as supported, the function returns
 * early or returns the proxy's result. Otherwise it runs the normal path.
 */
package com.ss.android.ugc.sicily.publish.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Starts as null. Every PatchProxy check in this file passes it.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun Activity.hideKeyboard() {
    if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 64685).isSupported) {
        return
    }
    // With no focused view there is no window token, so nothing is hidden.
    currentFocus?.also {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Context.getColor(resId: Int): Int {
    val proxy = PatchProxy.proxy(arrayOf(this, resId), null, changeQuickRedirect, true, 64686)
    return if (proxy.isSupported) {
        proxy.result as Int
    } else {
        // Calls Resources.getColor(int) directly, without a theme.
        this.resources.getColor(resId)
    }
}

fun Activity.observeKeyboardVisibility(listener: (isVisible: Boolean, keyboardHeight: Int) -> Unit) {
    if (PatchProxy.proxy(arrayOf(this, listener), null, changeQuickRedirect, true, 64688).isSupported) {
        return
    }
    // This listener is never removed here, so it keeps the Activity and the listener reachable as
    // long as the observer lives.
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastHeight = 0
        override fun onGlobalLayout() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64684).isSupported) {
                return
            }
            val r = Rect()
            this@observeKeyboardVisibility.window.decorView.getWindowVisibleDisplayFrame(r)
            val h = r.height()
            // The first layout only records a baseline height and reports nothing.
            if (lastHeight == 0) {
                lastHeight = h
                return
            }
            if (lastHeight == h) {
                return
            }
            // a change of more than 200px in the visible frame counts as the keyboard showing or hiding
            if (lastHeight - h > 200) {
                // For example, a height of 1800 falling to 1100 reports (true, 700). A drop of
                // only 150 just moves the baseline.
                listener(true, lastHeight - h)
            } else if (h - lastHeight > 200) {
                listener(false, h - lastHeight)
            }
            lastHeight = h
        }
    })
}
