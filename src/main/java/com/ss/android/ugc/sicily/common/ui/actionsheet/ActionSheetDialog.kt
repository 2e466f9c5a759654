/*
 * Builds and shows a bottom-sheet menu whose rows come from a list of SheetItem values. The nested
 * Builder collects the items, can order them, and hands them to a new dialog through setItems
 * before the dialog is shown. In onCreate the dialog inflates its layout, opens the sheet fully
 * expanded, and attaches the adapter to the list. Swiping the sheet away cancels the dialog, and
 * the cancel view dismisses it.
 */
package com.ss.android.ugc.sicily.common.ui.actionsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.sicily.common.R
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener

class ActionSheetDialog private constructor(context: Context):
        BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * Every method except build and show returns the builder itself, so calls can be chained, and
     * each build call creates a new dialog from the same item list.
     */
    class Builder constructor(private val context: Context) {
        private val items = mutableListOf<SheetItem>()

        fun addItem(item: SheetItem) = apply {
            items.add(item)
        }

        fun addItemIf(value: Boolean, item: SheetItem) = apply {
            if (value) {
                items.add(item)
            }
        }

        /**
         * Orders items by styleRes in ascending order, so items that share a style end up next to
         * each other; lists with zero or one item are left as they are.
         */
        fun sortItems() = apply {
            if (items.size > 1) {
                items.sortBy { it.styleRes }
            }
        }

        /**
         * Items are given to the adapter before show, so they are already in place when onCreate
         * attaches the adapter to the RecyclerView.
         */
        fun build(): ActionSheetDialog {
            return ActionSheetDialog(context).apply {
                setItems(items)
            }
        }

        fun show(): ActionSheetDialog {
            return build().apply { show() }
        }
    }

    /**
     * The adapter is created with the dialog itself as its argument, when the dialog is
     * constructed, so it can take items before onCreate runs.
     */
    private val adapter = SheetAdapter(this)

    private fun setupBottomSheet() {
        // The behavior is looked up through the sheet's container view; if that view is missing,
        // the sheet keeps its default behavior.
        val bottomSheet =
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // cancel the dialog once the sheet is swiped away
        bottomSheetBehavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel()
                    // After cancelling, the behavior is moved out of STATE_HIDDEN.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_action_sheet)

        // This must follow setContentView, because the sheet container and the views below exist
        // only after the layout has been inflated.
        setupBottomSheet()
        findViewById<View>(R.id.dialog_action_sheet_cancel)?.apply {
            // Taps within 300 ms of each other are debounced, so a double tap calls dismiss only
            // once.
            setDebouncedClickListener(this, 300L) {
                dismiss()
            }
        }

        findViewById<RecyclerView>(R.id.dialog_action_sheet_recycler)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    fun setItems(items: List<SheetItem>) {
        adapter.setItems(items)
    }
}
