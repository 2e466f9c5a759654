/*
 * Keeps a reference to the child with id getRecommendHashTagGuide when that child is added, and
 * hides it on the next touch. The hint is kept only if shouldShowGuide is true and two flags in
 * the recommend_hashtag Keva repo are false. shouldShowGuide must therefore be set before the
 * child is added.
 */
package com.ss.android.ugc.sicily.publish.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.keva.Keva
import com.ss.android.ugc.sicily.publish.R

class RecommendHashTagListGuideLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {

    private object HashTagKevaRepoProvider : () -> Keva {
        override fun invoke(): Keva = Keva.getRepo("recommend_hashtag", 0)
    }

    private val keva: Keva by lazy(HashTagKevaRepoProvider)
    var hintView: TextView? = null
    var shouldShowGuide = false


    /**
     * Read once on first use, so later writes to the repo are not seen by this instance.
     */
    private val everUseHashTag: Boolean by lazy {
        keva.getBoolean("ever_use_hashtag", false)
    }

    private val everShowGuide: Boolean by lazy {
        keva.getBoolean("ever_show_guide", false)
    }

    var creationId: String? = ""


    private fun canShowGuide() = shouldShowGuide && !everUseHashTag && !everShowGuide

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While a hint is held, the first touch event only hides it and returns false, so that
        // event never reaches the children.
        hintView?.let {
            it.visibility = View.GONE
            hintView = null
            return false
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        when (child?.id) {
            R.id.getRecommendHashTagGuide -> {
                if (canShowGuide()) {
                    hintView = child as TextView
                }
            }
        }
    }
}
