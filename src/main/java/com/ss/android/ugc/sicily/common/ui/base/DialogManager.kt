/*
 * Keeps at most one LoadingDialog per key, where the key is the activity's toString plus an
 * optional tag. showDialog either creates and records a new dialog or updates the message of the
 * dialog already stored and shows it again, so repeated calls reuse the same dialog. dismissTagged
 * hides a dialog but leaves it in the map for later reuse. A lifecycle callback registered when
 * the object is first used removes cancelable dialogs when their activity stops, and removes all
 * dialogs of an activity when it is destroyed.
 */
package com.ss.android.ugc.sicily.common.ui.base

import android.app.Activity
import android.app.Application
import android.app.Dialog
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import java.util.HashMap
import java.util.HashSet

/**
 * a simple dialog manager for displaying loading dialogs per activity.
 * showing cancelable dialogs would be dismissed onStop() and forgotten onDestroy() automatically
 */
object DialogManager {
    /**
     * Keys are matched with contains, so the activity string matches both its untagged key and
     * every tagged key, for example "A@1" matches "A@1" and "A@1upload".
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks = object: ActivityLifecycleAdapter() {
        override fun onActivityDestroyed(activity: Activity?) {
            super.onActivityDestroyed(activity)
            removeForActivity(activity)
        }

        override fun onActivityStopped(activity: Activity?) {
            // Activities that are finishing are skipped here, because onActivityDestroyed will
            // clear their dialogs anyway.
            if (activity == null || activity.isFinishing) return
            val name = activity.toString()
            val iterator = dialogs.keys.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.contains(name)) {
                    val dialog = dialogs[next]
                    if (dialog != null && dialog.isShowing && dialog.cancelable) {
                        dialog.dismiss()
                        // Removing through the iterator lets the map shrink while its keys are
                        // being traversed.
                        iterator.remove()
                    }
                }
            }
        }
    }

    init {
        (DisplayUtils.getAppContext().applicationContext as Application).registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private val dialogs = HashMap<String, LoadingDialog>()

    fun show(activity: Activity?): LoadingDialog? {
        // The empty string is the message, not the tag, so the tag stays null and the key is the
        // activity's toString alone; dismiss reaches the same key because appending "" changes
        // nothing.
        return showDialog(activity, "")
    }

    fun dismiss(activity: Activity?) {
        dismissTagged(activity, "")
    }

    fun removeForActivity(activity: Activity?) {
        if (activity == null) return
        val key = activity.toString()
        // The keys are copied first, because dialogs.remove would otherwise change the set that is
        // being iterated.
        val keys = HashSet(dialogs.keys)
        keys.forEach {
            if (it.contains(key) || it == key) {
                dialogs.remove(it)?.takeIf { dialog -> dialog.isShowing }?.dismiss()
            }
        }
    }

    fun dismissTagged(activity: Activity?, tag: String?) {
        if (activity == null) return

        val prevDialogKey = if (tag == null) {
            activity.toString()
        } else {
            activity.toString() + tag
        }

        // The dialog stays in the map after it is dismissed, so a later show call with the same
        // key reuses it.
        dialogs[prevDialogKey]?.takeIf { it.isShowing }?.dismiss()
    }

    fun showDialog(activity: Activity?, message: String = "", tag: String? = null,
                   inflate: ((Dialog) -> Unit)? = null): LoadingDialog? {
        return showInternal(activity, message, tag, LoadingDialog(activity, message), inflate)
    }

    private fun showInternal(activity: Activity?, message: String, tag: String?,
                             dialog: LoadingDialog, inflate: ((Dialog) -> Unit)?): LoadingDialog? {
        if (activity == null || activity.isFinishing) {
            return null
        }

        val prevDialogKey = if (tag == null) {
            activity.toString()
        } else {
            activity.toString() + tag
        }

        val prevDialog = dialogs[prevDialogKey]

        if (prevDialog == null) {
            try {
                // The dialog is stored before show, so it is recorded and returned even if inflate
                // or show throws.
                dialogs[prevDialogKey] = dialog

                if (!activity.isFinishing) {
                    inflate?.invoke(dialog)
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dialog
        }

        try {
            // A dialog that is already stored gets the new message and the inflate callback again
            // before it is shown.
            prevDialog.setMessage(message)

            inflate?.invoke(prevDialog)

            prevDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return prevDialog
    }
}
