/*
 * Forwards an animator's end event to the end action of the given AnimationSetup.
 */
package com.ss.android.ugc.sicily.publish.edit.preview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val setup: AnimationSetup) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        setup.endAction()
    }
}
