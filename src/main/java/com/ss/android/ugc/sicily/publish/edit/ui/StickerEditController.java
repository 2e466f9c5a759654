/*
 * Lets the user drag, scale, rotate, snap and delete sticker views placed in a FrameLayout above a
 * video, and exports the selected sticker's placement as normalized track data. attach() must run
 * first: it stores the context and container, registers the inner GestureListener with the gesture
 * layer, and looks up the delete zone. The GestureListener offers each gesture to the stickers in
 * list order, and a sticker's edit listener calls back into onStickerTouch while it is dragged.
 * onStickerTouch selects that sticker, reorders layers through updateLayerOrder, dims it or
 * animates it back, and may remove it through the delete zone. The stickerViews list,
 * currentSticker and the flags are shared state that all of these paths read and change.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.touch.TouchEventDispatcher;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.callback.PairCallback;
import com.ss.android.ugc.sicily.publish.edit.gesture.GestureLayer;
import com.ss.android.ugc.sicily.publish.edit.utils.ElasticInterpolator;
import com.ss.android.ugc.sicily.publish.edit.utils.GeometryUtils;
import com.ss.android.ugc.sicily.publish.edit.utils.StickerTrackUtils;
import com.ss.android.ugc.sicily.publish.edit.view.BorderLine;
import com.ss.android.ugc.sicily.publish.edit.view.StickerBaseView;
import com.ss.android.ugc.sicily.publish.edit.view.StickerGestureListener;
import com.ss.android.ugc.sicily.publish.edit.view.StickerLocationData;
import com.ss.android.ugc.sicily.publish.edit.sticker.StickerLayout;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;
import com.ss.android.vesdk.VESize;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class StickerEditController {
    public Runnable afterSelectRunnable;
    public FrameLayout container;
    public Context context;
    public VESize videoSize;
    public EditPanelCallbacks stickerListener;
    public GestureListener gestureListener;
    public GestureLayer gestureLayer;

    /**
     * Area tested with GeometryUtils.overlaps in onStickerTouch; a sticker overlapping it is
     * dimmed and, when the drag carries a valid origin, animated back to its saved location.
     */
    public Rect boundsRect;
    /**
     * Area passed to GeometryUtils.isOutside; the result goes to the delete zone along with the
     * sticker center.
     */
    public Rect safeRect;

    public PairCallback<StickerBaseView, StickerBaseView> viewChangeCallback;

    /**
     * 是否接受手势
     */
    public boolean enabled = true;
    /**
     * Built in attach() through createHelper(), so subclasses can supply their own compiler by
     * overriding that method.
     */
    public DefaultStickerCompiler helper;
    public StickerLayout deleteView;

    /**
     * Given to every new sticker through setOffset, and added to the sticker center before the
     * delete-zone test in onStickerTouch.
     */
    public int offsetX;
    public int offsetY;

    /**
     * 贴纸集合
     */
    public List<StickerBaseView> stickerViews = new ArrayList<>();
    /**
     * 当前贴纸
     */
    public StickerBaseView currentSticker;
    /**
     * Optional guide and snap helper; when it is null, every bounds check in the sticker listener
     * passes, angles pass through unchanged and updateLayerOrder does nothing.
     */
    public BorderLine snapHelper;
    //请求刷新顺序
    public boolean pendingRefresh = true;
    public boolean touchEnabled = true;
    /**
     * Set by removeSticker and cleared on each onDown, so the next scroll that no sticker consumes
     * is swallowed.
     */
    public boolean consumedFlag = false;

    public boolean rotateEnabled = true;
    public boolean multiTouched = false;
    public CreationModel publishData;

    /**
     * 子view需要实现如何创建
     *
     * @return 贴纸view
     */
    public abstract StickerBaseView createStickerView(Context context);

    /**
     * buildStickerStruct returns null unless a subclass overrides this to return true.
     */
    public boolean hasTrackSupport() {
        return false;
    }

    /**
     * The context the controller was attached with; null before attach().
     */
    public Context getStickerContext() {
        return context;
    }

    /**
     * Keeps a position ratio within the image, 0 to 1.
     */
    public static float clampRatio(float ratio) {
        // Example: 1.3 becomes 1, -0.2 becomes 0, and 0.4 is returned unchanged.
        return Math.max(0f, Math.min(1f, ratio));
    }

    /**
     * Ignores its argument and always returns width 1080 and height 1920, a portrait size, so the
     * landscape branch in normalizePointWithSize is never taken unless a subclass overrides this.
     */
    public static int[] getCanvasSize(CreationModel publishData) {
        return new int[] {1080, 1920};
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    /**
     * Checked by onStickerTouch and onDown; when true, only stickers that report
     * isEditableWhenLocked can be selected, and the delete zone is skipped.
     */
    public boolean isLocked() {
        return false;
    }

    private void bindDeleteView() {
        if (gestureLayer != null) {
            deleteView = gestureLayer.getDeleteView();
        }
    }

    /**
     * Must run before createSticker, which passes the stored context to createStickerView. The
     * listener is registered before the delete view is fetched from the same gesture layer, and
     * the helper is created last.
     */
    public void attach(Context context, GestureLayer gestureLayer, FrameLayout layout) {
        this.context = context;
        this.container = layout;
        this.gestureLayer = gestureLayer;
        gestureListener = new GestureListener();
        if (this.gestureLayer != null) {
            this.gestureLayer.addGestureListener(gestureListener);
        }
        bindDeleteView();
        helper = createHelper();
    }

    public DefaultStickerCompiler createHelper() {
        return new DefaultStickerCompiler();
    }

    /**
     * Each callback returns false at once when enabled is false. Otherwise it offers the event to
     * the stickers from index 0 upward and stops at the first one that handles it; for continuous
     * gestures a sticker that is still inGesture also claims the event. Because updateLayerOrder
     * keeps the selected sticker at index 0, that sticker wins any overlap.
     */
    public class GestureListener extends TouchEventDispatcher {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!enabled) {
                return false;
            }
            // Scale, touch and rotate hits set multiTouched before returning.
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && (stickerView.onScale(detector) || stickerView.inGesture)) {
                    multiTouched = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && (stickerView.onScaleBegin(detector) || stickerView.inGesture)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTouch(TouchEvent event) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && (stickerView.onTouch(event) || stickerView.inGesture)) {
                    multiTouched = true;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTouchBegin(TouchEvent event, float w, float h) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                // The begin callback forwards to the sticker's onTouchMove, passing the width and
                // height through.
                if (stickerView != null && (stickerView.onTouchMove(event, w, h) || stickerView.inGesture)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Reset before the enabled check, so a new gesture always starts with no pending
            // swallow.
            consumedFlag = false;
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && stickerView.onDown(event)) {
                    // With the layer locked, reordering is posted to the view's queue instead of
                    // running during the down event.
                    if (isLocked()) {
                        currentSticker.post(() -> {
                            updateLayerOrder();
                        });
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUp(MotionEvent event) {
            if (!enabled) {
                return false;
            }
            Context context = StickerEditController.this.context;
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && stickerView.onUp(event)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTap(MotionEvent event) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && stickerView.onSingleTap(event)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && stickerView.onFling(e1, e2, distanceX, distanceY)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onMoveEvent(MoveEvent event) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView sticker : stickerViews) {
                if (sticker != null && (sticker.onMove(event) || sticker.inGesture)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && stickerView.onScroll(e1, e2, distanceX, distanceY)) {
                    return true;
                }
            }
            // 刚删除过贴纸时吞掉这次事件
            if (consumedFlag) {
                consumedFlag = false;
                return true;
            }

            return false;
        }

        @Override
        public boolean onRotate(float angle) {
            if (!enabled) {
                return false;
            }
            for (StickerBaseView stickerView : stickerViews) {
                if (stickerView != null && (stickerView.onRotate(angle) || stickerView.inGesture)) {
                    multiTouched = true;
                    return true;
                }
            }
            return false;
        }
    }

    private void updateMove() {
    }

    public void removeCurrentSticker() {
        if (currentSticker != null) {
            removeSticker(currentSticker);
        }
    }

    /**
     * The parameter shadows the field. A sticker attached to a different parent is refused with
     * false. On success the view leaves the container and the list, the controller's current
     * sticker is cleared even when another sticker was passed, and consumedFlag is set so the next
     * unclaimed scroll is swallowed.
     */
    public boolean removeSticker(StickerBaseView currentSticker) {
        if (currentSticker != null) {
            if (currentSticker.getParent() != null && currentSticker.getParent() != container) {
                return false;
            }
            container.removeView(currentSticker);
            this.currentSticker = null;
            if (stickerListener != null) {
            }
            stickerViews.remove(currentSticker);
            consumedFlag = true;
            return true;
        }
        return false;
    }

    /**
     * Makes the new view the current sticker and inserts it at index 0, so it is the first to
     * receive gestures. The listener callbacks read the controller's currentSticker field when
     * they run, not the view created here, so they follow whichever sticker onStickerTouch last
     * selected.
     */
    public void createSticker(boolean addToList) {
        currentSticker = createStickerView(context);
        currentSticker.setOffset(offsetX, offsetY);
        currentSticker.setStickerEditListener(new StickerGestureListener() {

            @Override
            public boolean isWithinXBounds(float x) {
                if (snapHelper != null) {
                    return snapHelper.isWithinXBounds(currentSticker.getFourAnglePoint(), x);
                }
                return true;
            }

            @Override
            public boolean isWithinYBounds(float y) {
                if (snapHelper != null) {
                    return snapHelper.isWithinYBounds(currentSticker.getFourAnglePoint(), y);
                }
                return true;
            }

            @Override
            public boolean isInsideBounds(float x, float y) {
                if (snapHelper != null) {
                    return snapHelper.isInsideBounds(currentSticker.getFourAnglePoint(), x, y);
                }
                return true;
            }

            @Override
            public Float mapAngle(float angle) {
                if (snapHelper != null) {
                    return snapHelper.adjustAngle(angle);
                }
                return angle;
            }

            @Override
            public PointF toLocalPointWithFlip(float x, float y, boolean vflip) {
                // Each of the current sticker's corner points is moved by the proposed offset
                // before snapHelper picks the snapped position. Without a helper or a sticker, the
                // result is a zero offset.
                if (snapHelper != null && currentSticker != null) {
                    PointF[] points = currentSticker.getFourAnglePoint();
                    for (PointF point : points) {
                        point.x += x;
                        point.y += y;
                    }
                    return snapHelper.snapWithFlip(points, x, y, vflip);
                }
                return new PointF(0, 0);
            }

            @Override
            public PointF toLocalPoint(float x, float y) {
                if (snapHelper != null && currentSticker != null) {
                    PointF[] points = currentSticker.getFourAnglePoint();
                    for (PointF point : points) {
                        point.x += x;
                        point.y += y;
                    }
                    return snapHelper.snap(points, x, y);
                }
                return new PointF(0, 0);
            }

            @Override
            public int getSnapMode(boolean reset, boolean valid, boolean vflip) {
                if (snapHelper != null) {
                    // A reset request clears the helper's snap state and falls through to return
                    // -1, the same value used when there is no helper or no sticker.
                    if (reset) {
                        snapHelper.reset();
                    } else {
                        if (currentSticker != null) {
                            return snapHelper.getSnapMode(currentSticker.getFourAnglePoint(), valid, vflip);
                        }
                    }
                }
                return -1;
            }

            @Override
            public int resolveSnapTarget(StickerBaseView stickerView, float x, float y, RectF bounds, boolean validOrigin, StickerLocationData locationData) {

                return onStickerTouch(stickerView, validOrigin, bounds, x, y, locationData);
            }

            @Override
            public void reset() {
                if (stickerListener != null) {
                }
            }

            @Override
            public void setEnabled(boolean enabled) {
                if (stickerListener != null && enabled) {
                    updateLayerOrder();
                }
            }

            @Override
            public void onTouchUp() {
                // Releasing the touch through this callback removes whatever sticker is current at
                // that moment.
                removeCurrentSticker();
            }
        });
        stickerViews.add(0, currentSticker);
    }

    public void refreshCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        currentSticker.refresh();

    }

    /**
     * Returns 1 only when the delete zone reported 3, in which case handleTrackEvent has already
     * removed the sticker; every other case returns 0. A locked layer with a sticker that cannot
     * be edited returns 0 without changing the selection.
     */
    public int onStickerTouch(StickerBaseView stickerView, boolean validOrigin, RectF bounds, float x, float y, StickerLocationData locationData) {
        if (isLocked() && !stickerView.isEditableWhenLocked()) {
            return 0;
        }
        this.currentSticker = stickerView;
        if (currentSticker == null) {
            return 0;
        }
        if (validOrigin) {
            stickerView.setAlpha(1f);
        }

        // A call with a valid origin restores full alpha and marks a pending reorder. The next
        // call without one runs updateLayerOrder once and clears the mark, so layers are not
        // reshuffled on every move step.
        if (validOrigin) {
            pendingRefresh = true;
        } else {
            if (pendingRefresh) {
                updateLayerOrder();
                pendingRefresh = false;
            }
        }
        PointF[] points = stickerView.getFourAnglePoint();
        boolean outside = GeometryUtils.isOutside(safeRect, points);
        boolean ovarlaps = GeometryUtils.overlaps(boundsRect, points);
        PointF locationXY = currentSticker.getCenterViewPoint();
        int flag = 0;
        if (deleteView!=null&!isLocked()) {
            // The center is moved by offsetX and offsetY into the delete zone's coordinates before
            // it is tested.
            flag = deleteView.computeWidth((int) (locationXY.x + offsetX), (int) (locationXY.y + offsetY), validOrigin, outside);
            handleTrackEvent(currentSticker, flag);
        }
        boolean deleted = flag == 3;

        // If the sticker was removed just above, currentSticker is now null, so the alpha and
        // animation steps are skipped.
        if (deleteView != null && currentSticker != null) {
            if (ovarlaps) {
                currentSticker.setAlpha(0.3137255F);
            } else {
                currentSticker.setAlpha(1f);
            }
        }
        // A sticker that overlaps boundsRect when a valid origin is reported is sent back toward
        // the saved location.
        if (validOrigin && ovarlaps){
            if (currentSticker!=null) {
                animateStickerIn(currentSticker,locationData);
            }
        }
        return deleted ? 1 : 0;
    }

    /**
     * Plays a 300 ms elastic animation that moves, rotates and scales the view, together with a
     * 150 ms alpha rise from the dimmed value back to 1. Nothing happens if the view or the
     * location data is null.
     */
    private void animateStickerIn(StickerBaseView viewholder, StickerLocationData locationData) {
        if (viewholder == null || locationData == null) {
            return;
        }
        final float oldTransX = locationData.xLocation;
        final float oldTransY = locationData.yLocation;
        // Rotation is a difference and scale a ratio because both are applied to the view's
        // current state.
        final float deltaRotateZ = locationData.rotate - viewholder.getRotateAngle();
        final float deltaScale = locationData.scale / viewholder.getScale();

        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);

        animator.setDuration(300).setInterpolator(new ElasticInterpolator(1.8f));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            // Each update applies only the change since the previous frame, so the calls add up to
            // the full change even when the elastic interpolator overshoots and comes back.
            float lastScale = 1f;
            float lastRotation;
            float lastX;
            float lastY;

            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = -(float) animation.getAnimatedValue();
                // Over the run the sticker moves by (-oldTransX, -oldTransY). Y uses the same
                // fraction as x.
                float x = fraction * oldTransX;
                float y = fraction * oldTransY;
                float tx = x - lastX;
                float ty = y - lastY;
                viewholder.translate(tx, ty);
                viewholder.updatePosition();
                lastX = x;
                lastY = y;

                // The rotate calls are given the negated per-frame difference, so their total at
                // the end is minus deltaRotateZ.
                float newRotation = (float) animation.getAnimatedValue() * deltaRotateZ;
                float diff = newRotation - lastRotation;
                viewholder.rotate(-diff);
                lastRotation = newRotation;
                float newScale = 1f + (float) animation.getAnimatedValue() * (deltaScale - 1f);
                // newScale runs from 1 at fraction 0 to deltaScale at fraction 1; a zero value is
                // skipped. The product of the scale() calls equals newScale. Example: current scale
                // 2, target 1, so deltaScale is 0.5; at the end the factor is 0.5 and the scale is
                // 1.
                if (newScale != 0) {
                    viewholder.scale(newScale / lastScale);
                    lastScale = newScale;
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // finishTransform runs only at the normal end; the cancel callback does nothing.
                viewholder.finishTransform();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ValueAnimator alpha = ValueAnimator.ofFloat(0.3137255F, 1f);
        alpha.setDuration(150).setInterpolator(new ElasticInterpolator(1.8f));
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                final float alpha = (float) animation.getAnimatedValue();
                viewholder.setAlpha(alpha);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, alpha);
        animatorSet.start();
    }

    private void handleTrackEvent(StickerBaseView currentSticker, int flag) {
        // 删除区返回 3 时移除贴纸
        if (flag != 1 && flag == 3) {
            removeSticker(currentSticker);
        }
    }

    /**
     * Does nothing without a container, a current sticker and a snap helper. It runs
     * afterSelectRunnable, moves this controller's listener to the front of the gesture layer,
     * makes the current sticker the container's last child so it draws above the others, and moves
     * it to index 0 of the list so gestures reach it first.
     */
    public void updateLayerOrder() {
        if (container == null || currentSticker == null || snapHelper == null) {
            return;
        }
        if (afterSelectRunnable != null) {
            afterSelectRunnable.run();
        }
        if (gestureLayer != null) {
           gestureLayer.setHightLayerListenerToFirst(gestureListener);
        }
        if (container.getChildCount() > 1 && container.getChildAt(container.getChildCount() - 1) != currentSticker) {
            container.removeView(currentSticker);
            container.addView(currentSticker);
        }

        if (stickerViews.size() > 1) {
            StickerBaseView view = stickerViews.get(0);
            if (view != currentSticker) {
                stickerViews.remove(currentSticker);
                stickerViews.add(0, currentSticker);
            }
        }

        // Re-adding the helper at the end of its parent keeps the guide lines drawn above the
        // sticker that was just raised.
        if (snapHelper != null) {
            ViewGroup viewGroup = (ViewGroup) snapHelper.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(snapHelper);
                viewGroup.addView(snapHelper);
            }
        }
        if (stickerViews.size() > 0) {
            StickerBaseView stickerView = stickerViews.get(0);
            if (viewChangeCallback != null) {
            }
        }
    }

    /**
     * Builds one timestamp with start and end at 0. Rotation is truncated to four decimals, scale
     * is used as is, and the center and content size are divided by the video size, or by the
     * screen size when no video size is set.
     */
    public InteractStickerStruct buildStickerStruct(int index) {
        if (!hasTrackSupport() || currentSticker == null) return null;
        InteractStickerStruct struct = new InteractStickerStruct();
        struct.setType(index);
        List timeStamps = new LinkedList<>();
        NormalTrackTimeStamp timeStamp = new NormalTrackTimeStamp();
        timeStamp.setRotation(roundToFourDecimals(currentSticker.getRotateAngle()));
        timeStamp.setScale(currentSticker.getScale());
        PointF center = normalizePoint(currentSticker.getCenterViewPoint());
        timeStamp.setX(center.x);
        timeStamp.setY(center.y);
        timeStamp.setStartTime(0);
        timeStamp.setEndTime(0);

        float cw = currentSticker.getContentViewWidth();
        float ch = currentSticker.getContentViewHeight();
        PointF wh = normalizePointWithSize(new PointF(cw, ch));
        timeStamp.setWidth(wh.x);
        timeStamp.setHeight(wh.y);
        timeStamps.add(timeStamp);
        StickerTrackUtils.updateTrackList(struct, timeStamps);
        return struct;
    }

    /**
     * Example: a center at (540, 960) with a 1080 by 1920 video gives (0.5, 0.5). Without a video
     * size, the sticker's context gives the screen size.
     */
    public PointF normalizePoint(PointF pf) {
        PointF re = new PointF();
        int sw, sh;
        if (videoSize == null) {
            sw = ScreenUtils.getScreenWidth(currentSticker.getContext());
            sh = ScreenUtils.getScreenHeight(currentSticker.getContext());
        } else {
            sw = videoSize.width;
            sh = videoSize.height;
        }
        re.set(roundToFourDecimals(pf.x * 1f / sw), roundToFourDecimals(pf.y * 1f / sh));
        return re;
    }

    /**
     * 截断（不四舍五入）保留四位小数
     */
    public static float roundToFourDecimals(float f) {
        // new BigDecimal(float) keeps the exact binary value, and ROUND_DOWN cuts toward zero. For
        // example, 0.56789f gives 0.5678 and -0.12345f gives -0.1234.
        BigDecimal b = new BigDecimal(f);
        float f1 = b.setScale(4, BigDecimal.ROUND_DOWN).floatValue();
        return f1;
    }

    public PointF normalizePointWithSize(PointF contentDetail) {
        // When the canvas is landscape, meaning its width-to-height ratio is above 1, its size is
        // copied into videoSize before dividing.
        int[] size = getCanvasSize(publishData);
        if (size != null && size.length == 2) {
            float ratio = size[0] * 1f / size[1];
            if (ratio > 1) {
                videoSize.width = size[0];
                videoSize.height = size[1];
            }
        }
        int sw, sh;
        if (videoSize == null) {
            sw = ScreenUtils.getScreenWidth(currentSticker.getContext());
            sh = ScreenUtils.getScreenHeight(currentSticker.getContext());
        } else {
            sw = videoSize.width;
            sh = videoSize.height;
        }
        // Example: content 540 by 480 with a 1080 by 1920 video gives 0.5 and 0.25, each truncated
        // to four decimals.
        float pw = roundToFourDecimals(contentDetail.x / sw);
        float ph = roundToFourDecimals(contentDetail.y / sh);
        return new PointF(pw, ph);
    }
}
