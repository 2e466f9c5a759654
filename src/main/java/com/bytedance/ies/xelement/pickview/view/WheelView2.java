/*
 * Draws a vertical wheel of adapter items as text rows and moves it by touch. Drags change
 * totalScrollY directly, while flings and the settling scroll run as tasks on a single-thread
 * scheduled executor, at most one at a time through future. middleItem maps initPosition plus the
 * scroll, rounded to whole items, to an item index, wrapping when isLoop is set and clamping
 * otherwise. When a gesture ends, setScrollState schedules a scroll to the nearest item boundary,
 * and onScrollFinished stores the middle item as selectedItem and tells the listener.
 */
package com.bytedance.ies.xelement.pickview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.ies.xelement.pickview.adapter.WheelDataSource;
import com.bytedance.ies.xelement.pickview.gesture.GestureListener;
import com.bytedance.ies.xelement.pickview.scroll.FlingTask;
import com.bytedance.ies.xelement.pickview.scroll.MessageHandler;
import com.bytedance.ies.xelement.pickview.scroll.ScrollTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of items that scrolls under the finger and flings, then settles with one item in its
 * middle: the selected one. totalScrollY is how far the wheel has moved from the item it started
 * at (initPosition), in pixels.
 */
public class WheelView2 extends View {
    /** What moved the wheel last: a tap, a fling or a drag. */
    public enum ScrollState {
        CLICK,
        FLING,
        DRAG
    }

    /** Told of the item that the wheel settles on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public boolean isLoop;
    private WheelDataSource adapter;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MessageHandler handler = new MessageHandler(this);
    private final GestureDetector gestureDetector;
    /**
     * Not final, because liveExecutor replaces it after onDetachedFromWindow has shut it down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private ScrollState scrollState = ScrollState.CLICK;
    private float textSize;
    /**
     * Each row is 1.6 times the text size high: a 54 px text gives rows of 86.4 px.
     */
    private float lineSpacingMultiplier = 1.6f;
    private int visibleItemCount = 5;
    private int initPosition;
    private int selectedItem;
    private float totalScrollY;
    private float lastY;
    private int selectedColor = 0xFF057DFF;
    private int outerColor = 0xFFA8A8A8;

    public WheelView2(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setAdapter(WheelDataSource adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public final void setCurrentItem(int index) {
        // Cancels any running task first, so it cannot keep moving totalScrollY after the reset;
        // the listener is not told.
        stopScrolling();
        // With no items, Math.min gives -1 and the clamp gives 0.
        this.initPosition = Math.max(0, Math.min(index, getItemsCount() - 1));
        this.selectedItem = initPosition;
        this.totalScrollY = 0f;
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public final void setTextSize(float px) {
        this.textSize = px;
        requestLayout();
        invalidate();
    }

    public final void setTextColors(int selected, int outer) {
        this.selectedColor = selected;
        this.outerColor = outer;
        invalidate();
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final float getItemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public MessageHandler getHandler() {
        return handler;
    }

    /** The item shown in the middle at the current scroll. */
    private int middleItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item: with itemHeight 50 and totalScrollY 130 the quotient is 2.6,
        // so the middle is 3 items past initPosition.
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (isLoop) {
            // The double modulo keeps negative indexes in range: -2 with 5 items gives 3.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public final void stopScrolling() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private ScheduledExecutorService liveExecutor() {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        return executor;
    }

    public final void fling(float velocityY) {
        stopScrolling();
        // Runs at once, then again 5 ms after each run ends, and replaces any running task.
        future = liveExecutor().scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** After a fling or a drag, scrolls the nearest item into the middle. */
    public final void setScrollState(ScrollState state) {
        this.scrollState = state;
        stopScrolling();
        float itemHeight = getItemHeight();
        // rest is the remainder of the scroll within one item, kept positive even when the scroll
        // is negative: -30 with itemHeight 50 gives 20. Past half an item the wheel scrolls
        // forward to the next boundary, otherwise back: 130 gives rest 30 and offset +20, reaching
        // 150. The state is stored, but every state settles the same way.
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = liveExecutor().scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final ScrollState getScrollState() {
        return scrollState;
    }

    public final void onScrollFinished() {
        selectedItem = middleItem();
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for visibleItemCount rows; resolveSize lets the parent's spec cap or fix
        // that height.
        int height = (int) (getItemHeight() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        // floor keeps offset between 0 and one item even when the wheel has scrolled back: -30
        // with itemHeight 50 gives scrolledItems -1 and offset 20.
        int scrolledItems = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - scrolledItems * itemHeight;
        float centerY = getHeight() / 2f;
        int middle = middleItem();
        paint.setTextSize(textSize);
        // With 5 visible items this draws rows -3 to 3, one extra on each side, so rows sliding in
        // at the edges are drawn too.
        for (int i = -visibleItemCount / 2 - 1; i <= visibleItemCount / 2 + 1; i++) {
            int index = initPosition + scrolledItems + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row within half an item of the middle gets the selected color; the distance
            // test matters in loop mode, where a short list can show the middle index twice.
            paint.setColor(index == middle && Math.abs(y - centerY) < itemHeight / 2 ? selectedColor : outerColor);
            // Subtracting half of ascent plus descent centers the glyphs on y, instead of putting
            // the baseline there.
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; when it reports the event as handled, the
        // default branch below does not settle the wheel.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                // Raw screen Y is used; moving the finger down lowers totalScrollY, which brings
                // earlier items to the middle.
                totalScrollY -= dy;
                if (!isLoop) {
                    // Without looping, the scroll stays between the first and last items: with
                    // initPosition 2, 10 items and rows of 50 px, it stays within -100 to 350.
                    float top = -initPosition * getItemHeight();
                    float bottom = (getItemsCount() - 1 - initPosition) * getItemHeight();
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Any other action, such as UP or CANCEL, settles the wheel; a gesture shorter
                // than 120 ms from down counts as a click.
                if (!flung) {
                    setScrollState(event.getEventTime() - event.getDownTime() < 120 ? ScrollState.CLICK : ScrollState.DRAG);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        // shutdownNow stops the executor's thread; liveExecutor makes a new executor if scrolling
        // starts again.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }
}
