/*
 * A LinearLayout whose measured size can be driven by a ValueAnimator that produces PointF values.
 * On each update it stores the point as the current width and height and requests layout.
 * onMeasure then puts those sizes into the incoming specs and keeps their modes. Until a PointF
 * arrives, measuring passes through unchanged. The starting size is captured in a posted runnable,
 * and each override first consults PatchProxy with its own id.
 */
package com.ss.android.ugc.sicily.publish.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.publish.R

class ExpandableLinearLayout @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    private var measuredWidth = 0
    private var expanded = false
    var initHeight = 0

    var expandListener: ViewActionListener? = null
    private var currentWidth = -1
    private var currentHeight = -1
    var finalWidth = -1
    var finalHeight = -1

    private val argbEvaluator = ArgbEvaluator()
    val backgroundColor =
        ContextCompat.getColor(context, R.color.sicily_publish_input_bg)

    /**
     * For example, initHeight 120 and finalHeight 480 give 360. If finalHeight is still -1, the
     * result is 121.
     */
    val scaleHeight: Int
        get() {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64907)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            return Math.abs(finalHeight - initHeight)
        }


    init {
        // The runnable is posted so it reads the sizes after a measure pass, when they are no
        // longer zero.
        post {
            measuredWidth = getMeasuredWidth()
            initHeight = measuredHeight
        }

        // An empty click listener still makes the layout clickable, so it consumes taps instead of
        // passing them to its parent.
        setOnClickListener {

        }
    }

    private val expandStartTask = Runnable {
        expandListener
        expanded = true
    }

    private val expandingTask = Runnable {
        val listener = expandListener
    }

    private val expandEndTask = Runnable {
        expandListener
        expanded = false
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 64915).isSupported) {
            return
        }
        animation?.let {
            val f = animation.animatedFraction
            argbEvaluator.evaluate(f, /*Color.TRANSPARENT*/ 0, backgroundColor) as Int
            expandListener
        }

        (animation?.animatedValue as? PointF)?.let {
            // toInt truncates the values, so PointF(320.7, 96.2) becomes 320 by 96. requestLayout
            // then makes onMeasure use them.
            currentWidth = it.x.toInt()
            currentHeight = it.y.toInt()
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 64911).isSupported) {
            return
        }
        // Either field at -1 means no animated size has arrived yet.
        if (currentWidth != -1 && currentHeight != -1) {
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            // The size is replaced and the parent's mode is kept. EXACTLY forces this size,
            // AT_MOST caps it, and UNSPECIFIED treats it only as a hint.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(currentWidth, widthMode),
                View.MeasureSpec.makeMeasureSpec(currentHeight, heightMode))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * One field shared by every instance. Each PatchProxy check in this class passes it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
