/*
 * Shows a transparent, non-focusable popup holding a bubble view above or below an anchor, scaled
 * in and out around the edge facing the anchor. Content is built by setContent, or by
 * createTextContent for a two-line text bubble, and must be measured before showAt. showAt picks
 * TOP or BOTTOM placement, shifts the bubble to stay off the screen edges, places the arrow, shows
 * the window and starts the grow animation. Hiding goes through dismiss or the posted auto-dismiss
 * task, which run the shrink animation; its end calls dismissNow, which actually removes the
 * window. isDismissing, animatorSet, gravity and the offsets are shared state between these paths.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ss.android.ugc.sicily.common.ui.R;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.LogUtils;

public class BubblePopupWindow extends PopupWindow {

  public Activity activity;
  /**
   * Placement chosen by the last showAt, TOP or BOTTOM; dismiss and the auto-dismiss task reuse it
   * so the shrink pivots on the same edge as the grow.
   */
  public int gravity;
  /**
   * Current scale animation; replaced on each animate call and nulled by dismissNow, which the
   * posted animation step checks before running.
   */
  public AnimatorSet animatorSet;
  public boolean useOvershoot;
  /**
   * True from the start of a hide animation until the next showAt; while set, dismiss is a no-op
   * so a second call can't restart the shrink.
   */
  public boolean isDismissing;
  public BubbleContentView bubbleView;
  /**
   * Zero means unset: setContent applies the color only when it is nonzero.
   */
  public int bgColor;
  public boolean needPath = true;
  public boolean contentReady;
  /**
   * Read only when setContent builds the bubble view, so it must be set before that call.
   */
  public boolean needPressFade;

  /**
   * Pixel shift that keeps the bubble inside the screen; cleared on dismiss and by the
   * auto-dismiss task.
   */
  public int horizontalOffset;
  /**
   * Added to the computed y position as is; this class only ever clears it back to zero.
   */
  public int verticalOffset;
  /**
   * Set to minus 3.5dp by showAt and added into the arrow position.
   */
  public int bubbleYOffset;
  public ClickCallback clickCallback;
  public TextView textView;
  public int customWidth;
  public int customHeight;
  /**
   * Milliseconds before the bubble hides itself after showAt; zero or less disables the timer.
   */
  public long autoDismissDelay = 7000L;
  /**
   * Hides by calling animate directly, bypassing the isDismissing check in dismiss, and clears the
   * offsets as dismiss does.
   */
  public Runnable autoDismissTask = new Runnable() {
    @Override
    public void run() {
      animateOn(BubblePopupWindow.this, false, gravity);
      horizontalOffset = 0;
      verticalOffset = 0;
    }
  };
  public long showDuration = 800L;
  public long hideDuration = 200L;
  /**
   * When set, its point replaces the anchor view's on-screen location in showAt.
   */
  public AnchorPointProvider<Point> anchorProvider;

  public interface ClickCallback {
    void onClick();
  }

  public interface AnchorPointProvider<T> {
    T getAnchorPoint();
  }

  /**
   * Not focusable and not outside-touchable, so the bubble takes no input focus and outside
   * touches don't close it; clipping is off so the window may extend past its parent. Also
   * recomputes the static arrorMargin from this activity's density.
   */
  public BubblePopupWindow(Activity activity, boolean shouldCreateTextContent) {
    super(activity);
    this.activity = activity;
    arrorMargin = (int) dpToPx(this.activity, 3f);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(false);
    setOutsideTouchable(false);
    setClippingEnabled(false);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setInputMethodMode(INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    if (shouldCreateTextContent) {
      createTextContent();
    }
  }

  /**
   * Static, so every instance shares the value last written by any constructor.
   */
  public static int arrorMargin;

  /**
   * Adds 0.5 so an int cast rounds to nearest: 3dp at density 2.5 gives 7.5 + 0.5 = 8.0, cast to
   * 8.
   */
  public static float dpToPx(Context mContext, float dp) {
    final float scale = mContext.getResources().getDisplayMetrics().density;
    return dp * scale + 0.5f;
  }

  /**
   * Wraps content in a new BubbleContentView on each call, replacing the previous one; it starts
   * GONE and becomes visible only when the grow animation starts. A click runs the callback, then
   * the animated dismiss.
   */
  public void setContent(View content) {
    bubbleView = new BubbleContentView(activity);
    bubbleView.setBackgroundColor(Color.TRANSPARENT);
    bubbleView.addView(content);
    bubbleView.setGravity(Gravity.CENTER);
    ViewGroup.MarginLayoutParams bubbleViewParams =
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    bubbleView.setLayoutParams(bubbleViewParams);
    bubbleView.setVisibility(View.GONE);
    if (bgColor != 0) {
      bubbleView.setBgColor(bgColor);
    }
    bubbleView.setNeedPath(needPath);
    bubbleView.setNeedPressFade(needPressFade);
    bubbleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (clickCallback != null) {
          clickCallback.onClick();
        }
        dismiss();
      }
    });
    setContentView(bubbleView);
  }

  public void setNeedPath(boolean needPath) {
    this.needPath = needPath;
    if (bubbleView != null) {
      bubbleView.setNeedPath(needPath);
    }
  }

  /**
   * Builds the default text bubble and is the only place in this class that sets contentReady,
   * which applySystemUiFlags needs.
   */
  private void createTextContent() {
    textView = new SimpleTextView(activity);
    textView.setTextColor(activity.getResources()
        .getColor(R.color.bubble_text_color));
    textView.setTextSize(13);
    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    textView.setMaxLines(2);
    textView.setGravity(Gravity.CENTER);
    setContent(textView);
    contentReady = true;
    // measure once so the content size is known before showing
    getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
  }

  /**
   * Returns the last measured size; showAt reads it without measuring, so the content must already
   * have been measured by createTextContent or measureContent.
   */
  public int getContentWidth() {
    return getContentView().getMeasuredWidth();
  }

  public int getContentHeight() {
    return getContentView().getMeasuredHeight();
  }

  public void setBgColor(int bgColor) {
    this.bgColor = bgColor;
    if (bubbleView != null) {
      bubbleView.setBgColor(bgColor);
    }
  }

  /**
   * Applies immersive-sticky fullscreen flags to the content view, but only once contentReady is
   * set.
   */
  private void applySystemUiFlags() {
    if (!contentReady) {
      return;
    }
    getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  /**
   * Uses EXACTLY only when both custom sizes are nonzero; if either is zero the content is bounded
   * by the screen size with AT_MOST.
   */
  public void measureContent() {
    if (customWidth != 0 && customHeight != 0) {
      int widthSpec = View.MeasureSpec.makeMeasureSpec(customWidth, View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(customHeight, View.MeasureSpec.EXACTLY);
      getContentView().measure(widthSpec, heightSpec);
    } else {
      getContentView().measure(View.MeasureSpec.makeMeasureSpec(com.ss.android.ugc.aweme.base.utils.ScreenUtils
              .getScreenWidth(getContentView().getContext()),
          View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(com.ss.android.ugc.aweme.base.utils.ScreenUtils
              .getScreenHeight(getContentView().getContext()),
          View.MeasureSpec.AT_MOST));
    }
  }

  /**
   * Silently does nothing for a finishing activity, a null anchor or an anchor not attached to a
   * window. If the popup is already showing, it is removed at once without animation, so a second
   * call acts as a toggle.
   */
  public void showAt(View anchorView) {
    if (activity.isFinishing()) {
      return;
    }
    if (anchorView == null) {
      return;
    }
    if (anchorView.getWindowToken() == null) {
      // 当前没有提供窗口
      return;
    }

    // Gaps in pixels; at density 2 these are 72, 128 and 32.
    float MINVERTICALGAP = com.bytedance.common.utility.UIUtils2.dip2Px(activity, 36f);
    float NAVIGATIONBARHEIGHT = com.bytedance.common.utility.UIUtils2.dip2Px(activity, 64f);
    float HORIZONTALGAP = com.bytedance.common.utility.UIUtils2.dip2Px(activity, 16f);

    // Drops any pending auto-dismiss from an earlier show before it is rescheduled below.
    getContentView().removeCallbacks(autoDismissTask);
    if (!isShowing()) {
      // 1. judge gravity. bubble window judge gravity by it's width & height
      int[] location = new int[2];
      if (anchorProvider != null) {
        Point point = anchorProvider.getAnchorPoint();
        location[0] = point.x;
        location[1] = point.y;
      } else {
        anchorView.getLocationOnScreen(location);
      }
      gravity = Gravity.TOP;
      bubbleYOffset = -(int) com.bytedance.common.utility.UIUtils2.dip2Px(anchorView.getContext(), 3.5f);
      // Flips below the anchor when the bubble plus gap would end within 64dp of the top: at
      // density 2, anchor y 300 and height 120 give 300 - 120 - 72 = 108 < 128, so BOTTOM.
      if (location[1] - getContentHeight() - MINVERTICALGAP < NAVIGATIONBARHEIGHT) {
        gravity = Gravity.BOTTOM;
      }
      // 2. judge horizontal X Axis spec
      if (location[0] - getContentWidth() / 2f < HORIZONTALGAP) {
        // Shifts right so the left edge sits exactly HORIZONTALGAP in: anchor x 50, width 200 and
        // gap 32 give 32 - (50 - 100) = 82, so the left edge is 50 + 82 - 100 = 32.
        horizontalOffset = (int) (HORIZONTALGAP - (location[0] - getContentWidth() / 2f));
      }
      // Shifts left, as a negative value, for the right edge: screen 1080, x 1000 and width 200
      // give 1080 - 1100 - 32 = -52, so the right edge is 1000 - 52 + 100 = 1048, 32 from the
      // edge. This check runs second, so it wins when both edges are too close.
      if (com.ss.android.ugc.aweme.base.utils.ScreenUtils
          .getScreenWidth(activity) - (location[0] + getContentWidth() / 2f) < HORIZONTALGAP) {
        horizontalOffset = (int) (com.ss.android.ugc.aweme.base.utils.ScreenUtils.getScreenWidth(activity) - (location[0]
            + getContentWidth() / 2f) - HORIZONTALGAP);
      }

      // Arrow position from the bubble's left edge: the center moved back by the shift so it still
      // lines up with the anchor, e.g. 100 - 7 - 82 = 11 for the left-edge case at density 2.
      bubbleView.setArrow(gravityToIndex(gravity),
          (getContentWidth() / 2f + bubbleYOffset - horizontalOffset));

      applySystemUiFlags();
      // TOP puts the bubble's bottom MINVERTICALGAP above the anchor point; BOTTOM puts its top
      // the same gap below.
      switch (gravity) {
        case Gravity.BOTTOM: {
          showAtLocation(anchorView, Gravity.NO_GRAVITY,
              (int) (location[0] + horizontalOffset - getContentWidth() / 2f),
              (int) (location[1] + verticalOffset + MINVERTICALGAP));
          animate(true, gravity);
          break;
        }
        case Gravity.TOP: {
          showAtLocation(anchorView, Gravity.NO_GRAVITY,
              (int) (location[0] + horizontalOffset - getContentWidth() / 2f),
              (int) (location[1] + verticalOffset - MINVERTICALGAP - getContentHeight()));
          animate(true, gravity);
          break;
        }
      }
      // Cleared only by a new show, which re-enables dismiss.
      isDismissing = false;
      if (autoDismissDelay > 0) {
        getContentView().postDelayed(autoDismissTask, autoDismissDelay);
      }
    } else {
      super.dismiss();
    }
  }

  /**
   * Scales bubbleView from 0 to 1 when showing and from 1 to 0 when hiding, with a new
   * AnimatorSet each time. Old listeners are removed before cancel, because cancel fires onAnimationEnd,
   * which would otherwise close the window mid-hide.
   */
  private void animate(boolean isIn, int gravity) {
    // Local copy for the posted runnable; the field is still used for getBubbleOffset, which the
    // View type does not expose.
    final View bubbleView = this.bubbleView;

    if (!isIn) {
      isDismissing = true;
    }

    if (animatorSet == null) {
      animatorSet = new AnimatorSet();
    } else {
      animatorSet.removeAllListeners();
      animatorSet.cancel();
      animatorSet = new AnimatorSet();
    }

    // Posted so the pivot is computed after the view has been laid out and has a position and
    // measured size.
    bubbleView.post(new Runnable() {
      @Override
      public void run() {
        // dismissNow may have nulled the set before this runs; the animation is then skipped.
        if (animatorSet == null) {
          return;
        }
        int pivotX;
        int pivotY;
        // Pivots on the edge nearest the anchor: TOP uses the bottom edge and BOTTOM the top edge,
        // each offset along x by getBubbleOffset; LEFT and RIGHT use the side edges, and any other
        // gravity pivots at 0,0.
        switch (gravity) {
          case Gravity.LEFT: {
            pivotX = (int) (bubbleView.getX() + bubbleView.getMeasuredWidth());
            pivotY = (int) (bubbleView.getY() + BubblePopupWindow.this.bubbleView.getBubbleOffset());
            break;
          }
          case Gravity.RIGHT: {
            pivotX = (int) bubbleView.getX();
            pivotY = (int) (bubbleView.getY() + BubblePopupWindow.this.bubbleView.getBubbleOffset());
            break;
          }
          case Gravity.TOP: {
            pivotX = (int) (bubbleView.getX() + BubblePopupWindow.this.bubbleView.getBubbleOffset());
            pivotY = (int) (bubbleView.getY() + bubbleView.getMeasuredHeight());
            break;
          }
          case Gravity.BOTTOM: {
            pivotX = (int) (bubbleView.getX() + BubblePopupWindow.this.bubbleView.getBubbleOffset());
            pivotY = (int) (bubbleView.getY());
            break;
          }
          default: {
            pivotX = 0;
            pivotY = 0;
          }
        }

        bubbleView.setPivotY(pivotY);
        bubbleView.setPivotX(pivotX);

        ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(bubbleView, "scaleX",
            isIn ? 0.f : 1.f, isIn ? 1.f : 0.f);
        ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(bubbleView, "scaleY",
            isIn ? 0.f : 1.f, isIn ? 1.f : 0.f);
        animatorSet.play(leftAnimator).with(rightAnimator);
        animatorSet.setDuration(isIn ? showDuration : hideDuration);
        // Read when the animation is built, so it can change between shows.
        if (useOvershoot) {
          animatorSet.setInterpolator(new OvershootInterpolator(1.0f));
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            if (isIn) {
              bubbleView.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // Only the hide path removes the window, and only once the shrink has finished.
            if (!isIn) {
              bubbleView.setVisibility(View.GONE);
              dismissNow();
            }
          }
        });
        animatorSet.start();
      }
    });
  }

  public static void animateOn(BubblePopupWindow popupWindow, boolean isIn, int gravity) {
    popupWindow.animate(isIn, gravity);
  }

  /**
   * Removes the window immediately, with no animation. Listeners are removed before cancel so the
   * cancel's onAnimationEnd can't call back into here; nothing happens for a finishing activity,
   * and a failing dismiss is logged.
   */
  public void dismissNow() {
    if (animatorSet != null) {
      animatorSet.removeAllListeners();
      animatorSet.cancel();
      animatorSet = null;
    }
    if (!activity.isFinishing()) {
      if (isShowing()) {
        try {
          super.dismiss();
        } catch (Exception e) {
          LogUtils.logException(e);
        }
      }
    }
  }

  @Override
  public void dismiss() {
    if (isDismissing) {
      return;
    }

    animate(false, gravity);
    getContentView().removeCallbacks(autoDismissTask);

    horizontalOffset = 0;
    verticalOffset = 0;
  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    try {
      super.showAtLocation(parent, gravity, x, y);
    } catch (Exception e) {
      LogUtils.logException(e);
    }
  }

  // left 2, right 1, top 3, bottom 0, anything else 1
  public int gravityToIndex(int gravity) {
    switch (gravity) {
      case Gravity.LEFT:
        return 2;
      case Gravity.RIGHT:
        return 1;
      case Gravity.TOP:
        return 3;
      case Gravity.BOTTOM:
        return 0;
    }
    return 1;
  }

  /**
   * Also writes BubbleContentView.customWidth, a static field shared by all bubble views.
   * customHeight has no setter and must be assigned directly for measureContent to use EXACTLY.
   */
  public void setCustomWidth(int customWidth) {
    this.customWidth = customWidth;
    setWidth(customWidth);
    BubbleContentView.customWidth = customWidth;
  }
}
