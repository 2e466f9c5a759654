package com.ss.android.ugc.aweme.im.sdk.widget.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.gesture.listener.ScaleDragCallback;
import com.ss.android.photoview.listener.PhotoTapListener;

/**
 * A drawee view whose photo can be zoomed (pinch or double tap, 1x to 3x) and, while zoomed,
 * dragged; a single tap goes to the photo tap listener. update() gives the image's size once it
 * has loaded, so that the zoomed photo can be kept inside the view.
 */
public class PhotoDraweeView extends SimpleDraweeView implements ScaleDragCallback {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleDragGestureHandler gestureHandler;
    private final GestureDetector tapDetector;
    private PhotoTapListener photoTapListener;
    private int imageWidth = -1;
    private int imageHeight = -1;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureHandler = new ScaleDragGestureHandler(context, this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
                    photoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > MIN_SCALE) {
                    drawMatrix.reset();
                } else {
                    drawMatrix.setScale(MAX_SCALE / 2, MAX_SCALE / 2, e.getX(), e.getY());
                    keepInside();
                }
                invalidate();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /** The loaded image's size in px; the zoom starts over. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        drawMatrix.reset();
        invalidate();
    }

    public float getScale() {
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    /** Whether the zoomed photo reaches past the view's left edge, so a drag right moves it. */
    public boolean canScrollLeft() {
        return getDisplayRect().left < -0.5f;
    }

    /** Whether the zoomed photo reaches past the view's right edge, so a drag left moves it. */
    public boolean canScrollRight() {
        return getDisplayRect().right > getWidth() + 0.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            // A zoomed photo keeps the drag; at its edge the pager may take it.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || gestureHandler.isScaleInProgress());
        }
        gestureHandler.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(drawMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (getScale() <= MIN_SCALE) {
            return;
        }
        ViewParent parent = getParent();
        boolean atEdge = (dx > 0 && !canScrollLeft()) || (dx < 0 && !canScrollRight());
        if (atEdge && parent != null && !gestureHandler.isScaleInProgress()) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        drawMatrix.postTranslate(dx, dy);
        keepInside();
        invalidate();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float target = getScale() * scaleFactor;
        if (target > MAX_SCALE) {
            scaleFactor = MAX_SCALE / getScale();
        }
        drawMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        keepInside();
        invalidate();
    }

    @Override
    public void onScaleEnd() {
        if (getScale() < MIN_SCALE) {
            drawMatrix.reset();
            invalidate();
        }
    }

    /** Where the photo is drawn: the view's box, or the image's fitted box once its size is known. */
    private RectF getDisplayRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
            float w = imageWidth * fit;
            float h = imageHeight * fit;
            rect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Moves the zoomed photo back so that no gap shows at an edge it covers. */
    private void keepInside() {
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
    }
}
