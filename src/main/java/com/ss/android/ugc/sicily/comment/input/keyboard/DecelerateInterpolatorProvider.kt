/*
 * Supplies a new DecelerateInterpolator for the presenter's lazy slide-in easing.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard

import android.view.animation.DecelerateInterpolator

val DecelerateInterpolatorProvider: () -> DecelerateInterpolator = {
    DecelerateInterpolator()
}
