/*
 * Base for popup bubbles pinned to an anchor view; subclasses build the content in createContent,
 * using the container, divider and tip-row helpers. showAt first runs dismissAll over the static
 * bubbles list and then leaves only this bubble in it. It lazily creates and styles an
 * AnchorPopupWindow, wires its listeners, and after 200 ms posts a ShowRunnable that positions and
 * shows the popup and calls tipHelper.onShow. hide and dismissAll both go through dismissBubble,
 * which cancels pending posts, schedules a hide or dismiss on a showing popup, calls
 * tipHelper.onHide, and drops the popup so that the next showAt builds a new one.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.tools.sticker.model2.Hideable;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class StickerBubble implements Hideable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until showAt creates it and again after dismissBubble; ShowRunnable reads it when it
     * runs, not when it is posted.
     */
    public AnchorPopupWindow popup;
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so shared by every bubble; after showAt it holds only the most recent caller.
     */
    public static final List<StickerBubble> bubbles = new ArrayList();
    public final Context context;
    public final View anchorView;
    public final Handler handler;
    public final Tooltip tipHelper;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public final List<StickerBubble> getBubbles() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70918);
            if (result.isSupported) {
                return (List) result.result;
            }
            return StickerBubble.bubbles;
        }

        public final void dismissAll() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70919).isSupported) {
                Iterator it = getBubbles().iterator();
                while (it.hasNext()) {
                    // revealBubble leads to dismissBubble(true), so each listed bubble has its
                    // pending show cancelled and, if showing, its popup scheduled for dismissal;
                    // the list itself is left unchanged here.
                    StickerBubble.revealBubble((StickerBubble) it.next());
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void hide(long j) {
        if (!PatchProxy.proxy(new Object[]{new Long(j)}, this, quickRedirect, false, 70936).isSupported) {
            // Only the sign matters: hide(300) schedules a hide through scheduleHide, while
            // hide(0) or hide(-5) schedules a dismiss through scheduleDismiss.
            if (j > 0) {
                hideBubble();
            } else {
                dismissBubble(true);
            }
        }
    }

    private final void configurePopup(BasePopupWindow basePopupWindow) {
        if (!PatchProxy.proxy(new Object[]{basePopupWindow}, this, quickRedirect, false, 70921).isSupported) {
            // Runs on every showAt and replaces the popup's arrow and dismiss listeners with a new
            // empty BubbleCallback and the shared no-op DismissListener.
            basePopupWindow.setArrowListener(new BubbleCallback());
            basePopupWindow.setOnDismissListener(DismissListener.instance);
        }
    }

    private final void applyPopupStyle(BasePopupWindow basePopupWindow) {
        if (!PatchProxy.proxy(new Object[]{basePopupWindow}, this, quickRedirect, false, 70935).isSupported) {
            // Runs only for a newly built popup, so createContent is called once per popup; the
            // style setters come before attachArrowTo receives the subclass content.
            basePopupWindow.setOvershoot(true);
            basePopupWindow.setShowDuration(200L);
            basePopupWindow.setAutoHideDelay(-1L);
            basePopupWindow.setLayoutGravity(this.context.getResources().getColor(R.color.sticker_bubble_gravity));
            basePopupWindow.setLayoutVisible(true);
            basePopupWindow.setLayoutEnabled(false);
            basePopupWindow.attachArrowTo(createContent());
            // The popup itself is the animation's host, so when a hide run ends it dismisses this
            // popup; show and hide each take 200 ms.
            basePopupWindow.setAnimator(new FadeSlideAnimation(this.context, 200L, 200L, basePopupWindow));
            // 15 dp converted to pixels and truncated to an int.
            basePopupWindow.setArrowSize((int) DisplayUtils.dpToPx(this.context, 15.0f));
        }
    }

    public abstract View createContent();

    public final LinearLayout createContainer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70931);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        // -2 is WRAP_CONTENT on both axes; children stack vertically, and the container is at
        // least 104 dp wide.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setMinimumWidth((int) DisplayUtils.dpToPx(this.context, 104.0f));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        return linearLayout;
    }

    public final View createDivider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70922);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Full width (-1, MATCH_PARENT), 0.5 dp tall, drawn at 20% alpha.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) DisplayUtils.dpToPx(this.context, 0.5f));
        View view = new View(this.context);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(this.context.getResources().getColor(R.color.sticker_bubble_background));
        view.setAlpha(0.2f);
        return view;
    }

    public void showAt(RectF rectF, int i, int i2, float f) {
        if (!PatchProxy.proxy(new Object[]{rectF, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, this, quickRedirect, false, 70926).isSupported) {
            // dismissAll runs over the old list before it is cleared. If this bubble was listed,
            // its popup is dismissed and nulled here and then rebuilt just below.
            Companion.dismissAll();
            bubbles.clear();
            bubbles.add(this);
            if (this.popup == null) {
                this.popup = new AnchorPopupWindow(ActivityUtils.getActivity(this.context), false);
                applyPopupStyle(this.popup);
            }
            // Listeners are set on every call, whether the popup is new or reused.
            configurePopup(this.popup);
            // The 200 ms delay can be cancelled: any dismissBubble before it elapses removes this
            // runnable, so the popup is never positioned.
            this.handler.postDelayed(new ShowRunnable(this, rectF, i, i2, f), 200L);
        }
    }

    public static final void revealBubble(StickerBubble stickerBubble) {
        if (!PatchProxy.proxy(new Object[]{stickerBubble}, null, quickRedirect, true, 70924).isSupported) {
            // Calls showBubble, which ends in dismissBubble(true).
            stickerBubble.showBubble();
        }
    }

    public final void shakeView(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, quickRedirect, false, 70927).isSupported) {
            return;
        }
        // The clone plays first, and after(1500L) adds a 1500 ms wait counted from the set's
        // start, so the original begins once both are done; this gives shakes at 0–1000 ms and
        // 1500–2500 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        View childAt = viewGroup.getChildAt(0);
        // Rotation keyframes in degrees for the first child, spread over 1000 ms and warped by
        // ShakeInterpolator.
        ObjectAnimator duration = ObjectAnimator.ofFloat(childAt, View.ROTATION, new float[]{0.0f, 57.6f, -57.6f, 36.0f, -21.6f, 0.0f}).setDuration(1000L);
        duration.setInterpolator(ShakeInterpolator.instance);
        animatorSet.play(duration).after(duration.clone()).after(1500L);
        animatorSet.start();
    }

    private final void dismissBubble(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 70934).isSupported) {
            // Removing every pending post cancels a queued ShowRunnable, so hiding within 200 ms
            // of showAt keeps the popup from appearing.
            this.handler.removeCallbacksAndMessages(null);
            AnchorPopupWindow anchorPopupWindow = this.popup;
            // onHide fires only for a showing popup, so a bubble cancelled before its ShowRunnable
            // ran gets neither onShow nor onHide.
            if (anchorPopupWindow != null && anchorPopupWindow.isShowing()) {
                if (z) {
                    BasePopupWindow basePopupWindow = this.popup;
                    if (basePopupWindow != null) {
                        basePopupWindow.scheduleDismiss();
                    }
                } else {
                    BasePopupWindow basePopupWindow2 = this.popup;
                    if (basePopupWindow2 != null) {
                        basePopupWindow2.scheduleHide();
                    }
                }
                this.tipHelper.onHide();
            }
            // Cleared in every case, so the next showAt creates and styles a fresh popup.
            this.popup = null;
        }
    }

    public final LinearLayout createTipLayoutById(int i, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 70925);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        // i is the icon drawable resource and i2 the string resource, which is resolved here.
        String string = this.context.getString(i2);
        return createTipLayout(i, string);
    }

    public final LinearLayout createTipLayout(int i, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), str}, this, quickRedirect, false, 70930);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        // A row 44 dp tall, with the icon at index 0 followed by single-line bold 14 sp text at
        // index 1.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) DisplayUtils.dpToPx(this.context, 44.0f));
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setMinimumWidth((int) DisplayUtils.dpToPx(this.context, 104.0f));
        TextView textView = new TextView(this.context);
        textView.setTextColor(this.context.getResources().getColor(R.color.sticker_bubble_background));
        textView.setTextSize(14.0f);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(str);
        TextPaint paint = textView.getPaint();
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        // Both left/right and start/end margins are set: 4 dp before the text and 12 dp after it.
        layoutParams2.leftMargin = (int) DisplayUtils.dpToPx(this.context, 4.0f);
        layoutParams2.rightMargin = (int) DisplayUtils.dpToPx(this.context, 12.0f);
        layoutParams2.setMarginStart((int) DisplayUtils.dpToPx(this.context, 4.0f));
        layoutParams2.setMarginEnd((int) DisplayUtils.dpToPx(this.context, 12.0f));
        textView.setLayoutParams(layoutParams2);
        AutoRTLImageView aVAutoRTLImageView = new AutoRTLImageView(this.context);
        aVAutoRTLImageView.setImageResource(i);
        layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.leftMargin = (int) DisplayUtils.dpToPx(this.context, 12.0f);
        layoutParams2.setMarginStart((int) DisplayUtils.dpToPx(this.context, 12.0f));
        aVAutoRTLImageView.setLayoutParams(layoutParams2);
        linearLayout.addView(aVAutoRTLImageView, 0);
        linearLayout.addView(textView, 1);
        // 0 is LAYOUT_DIRECTION_LTR, which fixes the icon's own layout direction to left-to-right.
        aVAutoRTLImageView.setLayoutDirection(0);
        return linearLayout;
    }

    private final void hideBubble() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70928).isSupported) {
            // false selects scheduleHide rather than scheduleDismiss.
            dismissBubble(false);
        }
    }

    private final void showBubble() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70933).isSupported) {
            dismissBubble(true);
        }
    }

    private final void positionPopup(AnchorPopupWindow anchorPopupWindow, RectF rectF, int i, int i2, float f) {
        if (!PatchProxy.proxy(new Object[]{anchorPopupWindow, rectF, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, this, quickRedirect, false, 70929).isSupported) {
            int[] iArr = new int[2];
            this.anchorView.getLocationOnScreen(iArr);
            // reset runs before setAnchor, which receives showAt's rect, two ints and float
            // unchanged; the popup is then shown against anchorView.
            anchorPopupWindow.reset();
            anchorPopupWindow.setAnchor(rectF, i, i2, f);
            anchorPopupWindow.showAnchoredTo(this.anchorView);
        }
    }

    public static final void dispatchPositionPopup(StickerBubble stickerBubble, AnchorPopupWindow anchorPopupWindow, RectF rectF, int i, int i2, float f) {
        if (!PatchProxy.proxy(new Object[]{stickerBubble, anchorPopupWindow, rectF, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, null, quickRedirect, true, 70932).isSupported) {
            // Static route that ShowRunnable takes into the private positionPopup.
            stickerBubble.positionPopup(anchorPopupWindow, rectF, i, i2, f);
        }
    }

    public StickerBubble(View view, Tooltip tooltip) {
        this.anchorView = view;
        this.tipHelper = tooltip;
        this.context = this.anchorView.getContext();
        // new Handler() binds to the constructing thread's Looper, so delayed shows run on that
        // thread, and the constructor needs a thread that has a Looper.
        this.handler = new Handler();
    }

    static final class ShowRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        private final StickerBubble bubble;
        private final RectF rectF;
        private final int i;
        private final int i2;
        private final float f;

        /**
         * Snapshot of showAt's arguments, replayed when the delayed post runs.
         */
        ShowRunnable(StickerBubble bubble, RectF rectF, int i, int i2, float f) {
            this.bubble = bubble;
            this.rectF = rectF;
            this.i = i;
            this.i2 = i2;
            this.f = f;
        }

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70920).isSupported) {
                return;
            }
            StickerBubble stickerBubble = this.bubble;
            // Positioning comes first and onShow only after showAnchoredTo returns.
            StickerBubble.dispatchPositionPopup(stickerBubble, stickerBubble.popup, this.rectF, this.i, this.i2, this.f);
            this.bubble.tipHelper.onShow();
        }
    }
}
