/*
 * Shows an inflated layout in a bottom sheet dialog that opens fully expanded and cancels when
 * dragged to hidden. The Builder collects a context, a theme value and an optional initializer,
 * and build passes them to the private constructor. onCreate inflates the layout, sets it as
 * content, configures the sheet's behavior, and then hands the dialog and its root view to the
 * initializer.
 */
package com.ss.android.ugc.sicily.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.sicily.common.R

class SheetDialog private constructor(
        context: Context,
        private val layoutId: Int,
        private val themeResId: Int,
        private val initializer: ((SheetDialog, View) -> Unit)?) : BottomSheetDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(layoutId, null, false)
        setContentView(view)
        // The sheet behavior belongs to the container that wraps the content view. setContentView
        // must run first, or the parent would be null.
        val parent: View = view.parent as View
        val sheetBehavior = BottomSheetBehavior.from(parent)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, offset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel()
                    // After cancelling, the behavior is moved back to collapsed so it does not
                    // stay hidden.
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })

        // Runs last, so the initializer sees the attached view and may override the expanded
        // state.
        initializer?.invoke(this, view)
    }

    class Builder(private val context: Context, private val themeResId: Int) {
        private var initializer: ((SheetDialog, View) -> Unit)? = null

        fun setInitializer(initializer: ((SheetDialog, View) -> Unit)?): SheetDialog.Builder {
            this.initializer = initializer
            return this
        }

        /**
         * No setter exists, so every build passes R.style.SheetDialog.
         */
        private var style = R.style.SheetDialog
        fun build(): SheetDialog {
            return SheetDialog(context, themeResId, style, initializer)
        }

    }

}
