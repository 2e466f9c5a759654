/*
 * Hosts one content view and moves its dragTarget by scale and translation while fading the
 * background's alpha. bindContent grows the target from the viewInfo box to full screen. A
 * vertical move past the touch slop is intercepted, and onTouchEvent then shrinks and shifts the
 * target with the finger while fading the black background. On release, a drag past a sixth of the
 * height animates out to the box and asks the listener to close; a shorter one springs back.
 * animateTo is the one animator behind entry, spring back and exit, and reports every frame to the
 * listener.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Container of the message detail page that the page is dragged out of. IViewInfo is the on-screen
 * box of the message the page opens from (and shrinks back to).
 */
public class DragView extends FrameLayout {

    /**
     * The page behind the drag: told when it is full screen, dragged, restored or left, and asked
     * whether there is an item to shrink back to.
     */
    public interface DragStateListener {
        void onEnterFullscreen();

        /**
         * Called from exit() before the page animates out; a drag that closes the page calls
         * onSlideStart instead.
         */
        void onExitFullscreen();

        /**
         * Called once a released drag has passed the exit threshold, just before the exit
         * animation.
         */
        void onSlideStart();

        /**
         * Called once per gesture, on the first move that reaches onTouchEvent.
         */
        void onDragStart();

        /**
         * true comes from bindContent before the entry animation, false after a short drag has
         * sprung back.
         */
        void onRestoreState(boolean enterWithAnimation);

        /**
         * Called on every frame of each animation run by animateTo.
         */
        void onDragAnimation(ValueAnimator animation);

        void closeFragment();

        boolean hasPrevious();

        boolean hasNext();

        /**
         * false makes the exit fade out in place instead of shrinking to the box.
         */
        boolean hasCurrent();

        boolean hasMoreContent();
    }

    /** A drag further than this part of the height closes the page when let go. */
    private static final float EXIT_FRACTION = 1f / 6;
    /**
     * Entry, spring back and exit each last 250 ms.
     */
    private static final long ANIMATION_DURATION = 250;

