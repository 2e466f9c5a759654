/*
 * Tracks one sticker's transform and turns gesture callbacks into changes of it. The translation
 * lives on the container view, while rotateAngle and scale are kept in fields and copied onto the
 * container. A gesture starts in onDown, onMove or onScaleBegin once the point hits the drawn
 * content; beginGesture records the starting transform and selects the sticker. onTouch, onScale
 * and onRotate change the transform, and each step recomputes bounds and re-lays the help box.
 * onUp ends the gesture and reports its move to the listener. The container must be set before
 * gestures or size queries; only refreshBounds and updatePosition check it for null.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

/**
 * A sticker on the edit canvas: a content view that gestures move, scale and rotate about its
 * center, with a help box that follows it while it is selected. Gesture coordinates are those of
 * the gesture layer; offsetX/offsetY is where this view sits in it.
 */
public abstract class StickerBaseView extends FrameLayout {
    /**
     * The content view; its translation holds the sticker's position, and its rotation and scale
     * mirror rotateAngle and scale.
     */
    public View container;
    public StickerHelpBoxView helpBoxView;
    public BaseEditPanel editPanel;
    public StickerGestureListener gestureListener;
    /**
     * Set while a gesture that began on this sticker runs.
     */
    public boolean inGesture;
    public int offsetX;
    public int offsetY;
    /**
     * Editable even while its controller is locked.
     */
    public boolean lockMode;
    /**
     * Only moved: scale and rotate gestures are left to others.
     */
    public boolean blockMode;
    /**
     * Axis-aligned box around the four drawn corners, in this view's coordinates; refreshBounds
     * rebuilds it after every change.
     */
    public final RectF bounds = new RectF();
    private float rotateAngle;
    /**
     * Grows by multiplying: factors 1.2 then 1.5 leave it at 1.8.
     */
    private float scale = 1f;
    /** Rotation given by the gesture, before the snap. */
    private float gestureAngle;
    /**
     * The start values are taken in beginGesture; onUp reports the translation change since then,
     * together with the starting rotation and scale.
     */
    private float startTransX;
    private float startTransY;
    private float startRotate;
    private float startScale;

    public StickerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract BaseEditPanel createPanel();

    public boolean hasTrackSupport() {
        return false;
    }

    public void initLayout() {
        setClipChildren(false);
        if (helpBoxView != null) {
            helpBoxView.setVisibility(View.INVISIBLE);
        }
        refreshBounds();
    }

    public void setLockMode(boolean lockMode) {
        this.lockMode = lockMode;
    }

    public void setBlockMode(boolean blockMode) {
        this.blockMode = blockMode;
    }

