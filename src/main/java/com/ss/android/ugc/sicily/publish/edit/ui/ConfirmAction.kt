/*
 * Wraps an optional dialog click listener as a no-argument function, for callers that expect a
 * plain callback.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.content.DialogInterface

class ConfirmAction(private val listener: DialogInterface.OnClickListener?) : () -> Unit {
    override fun invoke() {
        // The listener gets a null dialog and button index 0. Nothing happens when no listener was
        // given.
        listener?.onClick(null, 0)
    }
}
