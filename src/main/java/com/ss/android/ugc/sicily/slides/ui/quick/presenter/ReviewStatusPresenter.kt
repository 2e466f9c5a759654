/*
 * Shows a risk warning and a review-status banner for the current image, and sets the banner's top
 * margin depending on whether the warning is visible. On each image update, the risk view is bound
 * first, because adjustTopMargin reads its visibility. A missing or passed review hides the
 * banner, and a pending review shows a fixed tip. A failed review shows the server's notice, and
 * only when that notice is not blank, with a debounced tap that opens the detail route.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.gateway.sicily.ReviewResult
import com.ss.android.ugc.sicily.slides.R

class ReviewStatusPresenter : SlidesPresenterBase() {

    private lateinit var riskView: TextView

    private lateinit var reviewStatusView: TextView

    override fun onPrepareViews() {
        super.onPrepareViews()
        riskView = findView(R.id.risk_view) as TextView
        reviewStatusView = findView(R.id.review_status_view) as TextView
    }

    override fun onImageUpdated(onSinglePage: Boolean) {
        val riskInfo = image.riskInfos
        // The warning shows only when warn is set and vote is not.
        if (riskInfo != null && riskInfo.warn && !riskInfo.vote) {
            riskView.show()
            riskView.setTextOrDefault(riskInfo.content, R.string.risk_content)
        } else {
            riskView.setGone()
        }

        val status = image.permission?.status
        val reviewResult = status?.reviewResult
        val reviewStatus = reviewResult?.reviewStatus
        if (reviewStatus == null || reviewStatus == ReviewResult.ResultPass) {
            reviewStatusView.setGone()
            adjustTopMargin()
        } else {
            // A non-null reviewStatus means reviewResult is non-null here.
            val ext = JsonUtils.INSTANCE.parseJson(reviewResult!!.extra)
            // The notice is read from the "status_desc_notice" field of the extra JSON, and it is
            // null if parsing or any lookup step yields nothing.
            val extraTip = ext?.asJsonObject
                ?.get("status_desc_notice")
                ?.asString
            if (reviewStatus == ReviewResult.UnderReviewing) {
                // 审核中
                with(reviewStatusView) {
                    isClickable = false
                    setText(R.string.pending_review_tip)
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_pending_review_hint,
                        0,
                        0,
                        0
                    )
                    show()
                }
                adjustTopMargin()
            } else {
                // 审核未通过
                val reviewFailedTip = extraTip
                // A failed review with a blank notice hides the banner completely.
                if (reviewFailedTip.isNullOrBlank()) {
                    reviewStatusView.setGone()
                    adjustTopMargin()
                } else {
                    with(reviewStatusView) {
                        text = reviewFailedTip
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_review_fail_tip,
                            0,
                            0,
                            0
                        )
                        show()
                    }
                    adjustTopMargin()

                    val detailUrl = reviewResult.detailUrl
                    // Without a detail URL, the banner is left not clickable.
                    if (detailUrl.isNullOrBlank()) {
                        reviewStatusView.isClickable = false
                    } else {
                        // The debounce is 300 ms.
                        setDebouncedClickListener(reviewStatusView, 300L) {
                            SmartRouter.buildRoute(hostContext, detailUrl).open()
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the banner is hidden.
     */
    private fun adjustTopMargin() {
        if (reviewStatusView.visibility == View.VISIBLE) {
            val riskVisible = riskView.visibility == View.VISIBLE
            (reviewStatusView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The gap is 4 dp under a visible risk view and 16 dp otherwise.
                topMargin = if (riskVisible) topMarginCompact else topMarginDefault
                reviewStatusView.layoutParams = this
            }
        }
    }

    /**
     * Falls back to the string resource when the text is null or blank.
     */
    private fun TextView.setTextOrDefault(text: String?, @StringRes default: Int) {
        if (text.isNullOrBlank()) {
            setText(default)
        } else {
            this.text = text
        }
    }

    companion object {
        /**
         * These are converted to pixels once, when the companion object is initialised.
         */
        private val topMarginDefault = DisplayUtils.dpToPx(16F)
        private val topMarginCompact = DisplayUtils.dpToPx(4F)
    }
}
