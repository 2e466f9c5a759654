/*
 * Drags a content view up and down and lifts it above the soft keyboard by changing its
 * translationY. setupListeners must run first. It wires the content's touch handling, a click on
 * the outer layout and the keyboard callbacks, and it reads the drag limit. Touches go through
 * handleTouch into movePanelByHand, which damps and clamps the offset, and on release resetPanel
 * animates the offset back to zero. currentTransY and the flags isDragging, isAnimating and
 * isKeyboardShown are shared by these paths, so a drag, a keyboard lift and a return animation do
 * not start on top of each other.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.config.FeatureGate;
import com.ss.android.ugc.aweme.im.sdk.redpacket.widget.RedPacketSendContentLayout;
import com.ss.android.ugc.aweme.im.sdk.widget.MeasureFrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseRedPacketPanel {
    /**
     * Patch redirect hook. Most methods pass their call to PatchProxy first and return early when
     * it reports the call as supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final PanelCompanion companion;
    public final RedPacketSendActivity activity;
    /**
     * Set while a translation animation runs and cleared in its end listener. resetPanel and
     * expandPanel do nothing while it is true.
     */
    public boolean isAnimating;
    public boolean isDragging;
    public boolean isKeyboardShown;
    public KeyboardHeightPopup inputHelper;
    public final MeasureFrameLayout panelLayout;
    /**
     * Mirrors the content layout's translationY. It is written by movePanelByHand and by the
     * animation end listeners; negative values mean the content is moved up.
     */
    public float currentTransY;
    /**
     * Pixels per millisecond from the last MOVE event. It is positive for downward drags and is
     * cleared after release.
     */
    public float dragVelocity;
    /**
     * Largest allowed offset in either direction. It stays zero until setupListeners reads the
     * dimension, so dragging depends on that call having run.
     */
    public float maxTransY;
    /**
     * Translation captured at ACTION_DOWN; it is read only in the movePanelByHand log text.
     */
    public float lastTransY;
    /**
     * Raw screen Y of the previous touch event, used to turn each MOVE into a delta.
     */
    public float lastRawY;
    public long lastEventTime;

    @Metadata
    public static final class NoOpClickListener implements View.OnClickListener {
        /**
         * Shared do-nothing click listener; setting it makes the content view clickable.
         */
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * View whose bottom edge must stay above the keyboard in expandPanel.
     */
    public abstract View getAnchorView();

    /**
     * The view that gets translated, dragged and animated.
     */
    public abstract RedPacketSendContentLayout getContentLayout();

    public void setupListeners() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25489).isSupported) {
            return;
        }
        // A clickable view consumes the touch stream in its own onTouchEvent. Because the touch
        // listener below always returns false, this is what keeps DOWN, MOVE and UP on the content
        // and stops taps on it from reaching panelLayout's click.
        getContentLayout().setOnClickListener(NoOpClickListener.INSTANCE);
        getContentLayout().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, patchRedirect, false, 25484);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Delegates to handleTouch; it returns false so the view's default handling still
                // runs.
                return dispatchTouch(BaseRedPacketPanel.this, event);
            }
        });
        initInputHelper();
        this.panelLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25485).isSupported) {
                    return;
                }
                // A tap on the outer layout, outside the content, settles the panel: it either
                // animates back or asks the activity to exit.
                settleStatic(BaseRedPacketPanel.this);
            }
        });
        // Read after the listeners are wired; the damping in movePanelByHand divides by this
        // value.
        this.maxTransY = (float) this.activity.getResources().getDimensionPixelSize(R.dimen.im_red_packet_max_drag);
    }

    private final void initInputHelper() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25493).isSupported) {
            return;
        }
        RedPacketSendActivity redPacketSendActivity = this.activity;
        MeasureFrameLayout measureFrameLayout = this.panelLayout;
        // The keyboard helper is built on the activity and the outer layout. Its callbacks below
        // keep isKeyboardShown in sync with the keyboard.
        this.inputHelper = new KeyboardHeightPopup(redPacketSendActivity, measureFrameLayout);
        KeyboardHeightPopup keyboardHeightPopup = this.inputHelper;
        if (keyboardHeightPopup != null) {
            keyboardHeightPopup.listener = new KeyboardHeightPopup.KeyboardListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onKeyboardHidden() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25482).isSupported) {
                        return;
                    }
                    BaseRedPacketPanel panel = BaseRedPacketPanel.this;
                    panel.isKeyboardShown = false;
                    // The flag is cleared before resetPanel, so resetPanel takes the animate-back
                    // branch instead of trying to hide the keyboard again.
                    panel.resetPanel();
                }

                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, patchRedirect, false, 25483).isSupported) {
                        return;
                    }
                    BaseRedPacketPanel panel = BaseRedPacketPanel.this;
                    panel.isKeyboardShown = true;
                    KeyboardHeightPopup helper = panel.inputHelper;
                    // The helper's windowHeight is passed as the screen height, or 0 if there is
                    // no helper.
                    panel.expandPanel(helper != null ? helper.windowHeight : 0, keyboardHeight);
                }
            };
        }
    }

    public void resetPanel() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25492).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("resetPanel: ");
        sb.append(this.isDragging);
        sb.append(", ");
        sb.append(this.isAnimating);
        sb.append(", ");
        sb.append(this.isKeyboardShown);
        sb.append(", ");
        sb.append(this.currentTransY);
        sb.append(", ");
        sb.append(this.dragVelocity);
        // While the keyboard is up, reset only hides it. The hide callback later clears the flag
        // and calls resetPanel again to animate.
        if (this.isKeyboardShown) {
            KeyboardUtils.hideSoftInput(getContentLayout());
        } else if (!this.isDragging && !this.isAnimating && this.currentTransY != 0.0f) {
            // 180 ms is the default. For a fast downward release the duration is distance over
            // speed: an offset of 200 px at 2 px/ms gives 100 ms. Velocities of 1 or less,
            // including upward drags, keep 180 ms.
            long duration = 180;
            if (this.dragVelocity > ((float) 1)) {
                duration = (long) (Math.abs(this.currentTransY) / this.dragVelocity);
            }
            // Marks the animation before it starts, so a second reset or expand before it ends
            // does nothing.
            this.isAnimating = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(getContentLayout(), "translationY", new float[]{this.currentTransY, 0.0f});
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationEnd(Animator endedAnimator) {
                    if (PatchProxy.proxy(new Object[]{endedAnimator}, this, patchRedirect, false, 25487).isSupported) {
                        return;
                    }
                    BaseRedPacketPanel panel = BaseRedPacketPanel.this;
                    panel.isAnimating = false;
                    // The offset is set to zero only when the animation ends; until then
                    // currentTransY keeps the starting offset.
                    panel.currentTransY = 0.0f;
                }
            });
            animator.start();
        }
    }

    /**
     * Static bridge so the anonymous touch listener can reach the private handleTouch.
     */
    public static final boolean dispatchTouch(BaseRedPacketPanel panel, MotionEvent motionEvent) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{panel, motionEvent}, null, changeQuickRedirect, true, 25497);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return panel.handleTouch(motionEvent);
    }

    private final void settlePanel() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25495).isSupported) {
            return;
        }
        // If the panel is displaced, or the gate is off, it animates back. Only at rest with the
        // gate on does the tap call exitWithDialog.
        if (this.currentTransY != 0.0f || !FeatureGate.instance.isEnabled()) {
            resetPanel();
        } else if (FeatureGate.instance.isEnabled()) {
            this.activity.exitWithDialog();
        }
    }

    /**
     * Static bridge from the anonymous click listener to the private settlePanel.
     */
    public static final void settleStatic(BaseRedPacketPanel baseRedPacketPanel) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[]{baseRedPacketPanel}, null, changeQuickRedirect, true, 25496).isSupported) {
            baseRedPacketPanel.settlePanel();
        }
    }

    private final void movePanelByHand(float dy) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(dy)}, this, changeQuickRedirect, false, 25491).isSupported) {
            StringBuilder sb = new StringBuilder();
            sb.append("movePanelByHand: lastTransY:");
            sb.append(this.lastTransY);
            sb.append(",curTransY:");
            sb.append(this.currentTransY);
            sb.append(",dy:");
            sb.append(dy);
            // Damp the movement the further the panel is already displaced, then clamp to maxTransY.
            float abs = Math.abs(this.currentTransY);
            // The step is scaled by the room left. With maxTransY 300 and the offset at 150, a 20
            // px move becomes 10 px. There is no damping at offset 0, and at the limit the factor
            // is 0.
            if (abs > 0) {
                dy *= (this.maxTransY - Math.abs(this.currentTransY)) / this.maxTransY;
            }
            float newTransY = dy + this.currentTransY;
            // Clamps to ±maxTransY while keeping the sign of the direction.
            if (Math.abs(newTransY) >= this.maxTransY) {
                if (newTransY > 0) {
                    newTransY = this.maxTransY;
                } else {
                    newTransY = -1.0f * this.maxTransY;
                }
            }
            this.currentTransY = newTransY;
            getContentLayout().setTranslationY(this.currentTransY);
        }
    }

    public void expandPanel(int screenHeight, int keyboardHeight) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(screenHeight), Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 25490).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("expandPanel: ");
        sb.append(this.isDragging);
        sb.append(", ");
        sb.append(this.isAnimating);
        sb.append(", ");
        sb.append(screenHeight);
        sb.append(", ");
        sb.append(keyboardHeight);
        // Skipped during a drag or another animation, so a keyboard shown mid-gesture does not
        // move the panel.
        if (!this.isDragging && !this.isAnimating) {
            int[] location = new int[2];
            getAnchorView().getLocationOnScreen(location);
            // How far the anchor's bottom plus a 16 dp margin reaches below the keyboard's top
            // (screenHeight − keyboardHeight). Example: anchor top 1500, height 100, keyboard 800,
            // screen 2000, margin 48 gives 1500 + 800 − 2000 + 100 + 48 = 448.
            int height = ((location[1] + keyboardHeight) - screenHeight) + getAnchorView().getHeight() + DpUtils.dp2px(16.0d);
            if (height > 0) {
                this.isAnimating = true;
                // Negative, so the content moves up by the overlap. It animates from the current
                // offset, not from zero.
                final float targetTransY = -((float) height);
                ObjectAnimator animator = ObjectAnimator.ofFloat(getContentLayout(), "translationY", new float[]{this.currentTransY, targetTransY});
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(180);
                animator.addListener(new AnimatorListenerAdapter() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onAnimationEnd(Animator endedAnimator) {
                        if (PatchProxy.proxy(new Object[]{endedAnimator}, this, patchRedirect, false, 25481).isSupported) {
                            return;
                        }
                        BaseRedPacketPanel panel = BaseRedPacketPanel.this;
                        panel.isAnimating = false;
                        // The new rest offset is stored only at the end of the animation, and
                        // resetPanel later animates back from it.
                        panel.currentTransY = targetTransY;
                    }
                });
                animator.start();
            }
        }
    }

    private final boolean handleTouch(MotionEvent motionEvent) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 25488);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL, which ends
        // the drag like UP. Every other action is ignored.
        int action = motionEvent.getAction();
        // The time is read once per event, so the velocity and lastEventTime use the same
        // timestamp.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // isDragging is cleared before resetPanel, which skips while dragging.
                // dragVelocity is cleared after it, because resetPanel uses it for the duration.
                this.isDragging = false;
                this.lastRawY = 0.0f;
                resetPanel();
                this.dragVelocity = 0.0f;
                return false;
            } else if (action != MotionEvent.ACTION_MOVE) {
                return false;
            } else {
                this.isDragging = true;
                // The first MOVE with the keyboard up only hides the keyboard. It resets lastRawY
                // so that the next MOVE measures its delta from here and the panel does not jump.
                if (this.isKeyboardShown) {
                    KeyboardUtils.hideSoftInput(getContentLayout());
                    this.lastRawY = motionEvent.getRawY();
                    return false;
                }
                float rawY = motionEvent.getRawY() - this.lastRawY;
                // The delta divided by the milliseconds since the previous event gives the speed
                // in px/ms. The sign follows the direction, and positive means downward.
                this.dragVelocity = rawY / ((float) (currentTimeMillis - this.lastEventTime));
                this.lastEventTime = currentTimeMillis;
                this.lastRawY = motionEvent.getRawY();
                movePanelByHand(rawY);
                return false;
            }
        } else {
            // DOWN only sets the baseline for deltas and timing; the panel does not move.
            this.lastTransY = this.currentTransY;
            this.lastRawY = motionEvent.getRawY();
            this.lastEventTime = currentTimeMillis;
            return false;
        }
    }

    /**
     * Only stores the activity and layout; the listeners and drag limit are set later, in
     * setupListeners.
     */
    public BaseRedPacketPanel(RedPacketSendActivity redPacketSendActivity, MeasureFrameLayout measureFrameLayout) {
        this.activity = redPacketSendActivity;
        this.panelLayout = measureFrameLayout;
    }

    static {
        // The companion holds no state or methods.
        PanelCompanion panelCompanion = new PanelCompanion(null);
        companion = panelCompanion;
    }

    @Metadata
    public static final class PanelCompanion {
        public PanelCompanion() {
        }

        public PanelCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
