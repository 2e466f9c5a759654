/*
 * Provides a base for detail layout items whose view is hidden once the video's struct counts as
 * deleted. onBind subscribes a VisibilityObserver to the structLiveData of the VideoEventViewModel
 * found for the host fragment, so visibility follows later updates, while visibility() computes
 * the same decision from the value present at call time. Both cast host.fragment to
 * VideoDetailFragment.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail

import android.view.View
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.LayoutItem
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.ui.feed.VideoDetailFragment
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel

abstract class VideoDetailBaseFragment(layoutId: Int) : LayoutItem(layoutId) {

    override fun onBind(contentView: View) {
        super.onBind(contentView)
        (this.host.fragment as VideoDetailFragment).run {
            // The observer is bound to the VideoDetailFragment's lifecycle, so LiveData drops it
            // when that fragment is destroyed; no observer is added if the view model is not
            // found.
            findViewModelOrNull(
                VideoEventViewModel::class.java,
                this
            )?.apply {
                structLiveData.observe(this@run, VisibilityObserver(contentView))
            }
        }
    }

    override fun visibility(item: Countable?): Int {
        return (this.host.fragment as VideoDetailFragment).run {
            val sicilyStruct = findViewModelOrNull(
                VideoEventViewModel::class.java,
                this
            )?.structLiveData?.value
            // 8 and 0 are View.GONE and View.VISIBLE, the same decision VisibilityObserver applies
            // on updates.
            if (isDeleted(sicilyStruct)) 8 else 0
        }
    }

    /**
     * Holds the bound content view and rewrites its visibility on every emitted struct, including
     * null.
     */
    private class VisibilityObserver(val view: View) : Observer<SicilyStruct?> {
        override fun onChanged(t: SicilyStruct?) {
            applyVisibility(t)
        }

        private fun applyVisibility(sicilyStruct: SicilyStruct?) {
            if (isDeleted(sicilyStruct)) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }
}
