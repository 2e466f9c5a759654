/*
 * Once shouldHide's base behaviour has run, the notice_list view is pushed down by setting its top
 * margin to the content view's current height. A height is only valid after layout, so if the
 * content view has not been laid out yet or has a layout pending, the adjustment waits for a
 * one-shot layout-change listener. Otherwise it is applied at once.
 */
package com.ss.android.ugc.sicily.message.entry

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.message.R

open class HeaderSpacer : SicilyBaseFragment() {

  override fun shouldHide(countable: Countable) {
    super.shouldHide(countable)
    val notice = getContentView()
    // 需等布局完成后才能取到高度
    if (!ViewCompat.isLaidOut(notice) || notice.isLayoutRequested) {
      notice.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          notice: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // Unregistering first makes this one-shot, so later layouts of the content view do not
          // reset the margin again.
          notice.removeOnLayoutChangeListener(this)
          val recyclerView = findView(R.id.notice_list)
          val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
          params.topMargin = getContentView().height
          // Assigning the params back requests a new layout, so the new margin takes effect.
          recyclerView.layoutParams = params
        }
      })
    } else {
      val recyclerView = findView(R.id.notice_list)
      val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = getContentView().height
      recyclerView.layoutParams = params
    }
  }
}