    private DragStateListener dragStateListener;
    private View dragTarget;
    /**
     * Without a box the entry starts from the target's current state and the exit fades instead of
     * shrinking.
     */
    private IViewInfo viewInfo;
    /**
     * When false, no gesture is intercepted and a DOWN reaching onTouchEvent is not taken, so the
     * rest of that gesture goes elsewhere.
     */
    private boolean canDrag = true;
    /**
     * Set by the first move in onTouchEvent and cleared on release or on a new DOWN seen by the
     * intercept; a release with it false is not consumed.
     */
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * Vertical travel a gesture needs before it is taken from the children.
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragStateListener(DragStateListener listener) {
        this.dragStateListener = listener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /** The page is laid out under the status and navigation bars. */
    public void setFullScreenWindow(boolean fullScreenWindow) {
        // Without fitsSystemWindows the content is not padded for the bars; the flags let it draw
        // behind them.
        setFitsSystemWindows(!fullScreenWindow);
        if (fullScreenWindow) {
            setSystemUiVisibility(getSystemUiVisibility() | SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /** The box that the page shrinks back to when it is left. */
    public void updateViewInfo(IViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public int getFullWidth() {
        return getWidth();
    }

    public int getFullHeight() {
        return getHeight();
    }

    /**
     * Shows content over a black background; dragTarget (the content or a view in it) grows from
     * the viewInfo box to full screen.
     */
    public void bindContent(View content, View dragTarget, IViewInfo viewInfo) {
        // Only one content view is hosted at a time.
        removeAllViews();
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.dragTarget = dragTarget;
        this.viewInfo = viewInfo;
        // This colour drawable is the background whose alpha the drag and the animations fade.
        setBackgroundColor(Color.BLACK);
        if (dragStateListener != null) {
            dragStateListener.onRestoreState(true);
        }
        // Posting waits for layout, so getWidth is known and animateTo can start the target from
        // the viewInfo box.
        post(() -> animateTo(1f, 0f, 0f, 1f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (dragStateListener != null) {
                    dragStateListener.onEnterFullscreen();
                }
            }
        }, true));
    }

    /** Leaves the page: it shrinks back to its box (or fades out) and then closes. */
    public void exit() {
        if (dragStateListener != null) {
            dragStateListener.onExitFullscreen();
        }
        animateOut();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag || dragTarget == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Only a mostly vertical move past the slop is taken, e.g. dy 30 and dx 10 with a
                // slop of 24; taps and horizontal swipes stay with the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragTarget == null) {
            return super.onTouchEvent(event);
        }
        // downY comes from the intercept's DOWN when a child took it, or from the DOWN below when
        // none did.
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return canDrag;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    if (dragStateListener != null) {
                        dragStateListener.onDragStart();
                    }
                }
                // Fraction of the height dragged, capped at 1, with at least 1 px of height to
                // avoid dividing by zero: height 2000 and dy 500 give 0.25, scale 0.875 and
                // background alpha 191.
                float progress = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
                dragTarget.setTranslationY(dy);
                dragTarget.setTranslationX(event.getX() - downX);
                dragTarget.setScaleX(1f - progress / 2);
                dragTarget.setScaleY(1f - progress / 2);
                getBackground().setAlpha((int) (255 * (1f - progress)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Either direction counts: a height of 1800 needs more than 300 px.
                if (Math.abs(dy) > getHeight() * EXIT_FRACTION) {
                    if (dragStateListener != null) {
                        dragStateListener.onSlideStart();
                    }
                    animateOut();
                } else {
                    // Back to full size, no offset and an opaque background.
                    animateTo(1f, 0f, 0f, 1f, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (dragStateListener != null) {
                                dragStateListener.onRestoreState(false);
                            }
                        }
                    }, false);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateOut() {
        AnimatorListenerAdapter close = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (dragStateListener != null) {
                    dragStateListener.closeFragment();
                }
            }
        };
        // Fallback fade: keeps the current scale, recentres and clears the background when there
        // is no box to return to, no layout yet, or no current item.
        if (dragTarget == null || viewInfo == null || getWidth() == 0
                || (dragStateListener != null && !dragStateListener.hasCurrent())) {
            animateTo(dragTarget != null ? dragTarget.getScaleX() : 1f, 0f, 0f, 0f, close, false);
            return;
        }
        // Scale is fitted by width only, and the offset moves the target's centre onto the box
        // centre: a 300 px box at x 100 in a 1080 px view gives scale 0.278 and x offset 100 + 150
        // - 540 = -290.
        float scale = viewInfo.width / (float) getWidth();
        float x = viewInfo.x + viewInfo.width / 2f - getWidth() / 2f;
        float y = viewInfo.y + viewInfo.height / 2f - getHeight() / 2f;
        animateTo(scale, x, y, 0f, close, false);
    }

    /**
     * Moves dragTarget to the given scale and offset and the background to the given alpha (0 to
     * 1). With fromBox the move starts at the viewInfo box instead of where the target is.
     */
    private void animateTo(float scale, float x, float y, float alpha, AnimatorListenerAdapter end, boolean fromBox) {
        // With no target the end action runs at once, with a null animator, so closing or entering
        // still happens.
        if (dragTarget == null) {
            end.onAnimationEnd(null);
            return;
        }
        final View target = dragTarget;
        float startScale = target.getScaleX();
        float startX = target.getTranslationX();
        float startY = target.getTranslationY();
        // Alpha is read back as 0 to 1, so an animation resumes from the fade a drag left.
        float startAlpha = getBackground() != null ? getBackground().getAlpha() / 255f : 1f;
        // The entry case starts from the box with a clear background.
        if (fromBox && viewInfo != null && getWidth() > 0) {
            startScale = viewInfo.width / (float) getWidth();
            startX = viewInfo.x + viewInfo.width / 2f - getWidth() / 2f;
            startY = viewInfo.y + viewInfo.height / 2f - getHeight() / 2f;
            startAlpha = 0f;
        }
        final float fromScale = startScale;
        final float fromX = startX;
        final float fromY = startY;
        final float fromAlpha = startAlpha;
        // Each frame interpolates linearly between the start and end values by the animated
        // fraction; scale is applied to both axes.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            target.setScaleX(fromScale + (scale - fromScale) * f);
            target.setScaleY(fromScale + (scale - fromScale) * f);
            target.setTranslationX(fromX + (x - fromX) * f);
            target.setTranslationY(fromY + (y - fromY) * f);
            if (getBackground() != null) {
                getBackground().setAlpha((int) (255 * (fromAlpha + (alpha - fromAlpha) * f)));
            }
            if (dragStateListener != null) {
                dragStateListener.onDragAnimation(animation);
            }
        });
        animator.addListener(end);
        animator.start();
    }

    /**
     * Position (x, y) and size of the source view in px, its corner radius, and the height/width
     * ratio of its content.
     */
    public static class IViewInfo implements Parcelable {
        public static final Creator<IViewInfo> CREATOR = new Creator<IViewInfo>() {
            @Override
            public IViewInfo createFromParcel(Parcel parcel) {
                return new IViewInfo(parcel);
            }

            @Override
            public IViewInfo[] newArray(int size) {
                return new IViewInfo[size];
            }
        };

        public int x;
        public int y;
        public int height;
        public int width;
        public float radius;
        public float aspectRatio;

        public IViewInfo(int x, int y, int height, int width, float radius, float aspectRatio) {
            this.x = x;
            this.y = y;
            this.height = height;
            this.width = width;
            this.radius = radius;
            this.aspectRatio = aspectRatio;
        }

        protected IViewInfo(Parcel parcel) {
            // Fields are read in the order writeToParcel writes them, height before width, and the
            // two must stay in step.
            this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(x);
            parcel.writeInt(y);
            parcel.writeInt(height);
            parcel.writeInt(width);
            parcel.writeFloat(radius);
            parcel.writeFloat(aspectRatio);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "IViewInfo(x=" + x + ", y=" + y + ", height=" + height + ", width=" + width + ", radius=" + radius
                    + ", aspectRatio=" + aspectRatio + ")";
        }
    }
}
