/*
 * Hosts a subclass's layout inside a draggable bottom sheet that is added to the fragment's
 * content. inflateContent adds the sheet. Tapping outside the sheet or dragging it to hidden calls
 * dismiss. setSheetState later moves the same sheet by looking it up again in the fragment's view.
 */
package com.ss.android.ugc.sicily.common.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.sicily.common.R

abstract class BaseSheetFragment : CommonBaseFragment() {
    /** Set by a subclass to tell its sheet apart from the other sheets. */
    var sheetId: Int = 0

    override fun inflateContent(parent: ViewGroup) {
        addSheetView(parent)
    }

    /**
     * Takes a BottomSheetBehavior state constant. It does nothing if the fragment has no view yet
     * or the sheet view is not found.
     */
    fun setSheetState(state: Int) {
        view?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = state
        }
    }

    private fun addSheetView(content: ViewGroup) {
        val bottomSheetView =
                (View.inflate(context, R.layout.base_bottom_sheet_dialog, null) as FrameLayout)
        val bottomSheet =
                bottomSheetView.findViewById<View>(R.id.design_bottom_sheet_container) as CoordinatorLayout
        val bottonSheetContent = bottomSheetView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // The behavior is read from the inner content frame, so that frame is the part that
        // slides. isHideable allows it to be dragged fully away, which the callback below turns
        // into a dismiss.
        val sheetBehavior = BottomSheetBehavior.from(bottonSheetContent)
        sheetBehavior.isHideable = true

        // Inflates the subclass's layoutId straight into the sheet frame as its child.
        View.inflate(context, layoutId, bottonSheetContent)
        bottomSheet.findViewById<View>(R.id.design_bottom_sheet_outside)!!.setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        // Consumes touches on the sheet itself so they are not passed on to the views beneath it.
        bottonSheetContent.setOnTouchListener(ConsumeTouchListener.instance)

        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, offset: Float) {
                println()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                    // Moves the behavior out of the hidden state once dismiss has been called.
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

        })
        content.addView(bottomSheetView)
    }
}
