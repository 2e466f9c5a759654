/*
 * Runnable that, when run, makes animatedView visible or gone according to the stored flag.
 * ScaleHolder hands it to a ViewPropertyAnimator as a start action, so the overlay is shown as its
 * fade-in begins.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.view.View;

import com.bytedance.creativex.ViewVisibilityKt;

import kotlin.Metadata;

@Metadata
public final class AnimationEndAction implements Runnable {
    
    public final View animatedView;
    public final boolean desiredAnimatedVisibility;
    public final float desiredAnimatedAlpha;
    
    public AnimationEndAction(View animatedView, boolean desiredAnimatedVisibility, float desiredAnimatedAlpha) {
        this.animatedView = animatedView;
        this.desiredAnimatedVisibility = desiredAnimatedVisibility;
        this.desiredAnimatedAlpha = desiredAnimatedAlpha;
    }

    @Override
    public final void run() {
        ViewVisibilityKt.setVisibleOrGone(this.animatedView, this.desiredAnimatedVisibility);
    }
}
