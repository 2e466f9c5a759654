/*
 * Extends the panel frame layout with animated height changes shared between the soft keyboard and
 * the panels. switchToPanel delegates to a strategy chosen by panel type, handing it the bound
 * EditText and the registered panels. switchPanelAnimated and onPanelSwitchRequested animate from
 * the current panel's height to the target's. getPanelHeightFor supplies the heights: the cached
 * keyboard height for -2, a bounded panel height for 1, 2 and 7, and 0 otherwise. When the Xmoji
 * status check matches, the bound panel view is resized while this view slides by translationY;
 * otherwise this layout is resized through PanelAnimationHelper.
 */
package com.bytedance.im.sugar.input;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;

import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.p;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiDataCallback;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiCallbackRegistry;
import com.ss.android.ugc.aweme.emoji.xmoji.XmojiLimitConfig;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.IntFlagConfig;
import com.ss.android.ugc.aweme.im.sdk.gate.DeferredTaskHolder;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.HashMap;

public class SoftInputResizeFuncLayoutView extends FuncLayoutView implements ResizablePanel,
        EmojiCallbackRegistry {
    public ResizablePanel.KeyboardChangeListener keyboardChangeListener;
    public EditText editText;
    public boolean forceHide;
    /**
     * The panel whose height the translated animation drives; set through bindPanelView.
     */
    public View panelView;
    /**
     * The list is scrolled to its end on each animation frame. While it is null or has no layout
     * manager, handleAnimator reports an error and skips the animation.
     */
    public RecyclerView recyclerView;
    /**
     * Default panel height taken from the resources.
     */
    public int defaultPanelHeight;
    /**
     * Target height of the last keyboard animation.
     */
    public int targetHeight;
    /**
     * Current translationY of this view, used as the start value of the next translation animation.
     */
    public int panelTranslationY;

    public boolean resizable;
    /**
     * Curve for the translated animation; the plain path uses a decelerate curve instead.
     */
    public Interpolator interpolator = PathInterpolatorCompat.create(0.15F, 0.12F, 0.0F, 1.0F);
    public ArrayList<EmojiDataCallback> emojiCallbacks = new ArrayList<>();
    /**
     * Whether to report and skip the animation while the list is not laid out yet.
     */
    public boolean checkListBeforeAnimate = true;

    public String logTag = "panelHeight";

    /**
     * Reached from every constructor. It makes each instance start resizable, with the offset
     * equal to the panel-1 height, which is the position getDefaultHeight gives for -1.
     */
    private void init() {
        this.resizable = true;
        // Must run before the next line, because getPanelHeight falls back to this value.
        this.defaultPanelHeight = this.getResources().getDimensionPixelOffset(2131165480);
        this.panelTranslationY = this.getPanelHeightFor(1);
    }

    /**
     * Sets the type directly, with no visibility change and no listener call.
     */
    public void setCurrentPanel(int currentPanel) {
        this.currentPanel = currentPanel;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setForceHide(boolean hide) {
        this.forceHide = hide;
    }

    public void setOnKeyBordChangedListener(ResizablePanel.KeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public SoftInputResizeFuncLayoutView(Context context) {
        this(context, null);
    }

    @Override
    public void registerCallback(EmojiDataCallback callback) {
        this.emojiCallbacks.add(callback);
    }

    /**
     * Uses the cached keyboard height only when the flag is on and that height lies between 40%
     * and 60% of the p.b value. For example, with 2400 the range is 960 to 1440, so 1100 is used,
     * while 900 or 1600 fall back to the default.
     */
    private int getPanelHeight() {
        if (ImAbTestSettings.instance.getConfig().adjustPanelHeight) {
            int panelHeight = KeyboardHeightHelper.Companion.getCachedKeyboardHeight();
            int screenHeight = p.b(this.getContext());
            if (panelHeight > 0 &&
                    (double) panelHeight <= (double) screenHeight * 0.6d &&
                    (double) panelHeight >= (double) screenHeight * 0.4d) {
                return panelHeight;
            }
        }
        return this.defaultPanelHeight;
    }

    /**
     * Types 3 to 6 and any unknown type have no height; -1 means collapsed.
     */
    public int getPanelHeightFor(int panel) {
        switch (panel) {
            case -2:
                return KeyboardHeightHelper.Companion.getCachedKeyboardHeight();
            case -1:
                return 0;
            case 1:
                return this.getPanelHeight();
            case 2:
                return this.getPanelHeight();
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                return 0;
            case 7:
                return this.getPanelHeight();
        }
    }

    @Override
    public void onPanelsReset() {
        super.onPanelsReset();
        // After a reset with panel 1 current, and only when the int flag has its expected value,
        // emoji callbacks are told that their data is ready.
        if (this.currentPanel == 1 && IntFlagConfig.isExpectedValue()) {
            for (EmojiDataCallback callback : this.emojiCallbacks) {
                callback.onDataReady();
            }
        }
    }

    public void showPanel(int panel) {
        int panelHeight = this.getPanelHeightFor(panel);
        // Resizes this layout to the target height at once, with no list and -2 as the type.
        PanelAnimationHelper.resizeLayout(this, panelHeight, null, -2);
    }

    public void hidePanel() {
        this.switchToPanel(-1);
    }

    public void runAfterLayout(Runnable runnable) {
        // Uses the same readiness test as isRecyclerViewUnavailable to choose between running now
        // and handing the task to DeferredTaskHolder.
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            runnable.run();
        } else {
            DeferredTaskHolder.instance.setTask(runnable);
        }

    }

    public SoftInputResizeFuncLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoftInputResizeFuncLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public void bindPanelView(View panelView, RecyclerView recyclerView) {
        this.panelView = panelView;
        this.recyclerView = recyclerView;
    }

    public int getSoftKeyboardHeight() {
        return KeyboardHeightHelper.Companion.getCachedKeyboardHeight();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void animatePanel(int targetPanelType, int fromH, int toH, View panelView, Animator panelDismissAnimator) {
        // When the Xmoji check matches, takes the translated path; otherwise runs a 200 ms height
        // animation of this layout that starts after 50 ms.
        if (XmojiLimitConfig.isStatusMatched()) {
            this.animatePanelWithTranslation(targetPanelType, fromH, toH, panelView, panelDismissAnimator);
            return;
        }
        String logTag = this.logTag;
        String msg = "fromValue = " + fromH + "toValue = " + toH;
        ImLog.logInfo(logTag, msg);
        // Recorded so that onPanelSwitchRequested can start the next keyboard animation from this
        // height.
        this.targetHeight = toH;
        ValueAnimator keyboardAnimator = ValueAnimator.ofInt(fromH, toH);
        keyboardAnimator.addUpdateListener((valueAnimator) -> {
            this.onKeyboardAnimationUpdate(targetPanelType, valueAnimator);
        });
        keyboardAnimator.setInterpolator(new DecelerateInterpolator());
        keyboardAnimator.setDuration(200L);
        keyboardAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // With the int flag at its expected value the panel becomes visible at the start.
                // Otherwise it becomes visible at the end, where a collapse to -1 also forces a
                // final resize to 0.
                if (IntFlagConfig.isExpectedValue() && panelView != null) {
                    panelView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!IntFlagConfig.isExpectedValue()) {
                    if (panelView != null) {
                        panelView.setVisibility(View.VISIBLE);
                    }
                    if (targetPanelType == -1) {
                        PanelAnimationHelper.resizeLayout(SoftInputResizeFuncLayoutView.this, 0, SoftInputResizeFuncLayoutView.this.recyclerView, targetPanelType);
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        keyboardAnimator.setStartDelay(50L);
        keyboardAnimator.start();
    }

    /**
     * Plays the bound panel's height animation and this view's translationY slide together in one
     * 200 ms set. The panel's 100 ms fade-in starts when panelDismissAnimator ends, or at once
     * when none is given.
     */
    private void animatePanelWithTranslation(int targetPanelType, int fromH, int toH, View panelView, Animator panelDismissAnimator) {
        String logTag = this.logTag;
        String msg = "fromValue = " + fromH + "toValue = " + toH;
        ImLog.logInfo(logTag, msg);
        this.targetHeight = toH;
        // For a real panel, sets this layout to that panel's height before the slide, so the slide
        // reveals a layout that is already full size.
        if (targetPanelType != -1 && targetPanelType != -2) {
            this.showPanel(targetPanelType);
        }

        ValueAnimator panelResizeAnimator = ValueAnimator.ofInt(fromH, toH);
        panelResizeAnimator.addUpdateListener((valueAnimator) -> {
            this.onPanelAnimationUpdate(targetPanelType, valueAnimator);
        });
        // Every shown type slides to 0, and -1 slides to the panel-1 height. For example,
        // collapsing with a 900 px panel moves from 0 down to 900.
        int targetTranslationY = this.getDefaultHeight(targetPanelType);
        ObjectAnimator panelShowHideAnimator = ObjectAnimator.ofFloat(this, "translationY", this.panelTranslationY, targetTranslationY);
        ObjectAnimator panelAlpha = null;
        if (panelView != null) {
            panelAlpha = ObjectAnimator.ofFloat(panelView, "alpha", 0.0F, 1.0F);
            panelAlpha.setDuration(100L);
        }

        // Stored before the set starts, so the next slide begins from this target even if this one
        // is interrupted.
        this.panelTranslationY = targetTranslationY;
        AnimatorSet panelAnimatorSet = new AnimatorSet();
        panelAnimatorSet.playTogether(panelResizeAnimator, panelShowHideAnimator);
        panelAnimatorSet.setInterpolator(this.interpolator);
        panelAnimatorSet.setDuration(200L);
        panelAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                ViewUtils.show(SoftInputResizeFuncLayoutView.this);
                if (IntFlagConfig.isExpectedValue() && panelView != null) {
                    panelView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (panelView != null) {
                    panelView.setVisibility(View.VISIBLE);
                }

                // Panel 1 tells its emoji callbacks their data is ready only after its slide has
                // finished.
                if (targetPanelType == 1) {
                    for (EmojiDataCallback callback : SoftInputResizeFuncLayoutView.this.emojiCallbacks) {
                        callback.onDataReady();
                    }
                }

                // After a keyboard animation, showPanel sets the layout to the keyboard height at
                // once.
                if (targetPanelType == -2) {
                    SoftInputResizeFuncLayoutView.this.showPanel(-2);
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        if (panelDismissAnimator != null) {
            ObjectAnimator finalPanelAlpha = panelAlpha;
            panelDismissAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (finalPanelAlpha != null) {
                        finalPanelAlpha.start();
                    }

                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            panelDismissAnimator.start();
        } else if (panelAlpha != null) {
            panelAlpha.start();
        }

        panelAnimatorSet.start();
    }

    @Override
    public void switchToPanel(int panel) {
        if (this.currentPanel == panel) return;
        // A new factory on each call, so no strategy is reused between switches. This method
        // itself does not update currentPanel.
        PanelStrategyFactory factory = new PanelStrategyFactory();
        PanelHost.OnPanelChangeListener listener = this.listener;
        PanelStrategy strategy = factory.getStrategy(panel, this, listener);
        strategy.apply(this.editText, this.panels);
    }

    /**
     * Target translationY of this view for the given panel type.
     */
    private int getDefaultHeight(int panel) {
        switch (panel) {
            case -1:
                return this.getPanelHeightFor(1);
            case 1:
                return 0;
            case 2:
                return 0;
            case 7:
                return 0;
            default:
                return 0;
        }
    }

    public void switchPanelAnimated(int panel, View panelView, Animator panelDismissAnimator) {
        this.handleAnimator(panel, panelView, panelDismissAnimator);
    }

    public void handleAnimator(int panel, View panelView, Animator panelDismissAnimator) {
        String msg = "handleAnimator curPanelType:" + this.currentPanel + "   panelType:" + panel;
        // Same-type requests do nothing. Otherwise the animation spans from the current type's
        // height to the target's; for example, going from -2 with a cached 800 to -1 runs from 800
        // to 0.
        if (this.currentPanel != panel) {
            int fromH;
            // While the list is unavailable, the request is logged as a monitor event with the
            // current stack, and no animation runs.
            if (this.checkListBeforeAnimate && this.isRecyclerViewUnavailable()) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("error_stack", Log.getStackTraceString(new Throwable()));
                ImUserUtils.monitorEvent("im_handle_animator_error", params);
            } else {
                fromH = this.getPanelHeightFor(this.currentPanel);
                int toH = this.getPanelHeightFor(panel);
                this.animatePanel(panel, fromH, toH, panelView, panelDismissAnimator);
            }
        }
    }

    private void onPanelAnimationUpdate(int panelType, ValueAnimator animator) {
        // Drives the bound panel's height each frame. Scrolling by Integer.MAX_VALUE keeps the
        // list at its end unless the panel is collapsing.
        int value = (int) animator.getAnimatedValue();
        PanelAnimationHelper.setViewHeight(this.panelView, value);
        if (panelType != -1) {
            this.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        }

    }

    private void onKeyboardAnimationUpdate(int panelType, ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        String msg = panelType + " update input " + value + ", and this is " + this.getLayoutParams();
        // The plain-path counterpart resizes this whole layout through PanelAnimationHelper on
        // each frame.
        PanelAnimationHelper.resizeLayout(this, value, this.recyclerView, panelType);
        if (panelType != -1) {
            this.recyclerView.scrollBy(0, Integer.MAX_VALUE);
        }

    }

    public void onPanelSwitchRequested(int height, int panelType) {
        int fromH = this.targetHeight;
        // A type other than -2 and -1 hides panels, while -1 hides them only when the keyboard is
        // current. -2 re-animates from the last target height while the keyboard is current; for
        // example, the keyboard growing from 800 to 850 animates 800 to 850.
        if (panelType != -2) {
            if (panelType != -1) {
                this.switchToPanel(-1);
            } else if (this.currentPanel == -2) {
                this.switchToPanel(-1);
            }
        } else if (this.currentPanel == -2) {
            this.animatePanel(-2, fromH, height, null, null);
        }
    }

    private boolean isRecyclerViewUnavailable() {
        return this.recyclerView == null || this.recyclerView.getLayoutManager() == null;
    }
}
