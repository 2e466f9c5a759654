/*
 * Holds a message's send-status views and switches the container's visibility either at once or
 * with a 150 ms alpha fade. animateVisibility is the entry point for changing visibility. It first
 * cancels any running fade. If the requested visibility differs from the current one, it either
 * sets it directly or builds a new show or hide animator. That animator's listeners set visibility
 * and alpha when it starts and ends. The two animator fields are the only state, and they are kept
 * so that a later call can cancel an earlier fade.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.send.status;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;

import kotlin.Metadata;

@Metadata
public final class SendStateLayout extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Last fade-in animator built by animateVisibility, kept so the next call can cancel it; null
     * until the first animated show.
     */
    public ValueAnimator showAnimator;
    /**
     * Last fade-out animator built by animateVisibility, kept for the same cancel step; null until
     * the first animated hide.
     */
    public ValueAnimator hideAnimator;

    /**
     * Resolves the activity hosting this view and returns it only when it is a FragmentActivity,
     * otherwise null.
     */
    private final FragmentActivity getActivity() {
        // When the redirect hook reports that it supports the call, its result is used and the
        // body is skipped; the same guard opens each method below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16167);
        if (proxy.isSupported) {
            return (FragmentActivity) proxy.result;
        }
        Activity a2 = ActivityUtils.getActivity(this);
        if (!(a2 instanceof FragmentActivity)) {
            a2 = null;
        }
        return (FragmentActivity) a2;
    }

    /**
     * Moves to visibility i, compared with getVisibility, where 0 means VISIBLE; z picks a fade
     * over an instant change. Example: a hide is running and a show is requested. Cancelling ends
     * the hide, so the view is already GONE, and a new fade-in starts.
     */
    public final void animateVisibility(int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)}, this, changeRedirect, false, 16165).isSupported) {
            return;
        }
        // Both animators are cancelled first so that two fades never write alpha at the same time.
        // A cancelled running ValueAnimator still receives onAnimationEnd, so a hide that is cut
        // short lands on GONE with alpha 1 before the visibility check below.
        ValueAnimator valueAnimator = this.showAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.hideAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        // Only a real change does anything more; asking for the current visibility just stops any
        // fade in progress.
        if (getVisibility() != i) {
            if (z) {
                if (i == 0) {
                    // The fade-in takes alpha from 0 to 1 over 150 ms with an accelerating curve,
                    // so most of the change comes near the end.
                    this.showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ValueAnimator valueAnimator3 = this.showAnimator;
                    if (valueAnimator3 != null) {
                        valueAnimator3.setDuration(150);
                    }
                    ValueAnimator valueAnimator4 = this.showAnimator;
                    if (valueAnimator4 != null) {
                        valueAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public final void onAnimationUpdate(ValueAnimator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16158).isSupported) {
                                    return;
                                }
                                // Each frame writes the interpolated value straight to alpha; at
                                // half the duration the accelerate curve gives 0.5 squared, which
                                // is 0.25.
                                SendStateLayout.this.setAlpha((Float) animator.getAnimatedValue());
                            }
                        });
                    }
                    ValueAnimator valueAnimator5 = this.showAnimator;
                    if (valueAnimator5 != null) {
                        valueAnimator5.setInterpolator(new AccelerateInterpolator());
                    }
                    ValueAnimator valueAnimator6 = this.showAnimator;
                    if (valueAnimator6 != null) {
                        valueAnimator6.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16160).isSupported) {
                                    return;
                                }
                                // Alpha is pinned to 1 at the end, which also applies when a
                                // cancel triggers this callback partway through the fade.
                                SendStateLayout.this.setAlpha(1.0f);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16159).isSupported) {
                                    return;
                                }
                                // The view becomes VISIBLE when the fade starts rather than when
                                // the change is requested.
                                SendStateLayout.this.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }
                        });
                    }
                    ValueAnimator valueAnimator7 = this.showAnimator;
                    if (valueAnimator7 != null) {
                        valueAnimator7.start();
                    }
                } else {
                    // The fade-out takes alpha from 1 to 0 over 150 ms; no interpolator is set, so
                    // the ValueAnimator default curve applies.
                    this.hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ValueAnimator valueAnimator8 = this.hideAnimator;
                    if (valueAnimator8 != null) {
                        valueAnimator8.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public final void onAnimationUpdate(ValueAnimator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16161).isSupported) {
                                    return;
                                }
                                SendStateLayout.this.setAlpha((Float) animator.getAnimatedValue());
                            }
                        });
                    }
                    ValueAnimator valueAnimator9 = this.hideAnimator;
                    if (valueAnimator9 != null) {
                        valueAnimator9.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void onAnimationStart(Animator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16162).isSupported) {
                                    return;
                                }
                                // Resetting alpha to 1 at the start makes every fade-out begin
                                // from fully opaque.
                                SendStateLayout.this.setVisibility(View.VISIBLE);
                                SendStateLayout.this.setAlpha(1.0f);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 16163).isSupported) {
                                    return;
                                }
                                // Any target other than 0, including INVISIBLE, ends as GONE.
                                // Alpha goes back to 1 so that a later instant
                                // setVisibility(VISIBLE) does not leave the view see-through.
                                SendStateLayout.this.setVisibility(View.GONE);
                                SendStateLayout.this.setAlpha(1.0f);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }
                        });
                    }
                    ValueAnimator valueAnimator10 = this.hideAnimator;
                    if (valueAnimator10 != null) {
                        valueAnimator10.setDuration(150);
                    }
                    ValueAnimator valueAnimator11 = this.hideAnimator;
                    if (valueAnimator11 != null) {
                        valueAnimator11.start();
                    }
                }
            } else {
                // The instant path changes only visibility. Fades built here leave alpha at 1
                // whenever they end or are cancelled.
                setVisibility(i);
            }
        }
    }

    public SendStateLayout(Context context) {
        super(context);
    }

    public SendStateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SendStateLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
