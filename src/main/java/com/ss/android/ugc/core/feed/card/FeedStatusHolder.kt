/*
 * Shows a review-status badge on a profile post card. bindProfilePost returns early when
 * PatchProxy reports support. Otherwise, for a post matching isUnderReview, isReviewRejected or
 * isAuthorSeeReview, it inflates item_feed_status into container once, caches the icon and text
 * views in fields, and sets both from the post. Any other post hides the badge if one was already
 * inflated.
 */
package com.ss.android.ugc.core.feed.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.core.feedapi.FeedScene
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isAuthorSeeReview
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isReviewRejected
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isUnderReview
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.R

class FeedStatusHolder(group: ViewGroup?, feedScene: FeedScene?) : FeedViewHolderBase(group, feedScene) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Stays null until the first post that needs a badge. Once it is set, statusIcon and
     * statusText are set too, and the same view is reused on later binds.
     */
    var container2: ViewGroup? = null
    var statusIcon: ImageView? = null
    var statusText: SimpleTextView? = null
    override fun bindProfilePost(post: SicilyStruct) {
        if (PatchProxy.proxy(arrayOf(post), this, changeQuickRedirect, false, 42249).isSupported) {
            return
        }

        // The status badge is only shown for posts that are in review or were rejected.
        if (isUnderReview(post) || isReviewRejected(post) || isAuthorSeeReview(post)) {
            if (container2 == null) {
                // attachToRoot is false, so inflate returns the badge root itself, which is then
                // added to container explicitly.
                container2 = (LayoutInflater.from(container.context).inflate(R.layout.item_feed_status, container, false) as ViewGroup).also { container.addView(it) }
                statusIcon = container2!!.findViewById(R.id.status_icon)
                statusText = container2!!.findViewById(R.id.status_text)
            }
            // Only the under-review state has its own background; both other states share the
            // not-pass background.
            statusIcon!!.setBackgroundResource(if (isUnderReview(post))  R.drawable.status_icon_bg_under_review else R.drawable.status_icon_bg_not_pass)
            // Branch order decides overlaps: under review wins, then isAuthorSeeReview, and else
            // covers the remaining isReviewRejected case.
            val text = when {
                isUnderReview(post) -> R.string.sd_feed_under_review
                isAuthorSeeReview(post) -> R.string.sd_feed_not_pass
                else -> R.string.sd_feed_not_pass_others_see
            }
            statusText!!.text = DisplayUtils.getString(text)
            // This is needed because an earlier bind of a post without a status may have set the
            // badge gone.
            container2!!.show()
        } else {
            container2?.setGone()
        }
    }

}
