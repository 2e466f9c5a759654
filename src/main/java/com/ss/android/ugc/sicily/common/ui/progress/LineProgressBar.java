/*
 * Shows an indeterminate loading line built from two inflated child views. show() makes the bar
 * visible and lazily builds a 300 ms fade and an endless 600 ms loop. It fades secondView in, and
 * a listener on the fade's end starts the loop. On each loop frame, applyProgress drives
 * firstView's alpha and horizontal scale. hide() cancels the animators and hides the bar, while
 * releaseAnimators() also strips their listeners.
 */
package com.ss.android.ugc.sicily.common.ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

/**
 * General Progress Bar
 */
public class LineProgressBar extends FrameLayout {

    /**
     * As in the other views here, a non-constructor method returns early when PatchProxy.proxy
     * with this field reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View firstView;
    public View secondView;

    /**
     * Created on the first show and reused afterwards; it counts ints from 0 to 200 every 600 ms
     * and repeats forever.
     */
    public ValueAnimator loopAnimator;
    public ObjectAnimator fadeAnimator;
    public ObjectAnimator restartAnimator;

    /**
     * One instance is kept so the remove-then-add in the fade's end listener targets the same
     * object that was registered.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener;

    private void initUpdateListener() {
        updateListener = animation -> applyProgress(animation);
    }

    public LineProgressBar(Context context) {
        super(context);
        initViews(context);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48821).isSupported) {
            return;
        }
        // Inflating with this as root attaches the layout here, so both views are found below this
        // bar.
        View rootView = LayoutInflater.from(context).inflate(R.layout.general_layout_progress_bar, this);
        firstView = rootView.findViewById(R.id.first);
        secondView = rootView.findViewById(R.id.second);

        // Both views start transparent, so nothing is visible until show runs the fade and loop.
        firstView.setAlpha(0);
        secondView.setAlpha(0);

        initUpdateListener();
    }

    private void applyProgress(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 48819).isSupported) {
            return;
        }
        // The loop is built with ofInt, so the animated value is an Integer that is unboxed and
        // then widened to float.
        float per = (float) (int) animation.getAnimatedValue();
        if (per > 0 && per <= 100) {
            firstView.setAlpha(per / 100);
            // First half: at per 50, firstView is half opaque and scaled to 0.4 width; a value of
            // 0 changes nothing.
            firstView.setScaleX(0.8f * (per / 100));
        } else if (per > 100 && per <= 200) {
            // Second half fades out while widening from 0.8 to 1.0; at per 150, innerPer is 0.5,
            // alpha 0.5 and scaleX 0.9.
            float innerPer = (per - 100) / 100f;
            firstView.setAlpha(1 - innerPer);
            firstView.setScaleX(0.2f * innerPer + 0.8f);
        }
    }

    private void startFadeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48820).isSupported) {
            return;
        }
        // Chaining is added again first because releaseAnimators removes all fade listeners;
        // without it the fade would end and the loop would never start.
        chainLoopAfterFade();
        fadeAnimator.start();
    }

    private void chainLoopAfterFade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48822).isSupported) {
            return;
        }
        // The end listener is added only when the fade has none, so repeated show calls do not
        // stack several of them.
        if (CollectionUtils.isEmpty(fadeAnimator.getListeners())) {
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 48813).isSupported) {
                        return;
                    }
                    // Removing before adding leaves exactly one registration, and it restores the
                    // listener after releaseAnimators removed all update listeners.
                    loopAnimator.removeUpdateListener(updateListener);
                    loopAnimator.addUpdateListener(updateListener);
                    loopAnimator.start();
                }
            });
        }
    }

    public boolean isAnimating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48815);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Before the first show both animators are null, so this reads false.
        return fadeAnimator != null && fadeAnimator.isRunning() || loopAnimator != null && loopAnimator.isRunning();
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48817).isSupported) {
            return;
        }
        if (fadeAnimator != null) {
            // The fade is cancelled before the loop because cancelling a running fade still fires
            // its end listener, which starts the loop; the next cancel stops it again.
            fadeAnimator.cancel();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
        if (getVisibility() == VISIBLE) {
            // INVISIBLE keeps the bar's space in layout; alphas are not reset, but the next fade
            // restarts secondView from 0.
            setVisibility(INVISIBLE);
        }
    }

    public void releaseAnimators() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48823).isSupported) {
            return;
        }
        if (loopAnimator != null) {
            // Listeners are removed before each cancel, so the cancel's end callback cannot
            // restart the loop.
            loopAnimator.removeAllUpdateListeners();
            loopAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
        if (restartAnimator != null) {
            restartAnimator.removeAllListeners();
            restartAnimator.cancel();
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48818).isSupported) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        if (loopAnimator == null) {
            loopAnimator = ValueAnimator.ofInt(0, 200);
            loopAnimator.setDuration(600);
            loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loopAnimator.addUpdateListener(updateListener);
        }

        if (fadeAnimator == null) {
            // Fades secondView from 0 to 1 in 300 ms; the explicit start value makes every start
            // begin transparent.
            fadeAnimator = ObjectAnimator.ofFloat(secondView, "alpha", 0, 1);
            fadeAnimator.setDuration(300);
            chainLoopAfterFade();
        }

        if (restartAnimator != null && restartAnimator.isRunning()) {
            restartAnimator.cancel();
            startFadeAnimation();
        } else if (fadeAnimator.isRunning() || loopAnimator.isRunning()) {
            return;
        } else {
            //start fade animator
            startFadeAnimation();
        }
    }
}
