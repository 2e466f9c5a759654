/*
 * Dialog click handler that dismisses the dialog it receives, offered as one shared instance.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.content.DialogInterface

class DismissListener : DialogInterface.OnClickListener {
    companion object {
        /**
         * The listener holds no state, so this single instance can serve every dialog.
         */
        val DISMISS_LISTENER = DismissListener()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
