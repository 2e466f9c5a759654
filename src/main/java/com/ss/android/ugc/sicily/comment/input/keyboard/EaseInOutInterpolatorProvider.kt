/*
 * Supplies the presenter's lazy ease-in-out interpolator for the slide and color transitions.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * A cubic Bézier with control points (0.42, 0) and (0.58, 1), the standard ease-in-out curve.
 */
val EaseInOutInterpolatorProvider: () -> Interpolator = {
    PathInterpolatorCompat.create(0.42f, 0f, .58f, 1f)
}
