/*
 * Shows a list of notice sub tabs in a popup placed just above an anchor view. The first show
 * builds the window once: a screen-filling transparent container that dismisses on tap, holding a
 * shadowed rounded list backed by TabAdapter, plus a back-press callback. Later shows dismiss that
 * same window and reuse it. show rebinds the adapter only for a new list instance, measures the
 * content, and sets margins so the list sits centered above the anchor.
 */
package com.ss.android.ugc.sicily.message.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager
import com.ss.android.ugc.sicily.common.ui.shadow.ShadowLayout
import com.ss.android.ugc.sicily.common.utils.argb
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.findFragmentActivity
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeTabStruct
import com.ss.android.ugc.sicily.message.R
import com.ss.android.ugc.sicily.message.avatar.TabAdapter
import com.ss.android.ugc.sicily.message.notice2.NoticeViewUtilsKt.toExactMeasureSpec

class NoticeTabPopup {

    /**
     * Created on the first show and kept for every later one; until then it is null, so
     * dismissPopup does nothing and isPopupShowing reports false.
     */
    @JvmField
    var popupWindow: PopupWindow? = null

    lateinit var recyclerView: RecyclerView

    lateinit var shadowLayout: ShadowLayout

    /**
     * Last list given to the adapter, compared by reference in show to skip rebinding the same
     * list instance.
     */
    @JvmField
    var tabs: List<BaseNoticeTabStruct>? = null

    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing ?: false

    private fun addBackPressedCallback(context: Context) {
        val activity = findFragmentActivity(context)
        activity.onBackPressedDispatcher
            .addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isPopupShowing) {
                        dismissPopup()
                    } else {
                        // Disabling before forwarding lets the dispatcher hand the press to other
                        // callbacks or the default behavior instead of calling back into this one
                        // without end; re-enabling lets the next press reach it again.
                        isEnabled = false
                        activity.onBackPressed()
                        isEnabled = true
                    }
                }
            })
    }

    private fun createPopup(context: Context): PopupWindow {
        val currentPopup = popupWindow
        // Reuse path: the window is dismissed so the later showAtLocation starts from a hidden
        // state, and no second view tree or back callback is built.
        if (currentPopup != null) {
            currentPopup.dismiss()
            return currentPopup
        }

        addBackPressedCallback(context)

        recyclerView = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                context.dpToPx(110),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.common_bg_rounded_16dp)
            layoutManager = WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Tapping an item closes the popup through the adapter's callback.
            adapter = TabAdapter { popupWindow?.dismiss() }
        }

        // The wrapper is 10dp wider than the 110dp list, leaving room around the list for its
        // shadow.
        shadowLayout = ShadowLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                context.dpToPx(120),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setWillNotDraw(false)
            shadowConfig
                .setShadowSize(5)
                .setCornerRadius(16f)
                .setShadowColor(argb(0f, 0f, 0f, 0.12f))
                .commit()
            addView(recyclerView)
        }

        val container = FrameLayout(context).apply {
            addView(shadowLayout)
            // The container fills the whole window, so a tap on it around the list dismisses the
            // popup; taps are debounced to 300 ms.
            setDebouncedClickListener(this, 300L) {
                popupWindow?.dismiss()
            }
        }

        // Full-screen with a transparent background and clipping off, so the list can be placed
        // anywhere by its margins while the window itself is shown at 0,0.
        return PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .apply {
                popupWindow = this
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isClippingEnabled = false
                isOutsideTouchable = true
            }
    }

    fun show(view: View, newTabs: List<BaseNoticeTabStruct>?) {
        // A null or empty list shows nothing and leaves any current popup as it is.
        if (newTabs.isNullOrEmpty()) return

        val window = createPopup(view.context)

        // Reference check: the same list instance skips setTabs, while an equal but new list is
        // copied and rebound.
        if (tabs !== newTabs) {
            tabs = newTabs
            (recyclerView.adapter as TabAdapter).setTabs(newTabs.toMutableList())
        }

        // Measuring first gives shadowLayout a measured size for the margin math below, even on
        // the very first show before any layout pass.
        window.contentView.measure(
            toExactMeasureSpec(window.width),
            toExactMeasureSpec(window.height)
        )
        view.getLocationOnScreen(location)

        // Place the list just above the anchor view.
        val params = shadowLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Centers the list on the anchor: anchor at x=100 with width 200 and list width 360 gives
        // 100 + (200 - 360) / 2 = 20.
        params.marginStart = location[0] + (view.width - shadowLayout.measuredWidth) / 2
        // Puts the list's bottom edge on the anchor's top edge: anchor top at 1500 with list
        // height 400 gives a topMargin of 1100.
        params.topMargin = location[1] - shadowLayout.measuredHeight
        shadowLayout.layoutParams = params

        // Offsets are zero because the margins already carry the screen position.
        window.showAtLocation(view, Gravity.START or Gravity.TOP, 0, 0)
    }

    companion object {
        /**
         * Scratch buffer for getLocationOnScreen, shared by all instances and overwritten on every
         * show.
         */
        @JvmField
        val location = IntArray(2)
    }
}
