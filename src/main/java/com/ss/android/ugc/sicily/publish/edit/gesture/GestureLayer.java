/*
 * Fans the callbacks of GestureBase out to an ordered list of TouchEventDispatcher listeners
 * through the inner Dispatcher, which each constructor installs as the gesture listener.
 * addGestureListener appends a listener once, and setHightLayerListenerToFirst moves one to the
 * front, so the list order decides who gets first claim. Each callback is routed on its own: a
 * boolean callback returns true as soon as one listener returns true, and false when none does.
 * Every dispatch walks a copy of the list made at that moment.
 */
package com.ss.android.ugc.sicily.publish.edit.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bytedance.gesture.layout.GestureBase;
import com.bytedance.touch.TouchEventDispatcher;
import com.ss.android.ugc.sicily.publish.edit.sticker.StickerLayout;
import com.ss.android.ugc.tools.utils.gesture.MoveEvent;
import com.ss.android.ugc.tools.utils.gesture.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture layer over the edit canvas. Each gesture goes to the added listeners in order and
 * stops at the first one that takes it; raw events and touch ends reach all of them.
 */
public class GestureLayer extends GestureBase {

    /**
     * Kept in dispatch order. Because it is public, it can be changed directly, which skips the
     * duplicate check in addGestureListener.
     */
    public final List<TouchEventDispatcher> listeners = new ArrayList<>();

    /**
     * The zone a sticker is dragged onto to delete it, when the page has one.
     */
    public StickerLayout deleteView;

    public GestureLayer(Context context) {
        // Delegates so the Dispatcher is installed whichever constructor is used.
        this(context, null);
    }

    public GestureLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnGestureListener(new Dispatcher());
    }

    public StickerLayout getDeleteView() {
        return deleteView;
    }

    public void addGestureListener(TouchEventDispatcher listener) {
        // The check uses equals, so adding a listener already present keeps its place: [A, B] with
        // A added again stays [A, B].
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Moves the listener to the front, so that it gets the first claim on every gesture.
     */
    public void setHightLayerListenerToFirst(TouchEventDispatcher listener) {
        // remove does nothing for a listener not in the list, so this also adds a new one at the
        // front. [A, B, C] with C gives [C, A, B], and [A, B] with D gives [D, A, B].
        listeners.remove(listener);
        listeners.add(0, listener);
    }

    /**
     * Each callback gets a fresh copy, so a listener removed during dispatch still receives the
     * current callback, and one added during it is first reached on the next callback.
     */
    private List<TouchEventDispatcher> snapshot() {
        // A listener may add or move listeners while it handles an event.
        return new ArrayList<>(listeners);
    }

    private class Dispatcher implements OnGestureListener {
        @Override
        public void onTouchEvent(MotionEvent event) {
            // This void raw event goes to every listener; no return value can hold it back from
            // the rest.
            for (TouchEventDispatcher l : snapshot()) {
                l.onTouchEvent(event);
            }
        }

        @Override
        public boolean onGestureStart() {
            for (TouchEventDispatcher l : snapshot()) {
                // A listener that claims the start gets no hold on later callbacks. Each one below
                // is routed again by list order, so a listener ahead of it that declined the start
                // can still take, for example, the scroll.
                if (l.onGestureStart()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onGestureFinish() {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onGestureFinish()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onDown(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUp(MotionEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onUp(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTap(MotionEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onSingleTap(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onDoubleTap(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onLongPress(MotionEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onLongPress(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            for (TouchEventDispatcher l : snapshot()) {
                // With [A, B], where A returns false and B returns true, B handles the scroll and
                // true is returned; if both return false, false is returned.
                if (l.onScroll(e1, e2, distanceX, distanceY)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onFling(e1, e2, velocityX, velocityY)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            for (TouchEventDispatcher l : snapshot()) {
                // onScaleBegin, onScale and onScaleChange are each routed separately, so different
                // listeners can take different ones.
                if (l.onScaleBegin(detector)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onScale(detector)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScaleChange(float scale) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onScaleChange(scale)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onMoveEvent(MoveEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onMoveEvent(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onRotate(float angle) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onRotate(angle)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onRotateEnd(float angle) {
            // Ends also stop at the first true. As with onGestureFinish and onUp, listeners after
            // the one that takes onRotateEnd are not told of it.
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onRotateEnd(angle)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTouchBegin(TouchEvent e, float x, float y) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onTouchBegin(e, x, y)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onTouch(TouchEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                if (l.onTouch(e)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onTouchEnd(TouchEvent e) {
            for (TouchEventDispatcher l : snapshot()) {
                // Unlike the boolean callbacks, this tells every listener that the touch ended,
                // whichever listener took its events.
                l.onTouchEnd(e);
            }
        }
    }
}
