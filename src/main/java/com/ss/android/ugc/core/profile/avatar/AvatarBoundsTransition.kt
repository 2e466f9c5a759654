/*
 * Extends the bounds transition so that a SimpleDraweeView's corner radius animates together with
 * its size. Both capture hooks record the view width before delegating. createAnimator compares
 * the two widths to choose the direction of the radius animation. A nested listener then writes
 * each animated radius into the view's rounding parameters.
 */
package com.ss.android.ugc.core.profile.avatar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

class AvatarBoundsTransition : ChangeBounds() {
    /**
     * Width is stored under its own key so that createAnimator can compare sizes, and the
     * superclass then adds its bounds values to the same map.
     */
    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values["width"] = transitionValues.view.width
        super.captureEndValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values["width"] = transitionValues.view.width
        super.captureStartValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Both value sets are required here: a view missing from either scene makes the !! throw,
        // and each stored width must be an Int.
        val sw = startValues!!.values["width"] as Int
        val widen = endValues!!.values["width"] as Int
        // A growing width runs the radius from 500 down to 0, while a shrinking or equal width
        // runs it from 0 up to 500; for example, 120 to 360 pixels gives 500 to 0.
        val scaleAnimator = if (isWidening(sw, widen)) {
            ValueAnimator.ofFloat(500f, 0f)
        } else {
            ValueAnimator.ofFloat(0f, 500f)
        }
        scaleAnimator.addUpdateListener(BoundsUpdateListener(endValues))

        // The end view must be a SimpleDraweeView or this cast throws, and its current rounding
        // parameters decide which animator is returned.
        val imageView = endValues.view as SimpleDraweeView
        val result = imageView.hierarchy.roundingParams

        // With circle rounding params, only the bounds change is animated. Otherwise
        // the radius animation plays alongside it.
        val animator = if (null != result && result.roundAsCircle) {
            super.createAnimator(sceneRoot, startValues, endValues)
        } else {
            AnimatorSet().apply {
                playTogether(
                    super.createAnimator(sceneRoot, startValues, endValues), scaleAnimator
                )
            }
        }

        return animator
    }

    /**
     * Equal widths count as not widening.
     */
    private fun isWidening(sw: Int, widen: Int): Boolean {
        return widen > sw
    }

    /**
     * Keeps the end values so that every frame updates the view present at the end of the
     * transition.
     */
    private class BoundsUpdateListener(private val values: TransitionValues) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Each frame replaces the whole rounding parameters with a uniform corner radius, so
            // earlier rounding settings on the hierarchy are not kept.
            val radius = RoundingParams.fromCornersRadius(animation.animatedValue as Float)
            val imageView = values.view as SimpleDraweeView
            imageView.hierarchy.setRoundingParams(radius)
        }
    }
}
