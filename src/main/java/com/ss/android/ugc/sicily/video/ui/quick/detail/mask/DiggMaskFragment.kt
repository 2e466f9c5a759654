/*
 * Turns the double taps that the detail view model publishes into a digg effect on the host view.
 * A tap is dropped for a deleted item and answered with a network-error toast when offline. With
 * no user signed in, the tap waits for the login flow; otherwise the digg is drawn at the raw tap
 * position. If the item is not digged yet, the view model is set to full screen and the host
 * fragment's double-click target is clicked. A listener turns off pager swiping while the digg
 * layout animates.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.Observer
import com.bytedance.ies.uikit.viewpager.SwipeViewPager
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isUserDigged
import com.ss.android.ugc.sicily.common.ui.base.DiggLayout
import com.ss.android.ugc.sicily.common.utils.NetworkUtils2
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment

class DiggMaskFragment : BaseDetailFragment() {
    private var clickTarget: View? = null
    private lateinit var diggLayout: DiggLayout

    /**
     * Removes the listener set in initViews, so the layout no longer references the pager;
     * initViews must have run first because diggLayout is lateinit.
     */
    override fun onDetach() {
        super.onDetach()
        diggLayout.setAnimationListener(null)
    }

    override fun initViews(countable: Countable) {
        diggLayout = hostView as DiggLayout
        clickTarget = hostFragment.view?.findViewById(R.id.icon_double_click_target)
        // The pager is looked up from the top of the view hierarchy; if none is found, no swipe
        // lock is installed and paging stays enabled during the animation.
        val pager = helper.view.rootView.findViewById<SwipeViewPager>(R.id.view_pager)
        if (pager != null) {
            diggLayout.setAnimationListener(SwipeLockAnimationListener(pager))
        }
        detailViewModel.doubleTapEvent.observe(lifecycleOwner, object : Observer<MotionEvent?> {
            override fun onChanged(event: MotionEvent?) = handleEvent(event)

            private fun handleEvent(event: MotionEvent?) {
                if (event == null || isDeleted(sicilyStruct)) return
                if (!NetworkUtils2.isNetworkAvailable(hostContext)) {
                    ToastUtils.show(hostContext, R.string.common_network_error)
                    return
                }
                if (!AccountProxy2.shared.isLogin()) {
                    // The tap is kept and replayed only when onUserChanged fires, with isLogin
                    // true, so no digg is drawn at the old tap point.
                    AccountProxy2.shared.login(hostActivity, null, object : AccountListenerAdapter() {
                        override fun onUserChanged(struct: UserStruct) {
                            showDigg(event, true)
                        }
                    })
                    return
                }
                showDigg(event, false)
            }
        })
    }

    /**
     * hostView is shown in every case, but the digg is drawn only on the direct path, and the
     * click is skipped when the struct is missing or already digged.
     */
    private fun showDigg(event: MotionEvent, isLogin: Boolean) {
        hostView.visibility = View.VISIBLE
        if (!isLogin) {
            diggLayout.addDigg(event.rawX, event.rawY)
        }
        val struct = sicilyStruct ?: return
        if (isUserDigged(struct)) return
        detailViewModel.isFullScreen = true
        clickTarget?.performClick()
    }

    // Locks paging while the digg animation is running.
    internal class SwipeLockAnimationListener(private val pager: SwipeViewPager): Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            pager.setSwipeEnabled(true)
        }

        override fun onAnimationStart(animation: Animation) {
            pager.setSwipeEnabled(false)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
