/*
 * Shows a full-width tip banner at the top of an activity's window, in response to DelayCallback
 * events. onShow and onHide both go through showWithTexts with different pairs of string
 * resources, and onCancel hides the banner. The title and message views are found once, in init,
 * and are then reused for every text change. Each time the banner is shown, any visible banner is
 * dismissed first and then placed again at the top of the decor view.
 */
package com.ss.android.ugc.sicily.common.ui.delay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.core.widget.PopupWindowCompat
import com.bytedance.common.utility.UIUtils2
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.sicily.common.ui.R

class TipPopup constructor(private val activity: Activity) : PopupWindow(activity), DelayCallback {
    private val contentView: View
    private val titleView: DmtTextView
    private val messageView: DmtTextView

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.layout_delay_tip, null)
        titleView = contentView.findViewById<View>(R.id.title) as DmtTextView
        messageView = contentView.findViewById<View>(R.id.message) as DmtTextView
        // The background is transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupWindow()
        // The popup window is given the TYPE_APPLICATION_PANEL window type.
        PopupWindowCompat.setWindowLayoutType(this, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
    }

    override fun onShow() {
        showWithTexts(R.string.delay_tip, R.string.delay_tip_desc)
    }

    override fun onHide() {
        showWithTexts(R.string.delay_finish, R.string.delay_finish_desc)
    }

    override fun onCancel() {
        dismiss()
    }

    private fun setupWindow() {
        setContentView(contentView)

        // The width is set from the screen width, measured once at construction, so the banner
        // spans the screen.
        this.width = UIUtils2.getScreenWidth(activity)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.animationStyle = R.style.SlideTransitionFadeTop
    }

    private fun showWithTexts(@StringRes titleId: Int,
                              @StringRes messageId: Int) {
        // Dismissing first lets a banner that is already showing be shown again with new texts,
        // and replays the slide animation.
        dismiss()

        titleView.text = activity.getString(titleId)
        messageView.text = activity.getString(messageId)

        val decorView = activity.window?.decorView
        // Gravity.TOP with zero offsets places the banner at the top edge of the activity's decor
        // view.
        showAtLocation(decorView, Gravity.TOP, 0, 0)
    }
}