    public boolean isEditableWhenLocked() {
        return lockMode;
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setStickerEditListener(StickerGestureListener listener) {
        this.gestureListener = listener;
    }

    public View getContentView() {
        return container;
    }

    public float getContentViewWidth() {
        return container.getWidth() * scale;
    }

    public float getContentViewHeight() {
        return container.getHeight() * scale;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenterViewPoint() {
        // getX and getY already include the translation, and scaling and rotating about the
        // default center pivot leave this point fixed, so the unscaled half size is right here.
        return new PointF(container.getX() + container.getWidth() / 2f,
                container.getY() + container.getHeight() / 2f);
    }

    /**
     * The corners of the content as drawn (scaled and rotated about its center), clockwise from
     * the top left. Each call returns new points.
     */
    public PointF[] getFourAnglePoint() {
        PointF c = getCenterViewPoint();
        float hw = getContentViewWidth() / 2f;
        float hh = getContentViewHeight() / 2f;
        double rad = Math.toRadians(rotateAngle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        // Corners relative to the center, rotated by the standard matrix. Example: content 100x50
        // at scale 1 and 90 degrees gives hw 50, hh 25, cos 0, sin 1, so the top-left corner (-50,
        // -25) lands at (c.x + 25, c.y - 50).
        float[][] corners = {{-hw, -hh}, {hw, -hh}, {hw, hh}, {-hw, hh}};
        PointF[] points = new PointF[4];
        for (int i = 0; i < 4; i++) {
            float x = corners[i][0];
            float y = corners[i][1];
            points[i] = new PointF(c.x + x * cos - y * sin, c.y + x * sin + y * cos);
        }
        return points;
    }

    /**
     * Bounds are not refreshed here; callers run refreshBounds after it.
     */
    public void translate(float dx, float dy) {
        container.setTranslationX(container.getTranslationX() + dx);
        container.setTranslationY(container.getTranslationY() + dy);
    }

    /**
     * degrees is a step; the container gets the running total.
     */
    public void rotate(float degrees) {
        rotateAngle += degrees;
        container.setRotation(rotateAngle);
    }

    public void scale(float factor) {
        scale *= factor;
        container.setScaleX(scale);
        container.setScaleY(scale);
    }

    /**
     * Lays the help box over the content, with the content's transform.
     */
    public void updatePosition() {
        if (helpBoxView != null && container != null) {
            ViewGroup.LayoutParams params = helpBoxView.getLayoutParams();
            // Layout params are only reassigned when the size differs, because setLayoutParams
            // asks for a new layout pass.
            if (params != null && (params.width != container.getWidth() || params.height != container.getHeight())) {
                params.width = container.getWidth();
                params.height = container.getHeight();
                helpBoxView.setLayoutParams(params);
            }
            helpBoxView.setX(container.getX());
            helpBoxView.setY(container.getY());
            helpBoxView.setRotation(container.getRotation());
            helpBoxView.setScaleX(container.getScaleX());
            helpBoxView.setScaleY(container.getScaleY());
        }
        invalidate();
    }

    public void refreshBounds() {
        if (container == null) {
            return;
        }
        PointF[] points = getFourAnglePoint();
        // The box is seeded with the first corner, so the union never takes in the origin left
        // from an earlier value.
        bounds.set(points[0].x, points[0].y, points[0].x, points[0].y);
        for (PointF p : points) {
            bounds.union(p.x, p.y);
        }
        updatePosition();
    }

    public void refresh() {
        refreshBounds();
    }

    public void onContentMoved() {
        refreshBounds();
    }

    public void finishTransform() {
        inGesture = false;
        refreshBounds();
    }

    private void select(boolean selected, boolean notify) {
        if (helpBoxView != null) {
            helpBoxView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (notify && gestureListener != null) {
            // Enables the listener on selection. In this file only beginGesture and onSingleTap
            // call select, and both pass true.
            gestureListener.setEnabled(selected);
        }
    }

    /**
     * Whether a gesture-layer point falls on the content as drawn.
     */
    public boolean isHit(float x, float y) {
        if (container == null || getParent() == null || getVisibility() != View.VISIBLE) {
            return false;
        }
        PointF c = getCenterViewPoint();
        double rad = Math.toRadians(-rotateAngle);
        // The layer point is moved into this view by the offset, then rotated by the negative
        // angle into the content's own axes. Example: offset (10, 20), center (200, 300), angle 0,
        // content 100x40 at scale 2, point (300, 330): lx 90 and ly 10 fall within the half sizes
        // 100 and 40, so it hits.
        float dx = x - offsetX - c.x;
        float dy = y - offsetY - c.y;
        float lx = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float ly = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        return Math.abs(lx) <= getContentViewWidth() / 2f && Math.abs(ly) <= getContentViewHeight() / 2f;
    }

    private void beginGesture() {
        inGesture = true;
        // The start values are read before anything changes, so onUp measures the whole gesture.
        startTransX = container.getTranslationX();
        startTransY = container.getTranslationY();
        startRotate = rotateAngle;
        startScale = scale;
        gestureAngle = rotateAngle;
        if (gestureListener != null) {
            // Clears the snap state of the previous gesture.
            gestureListener.getSnapMode(true, false, false);
        }
        select(true, true);
    }

    public boolean onDown(MotionEvent event) {
        if (!isHit(event.getX(), event.getY())) {
            return false;
        }
        beginGesture();
        return true;
    }

    public boolean onMove(MoveEvent event) {
        // Lets a gesture that missed at down, such as one from a second finger, begin once its
        // focus reaches the sticker.
        if (!inGesture && isHit(event.focusX, event.focusY)) {
            beginGesture();
        }
        return inGesture;
    }

    public boolean onTouchMove(TouchEvent event, float dx, float dy) {
        return inGesture;
    }

    public boolean onTouch(TouchEvent event) {
        if (!inGesture) {
            return false;
        }
        float dx = event.focusDelta.x;
        float dy = event.focusDelta.y;
        if (gestureListener != null) {
            // The listener's toLocalPoint gives the move to apply. Each axis whose result fails
            // the listener's bounds check is set to 0, so the sticker can still slide along the
            // other axis.
            PointF snapped = gestureListener.toLocalPoint(dx, dy);
            dx = gestureListener.isWithinXBounds(snapped.x) ? snapped.x : 0f;
            dy = gestureListener.isWithinYBounds(snapped.y) ? snapped.y : 0f;
        }
        // Bounds are refreshed before resolveSnapTarget so the listener sees where the sticker is
        // now.
        translate(dx, dy);
        refreshBounds();
        if (gestureListener != null
                && gestureListener.resolveSnapTarget(this, dx, dy, bounds, false, null) == 1) {
            // Dropped on the delete zone: the sticker is gone.
            inGesture = false;
        }
        return true;
    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false leaves the scale gesture to other handlers.
        if (blockMode) {
            return false;
        }
        if (!inGesture && isHit(detector.getFocusX(), detector.getFocusY())) {
            beginGesture();
        }
        return inGesture;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        if (!inGesture || blockMode) {
            return false;
        }
        scale(detector.getScaleFactor());
        refreshBounds();
        return true;
    }

    /**
     * angle is the rotation step in radians.
     */
    public boolean onRotate(float angle) {
        if (!inGesture || blockMode) {
            return false;
        }
        // The raw angle is kept apart from rotateAngle so small steps keep adding up while
        // mapAngle returns a fixed angle. rotate then gets only the difference between the target
        // and the current angle, e.g. target 90 from 87 rotates by 3.
        gestureAngle += (float) Math.toDegrees(angle);
        Float target = gestureListener != null ? gestureListener.mapAngle(gestureAngle) : null;
        rotate((target != null ? target : gestureAngle) - rotateAngle);
        refreshBounds();
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The drag itself is handled in onTouch; the scroll is only kept from the pages below.
        return inGesture;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return inGesture;
    }

    /**
     * A tap shows the panel without starting a gesture, so nothing is moved.
     */
    public boolean onSingleTap(MotionEvent event) {
        if (!isHit(event.getX(), event.getY())) {
            return false;
        }
        select(true, true);
        if (editPanel != null) {
            editPanel.showPanel();
        }
        return true;
    }

    public boolean onUp(MotionEvent event) {
        if (!inGesture) {
            return false;
        }
        // inGesture is cleared before the listener calls, so other events of this gesture are no
        // longer taken.
        inGesture = false;
        refreshBounds();
        if (gestureListener != null) {
            // The move of this gesture, for the controller to take back when the sticker was
            // dropped where it may not stay.
            StickerLocationData location = new StickerLocationData(startRotate, startScale,
                    container.getTranslationX() - startTransX, container.getTranslationY() - startTransY);
            // A zero move with the final flag set asks the listener to settle where the sticker
            // ended.
            gestureListener.resolveSnapTarget(this, 0f, 0f, bounds, true, location);
            // Clears the snap state the gesture left.
            gestureListener.getSnapMode(true, false, false);
        }
        return true;
    }
}
