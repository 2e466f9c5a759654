/*
 * Binds a closable guide banner backed by a view stub. Its complete button gets the shared button
 * style and forwards clicks through BannerActionListener to clickListener. Its close icon runs a
 * collapse animation that changes the banner's layout height and alpha on each frame and mirrors
 * the height into animatedHeight. The collapse ends with the banner at height zero, fully
 * transparent and GONE. Every lookup and the animation act on the view passed to bindView, so that
 * view must already hold rl_content_container, btn_complete and button_close.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.bean.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.view.StubBackedView;
import com.ss.android.ugc.aweme.im.sdk.chat.view.VisibilityGate;
import com.ss.android.ugc.aweme.im.sdk.utils.ViewStyleUtils;
import com.ss.android.ugc.aweme.utils.OnViewClickListener;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class CloseableGuideView extends StubBackedView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height in pixels of the collapsing banner, written on every animation frame and set back to
     * 0 when the collapse ends; it is 0 until a collapse runs.
     */
    public int animatedHeight;
    /**
     * Read by BannerActionListener on each click through the guide reference, so it can be set
     * before or after bindView; null makes the complete button do nothing.
     */
    public OnViewClickListener clickListener;
    public final ViewStub viewStub;

    @Override
    public int getViewType() {
        return 1;
    }

    public final void setClickListener(OnViewClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24318).isSupported) {
            this.clickListener = listener;
        }
    }

    @Override
    public void bindView(final View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24319).isSupported) {
            View contentContainer = view.findViewById(R.id.rl_content_container);
            // rl_content_container must be a RelativeLayout or this cast throws
            // ClassCastException; btn_complete is searched only inside that container.
            TextView textView = (TextView) ((RelativeLayout) contentContainer).findViewById(R.id.btn_complete);
            ViewStyleUtils.applyButtonStyle(textView);
            // The listener holds this guide rather than the current clickListener value, so later
            // setClickListener calls are honoured.
            textView.setOnClickListener(new BannerActionListener(textView, this, view));
            ((ImageView) contentContainer.findViewById(R.id.button_close)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Collapses the banner from its current height to zero, then hides it
                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 24317).isSupported) {
                        return;
                    }
                    // The animation starts from the banner's height at the moment of the click and
                    // runs down to zero.
                    ValueAnimator animator = ValueAnimator.ofFloat(view.getHeight(), 0.0f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 24314).isSupported) {
                                return;
                            }
                            Object animatedValue = valueAnimator.getAnimatedValue();
                            if (animatedValue == null) {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                            float floatValue = (Float) animatedValue;
                            // Height and alpha come from the same interpolated fraction. For a 120
                            // px banner at fraction 0.25, the height becomes 90 and the alpha
                            // 0.75. The float height is truncated to int.
                            int height = CloseableGuideView.this.animatedHeight = (int) floatValue;
                            // The layout params are changed in place. This needs a view that
                            // already has params, and it does not re-measure on its own, which is
                            // why requestLayout follows.
                            view.getLayoutParams().height = height;
                            view.setAlpha(1.0f - valueAnimator.getAnimatedFraction());
                            view.requestLayout();
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 24316).isSupported) {
                                return;
                            }
                            // The final state is forced here instead of relying on the last update
                            // frame. GONE makes the banner stop taking layout space after it has
                            // shrunk to zero height.
                            super.onAnimationEnd(animation);
                            view.setAlpha(0.0f);
                            view.getLayoutParams().height = 0;
                            CloseableGuideView.this.animatedHeight = 0;
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 24315).isSupported) {
                                return;
                            }
                            super.onAnimationStart(animation);
                            // Opacity and visibility are reset when the collapse begins, so the
                            // first frames are drawn from a fully visible banner.
                            view.setAlpha(1.0f);
                            view.setVisibility(View.VISIBLE);
                        }
                    });
                    animator.start();
                }
            });
        }
    }

    public CloseableGuideView(ViewStub viewStub, VisibilityGate visibilityGate) {
        super(viewStub, visibilityGate);
        this.viewStub = viewStub;
    }
}
