/*
 * Shows floating icons at touch points. addDigg places an ImageView so its bottom-centre sits at
 * the given coordinates, then plays a two-phase animation: the icon first shrinks into place with
 * an overshoot, then after a pause it grows, fades and drifts upward along a random tilt. Icons
 * come from a static cache that every instance shares. Finished ImageViews are removed from the
 * layout and kept in a small queue for reuse. An optional AnimationListener set from outside
 * receives the start, repeat and end events of each icon's animation.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class DiggLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances and keyed by name. loadDrawable stores the common icon under
     * whatever key it is asked for, so every key ends up mapped to that same Drawable.
     */
    public static final HashMap<String, Drawable> drawableCache = new HashMap();
    public Context context;
    public Animation.AnimationListener animationListener;
    /**
     * Holds ImageViews that finished animating and were removed from the layout. recycleView caps
     * it at three entries, so further views are dropped.
     */
    public Queue<ImageView> recycledViews = new LinkedList();
    /**
     * Both stay -1 until init converts 72 by 79 dp to pixels; they set each icon's layout size and
     * placement.
     */
    public int imageHeight = -1;
    public int imageWidth = -1;
    public Random random;

    public DiggLayout(Context context) {
        this(context, null);
    }

    public DiggLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DiggLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Reuses a pooled ImageView when one is available, otherwise creates one, then sizes,
     * positions and animates it. The PatchProxy check at the top of this and the other methods
     * skips the body when it reports isSupported, returning its result instead where there is one.
     */
    private void addDiggWithDrawable(float x, float y, String key) {
        ImageView imageView;
        if (PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y), key}, this, changeQuickRedirect, false, 48332).isSupported) {
            return;
        }
        if (this.recycledViews.isEmpty()) {
            imageView = new ImageView(this.context);
        } else {
            imageView = this.recycledViews.poll();
        }
        Drawable drawable = drawableCache.get(key);
        if (drawable == null) {
            drawable = loadDrawable(key);
        }
        imageView.setImageDrawable(drawable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.imageWidth, this.imageHeight);
        // The left margin is x minus half the width and the top margin is y minus the full height,
        // so the icon's bottom-centre lands on (x, y). For example, at 2 px per dp the icon is 144
        // by 158 px, and a tap at (300, 500) gives margins 228 and 342.
        layoutParams.setMargins((int) (x - ((float) (this.imageWidth / 2))), (int) (y - ((float) this.imageHeight)), 0, 0);
        imageView.setLayoutParams(layoutParams);
        // Pooled views were detached in recycleView, so both new and reused views have no parent
        // here; the check keeps a view from being added twice.
        if (imageView.getParent() == null) {
            addView(imageView);
        }
        startFloatAnimation(imageView);
    }

    private Drawable getCommonDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48328);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        // Falls back to loading the resource when nothing is cached under "common"; the result is
        // not stored here, since loadDrawable does that.
        Drawable drawable = drawableCache.get("common");
        if (drawable != null) {
            return drawable;
        }
        return ContextCompat.getDrawable(this.context, R.drawable.digg_icon);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 48331).isSupported) {
            return;
        }
        this.context = context;
        this.random = new Random();
        this.imageWidth = (int) UIUtils2.dip2Px(context, 72.0f);
        this.imageHeight = (int) UIUtils2.dip2Px(context, 79.0f);
    }

    /**
     * Whatever the key, the common icon is cached under it and returned.
     */
    private Drawable loadDrawable(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 48329);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        Drawable commonDrawable = getCommonDrawable();
        drawableCache.put(key, commonDrawable);
        return commonDrawable;
    }

    private void startFloatAnimation(final ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 48333).isSupported) {
            return;
        }
        // Random tilt from -20 to 19 degrees, used both for the image and for the sideways drift
        // below.
        float rotation = this.random.nextInt(40) - 20;
        imageView.setRotation(rotation);
        // The outer set passes shareInterpolator false, so the overshoot of the first phase and
        // the deceleration of the second each apply only to their own animations.
        final AnimationSet animationSet = new AnimationSet(false);
        // First phase: a 300 ms shrink from 1.6x to 1x about the view's centre (pivot type 1 is
        // RELATIVE_TO_SELF).
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.6f, 1.0f, 1.6f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setDuration(300);
        // The second phase starts 500 ms in and lasts 500 ms, with one decelerate interpolator
        // shared by its scale, fade and move.
        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.setDuration(500);
        animationSet2.setStartOffset(500);
        animationSet2.setFillAfter(true);
        animationSet2.setInterpolator(new DecelerateInterpolator());
        // End scale between 2.0 and 2.9 in steps of 0.1: nextInt(10) gives 0 to 9, plus 20,
        // divided by 10.
        float endScale = (((float) this.random.nextInt(10)) + 20.0f) / 10.0f;
        // The pivot is at the bottom centre, so the icon grows upward from its anchor point.
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.6f, endScale, 1.6f, endScale, 1, 0.5f, 1, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        int distance = (int) UIUtils2.dip2Px(this.context, 50.0f);
        // Rise of one to two times 50 dp in pixels, negative because screen y grows downward. If
        // 50 dp is 100 px, the value is between -100 and -199.
        float translationY = (float) (-(this.random.nextInt(distance) + distance));
        // Drift sideways following the tilt of the image
        float translationX = (float) (-translationY * Math.tan(rotation * Math.PI / 180.0));
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, translationX, 0.0f, translationY);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation);
        animationSet2.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(animationSet2);
        // The inner listener's onAnimationStart is empty, so the outside listener is told of the
        // start here, just before the animation begins.
        Animation.AnimationListener animationListener2 = this.animationListener;
        if (animationListener2 != null) {
            animationListener2.onAnimationStart(animationSet);
        }
        imageView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Clears the drawable and animation and detaches the view. The view joins the pool
            // only while the pool holds fewer than three views.
            private void recycleView(ImageView view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 48326).isSupported) {
                    if (DiggLayout.this.recycledViews.size() < 3) {
                        DiggLayout.this.recycledViews.add(view);
                    }
                    view.setImageDrawable(null);
                    view.clearAnimation();
                    DiggLayout.this.removeView(view);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 48325).isSupported && DiggLayout.this.animationListener != null) {
                    DiggLayout.this.animationListener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 48327).isSupported) {
                    // Removal is posted rather than done inline, so the view leaves the layout
                    // after the current animation callback returns instead of during it.
                    DiggLayout.this.post(() -> recycleView(imageView));
                    if (DiggLayout.this.animationListener != null) {
                        DiggLayout.this.animationListener.onAnimationEnd(animation);
                    }
                }
            }
        });
    }

    /**
     * Public entry point; it always uses the common icon key.
     */
    public void addDigg(float x, float y) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 48335).isSupported) {
            addDiggWithDrawable(x, y, "common");
        }
    }

    public void setAnimationListener(Animation.AnimationListener animationListener2) {
        this.animationListener = animationListener2;
    }
}
