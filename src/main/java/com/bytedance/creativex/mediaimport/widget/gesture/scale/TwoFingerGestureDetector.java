/*
 * Follows a pair of pointers, a primary and a secondary, across a MotionEvent stream and reports
 * begin, move and end to its listener. onTouchEvent sends events to handleStartEvent until the
 * listener accepts a begin, and to handleInProgressEvent after that. Both rebuild the pair by
 * pointer id when fingers are added or lifted, ending and restarting the gesture each time.
 * updateVectors compares the latest event with a stored baseline, prevEvent, which is copied at
 * each begin and moved forward only after an accepted move. Once the pair is lost, the detector
 * ignores input until the next ACTION_DOWN.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks two pointers and reports the vector between them, their focus point and pressure.
 */
public final class TwoFingerGestureDetector {
    /**
     * Holds no members.
     */
    public static final TwoFingerCompanion Companion;
    // Moves are only reported while current / previous pressure stays above this ratio
    private static final float MAX_INITIAL_SCROLL_DELTA = 0.67F;

    /**
     * The result of begin becomes inProgress, and the result of move decides whether the baseline
     * advances.
     */
    public final TwoFingerListener listener;

    /**
     * Mirrors the current pointer vector; it is zeroed at the start of each update and stays zero
     * when a pair pointer is missing.
     */
    public final Vector2D deltaVector;

    /**
     * Pointer ids, not indices, looked up again with findPointerIndex on every event. They start
     * at the int default 0 and become -1 after reset.
     */
    public int primaryPointerId;

    public int secondaryPointerId;

    /**
     * Decides which old pointer survives when another finger goes down: true keeps the primary,
     * false keeps the secondary.
     */
    public boolean isFirstPointerPrimary;

    public boolean inProgress;

    /**
     * Set when a pair pointer is missing from an event; after that onTouchEvent ignores everything
     * until ACTION_DOWN resets it.
     */
    public boolean isInvalid;

    /**
     * Baseline and latest copies made with MotionEvent.obtain; this class owns and recycles both.
     */
    public MotionEvent prevEvent;

    public MotionEvent currEvent;

    /**
     * Midpoint of the pair in the latest event, or, after a lift ends the pair, the position of
     * the pointer that remains.
     */
    public float focusX;

    public float focusY;

    /**
     * Sums of both pair pointers' pressure in the latest and the baseline events.
     */
    public float currPressure;

    public float prevPressure;

    /**
     * Secondary minus primary, in the baseline event and in the latest event.
     */
    public float previousVectorX;

    public float previousVectorY;

    public float currentVectorX;

    public float currentVectorY;

    /**
     * -1 marks a value not yet computed. A span is a square root and the factor is a ratio of
     * spans, so a computed value is never -1.
     */
    public float cachedPreviousSpan;

    public float cachedCurrentSpan;

    public float cachedScaleFactor;

    /**
     * Milliseconds between the latest and the baseline event times; 0 at a fresh begin.
     */
    public long timeDelta;

    /**
     * Полный сброс событий - выход из данного взаимодействия
     */
    private final void reset() {
        MotionEvent oldEvent;
        if (this.prevEvent != null) {
            oldEvent = this.prevEvent;

            oldEvent.recycle();
            this.prevEvent = (MotionEvent) null;
        }

        if (this.currEvent != null) {
            oldEvent = this.currEvent;

            oldEvent.recycle();
            this.currEvent = (MotionEvent) null;
        }

        // Only events, ids and flags are cleared; focus, vectors, pressures, cached values and
        // isFirstPointerPrimary keep their last values.
        this.inProgress = false;
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.isInvalid = false;
    }

    /**
     * Length of the baseline vector; e.g. (30,40) gives 50.
     */
    public final float getPreviousSpan() {
        if (this.cachedPreviousSpan == -1.0F) {
            float span = ((float) Math.sqrt((double) (this.previousVectorX * this.previousVectorX + this.previousVectorY * this.previousVectorY)));

            this.cachedPreviousSpan = span;
        }

        return this.cachedPreviousSpan;
    }

    /**
     * Latest span over baseline span, e.g. 100 / 50 = 2. A zero baseline span gives Infinity, or
     * NaN when both spans are 0.
     */
    public final float getScaleFactor() {
        if (this.cachedScaleFactor == -1.0F) {
            float scaleFactor = this.getCurrentSpan() / this.getPreviousSpan();

            this.cachedScaleFactor = scaleFactor;
        }

        return this.cachedScaleFactor;
    }

    public final float getCurrentSpan() {
        if (this.cachedCurrentSpan == -1.0F) {
            float span = ((float) Math.sqrt((double) (this.currentVectorX * this.currentVectorX + this.currentVectorY * this.currentVectorY)));

            this.cachedCurrentSpan = span;
        }

        return this.cachedCurrentSpan;
    }

    /**
     * Returns false only while the detector is invalid.
     */
    public final boolean onTouchEvent(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();

        // Resetting on every ACTION_DOWN starts each gesture clean, even when the last stream
        // ended without UP or CANCEL.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            this.reset();
        }

        if (this.isInvalid) {
            return false;
        } else {
            if (this.inProgress) {
                this.handleInProgressEvent(view, event);
            } else {
                this.handleStartEvent(view, event);
            }

            return true;
        }
    }

    /**
     * Stores a copy of the event and recomputes vectors, focus, time delta and pressure against the
     * previous event; marks the gesture invalid if either pointer is missing.
     */
    private final void updateVectors(View view, MotionEvent event) {
        MotionEvent oldEvent;
        if (this.currEvent != null) {
            oldEvent = this.currEvent;

            oldEvent.recycle();
        }

        this.currEvent = MotionEvent.obtain(event);
        this.cachedCurrentSpan = -1.0F;
        this.cachedPreviousSpan = -1.0F;
        this.cachedScaleFactor = -1.0F;
        this.deltaVector.set(0.0F, 0.0F);
        // prevEvent must already be set; every caller stores a baseline before calling this.
        oldEvent = this.prevEvent;
        MotionEvent event2 = oldEvent;
        int prevIndex1 = oldEvent.findPointerIndex(this.primaryPointerId);
        int prevIndex2 = event2.findPointerIndex(this.secondaryPointerId);
        int currIndex1 = event.findPointerIndex(this.primaryPointerId);
        int currIndex2 = event.findPointerIndex(this.secondaryPointerId);
        // All four indices must exist: each pair pointer in the baseline and in this event.
        if (prevIndex1 >= 0 && prevIndex2 >= 0 && currIndex1 >= 0 && currIndex2 >= 0) {
            float prevX1 = event2.getX(prevIndex1);
            float prevY1 = event2.getY(prevIndex1);
            float prevX2 = event2.getX(prevIndex2);
            float prevY2 = event2.getY(prevIndex2);
            float currX1 = event.getX(currIndex1);
            float currY1 = event.getY(currIndex1);
            float currX2 = event.getX(currIndex2);
            float currY2 = event.getY(currIndex2);
            float x = currX2 - currX1;
            float y = currY2 - currY1;

            this.deltaVector.set(x, y);
            this.previousVectorX = (prevX2 - prevX1);
            this.previousVectorY = (prevY2 - prevY1);
            this.currentVectorX = (x);
            this.currentVectorY = (y);
            // Midpoint: pointers at (100,200) and (300,600) give vector (200,400) and focus
            // (200,400).
            this.focusX = (currX1 + x * 0.5F);
            this.focusY = (currY1 + y * 0.5F);
            this.timeDelta = event.getEventTime() - event2.getEventTime();
            this.currPressure = (event.getPressure(currIndex1) + event.getPressure(currIndex2));
            this.prevPressure = (event2.getPressure(prevIndex1) + event2.getPressure(prevIndex2));
        } else {
            // The old vectors stay as they were. An active gesture gets its end callback here, but
            // inProgress stays true.
            this.isInvalid = true;
            if (this.inProgress) {
                this.listener.onMultiTouchEnd(view, this);
            }

        }
    }

    /**
     * Handles events before a gesture is tracked: ACTION_DOWN takes pointer 0 as primary,
     * ACTION_UP resets, ACTION_POINTER_DOWN tries to begin, and moves are ignored.
     */
    private final void handleStartEvent(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int newSecondary;

        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    MotionEvent oldEvent;
                    if (this.prevEvent != null) {
                        oldEvent = this.prevEvent;

                        oldEvent.recycle();
                    }

                    // The starting event is both the baseline and the latest event, so the two
                    // vectors match, the scale factor is 1 and timeDelta is 0.
                    this.prevEvent = MotionEvent.obtain(event);
                    this.timeDelta = 0L;
                    newSecondary = event.getActionIndex();
                    int newPrimary = event.findPointerIndex(this.primaryPointerId);

                    this.secondaryPointerId = event.getPointerId(newSecondary);
                    // If the primary is gone, or is the new pointer itself, the first other
                    // pointer becomes primary.
                    if (newPrimary < 0 || newPrimary == newSecondary) {
                        this.primaryPointerId = event.getPointerId(this.findNewPointerIndex(event, this.secondaryPointerId, -1));
                    }

                    this.isFirstPointerPrimary = false;
                    this.updateVectors(view, event);
                    // If the listener declines, later events still come here and the next pointer
                    // down can try again.
                    this.inProgress = this.listener.onMultiTouchBegin(view, this);
                }
            } else {
                this.reset();
            }
        } else {
            this.primaryPointerId = event.getPointerId(0);
            this.isFirstPointerPrimary = true;
        }

    }

    private final void handleInProgressEvent(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int newPrimary;

        switch (actionMasked) {
            // When the last pointer lifts, the detector resets without an end callback.
            case MotionEvent.ACTION_UP:
                this.reset();
                return;
            case MotionEvent.ACTION_MOVE:
                this.updateVectors(view, event);
                // Example: baseline pressure 1.0 and current 0.6 give 0.6, so the listener is not
                // asked and the baseline stays, and the next move measures from the older event. A
                // baseline and current pressure both 0 give NaN, which fails the test.
                if (this.currPressure / this.prevPressure > MAX_INITIAL_SCROLL_DELTA && this.listener.onMultiTouchMove(view, this)) {
                    MotionEvent oldEvent = this.prevEvent;

                    oldEvent.recycle();
                    this.prevEvent = MotionEvent.obtain(event);
                }

                return;
            case MotionEvent.ACTION_CANCEL:
                this.listener.onMultiTouchEnd(view, this);
                this.reset();
                return;
            case MotionEvent.ACTION_OUTSIDE:
            default:
                return;
            // A new pointer ends the gesture and restarts it with one old pointer plus the new
            // one.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.listener.onMultiTouchEnd(view, this);
                // Saved first because reset clears both ids to -1.
                newPrimary = this.primaryPointerId;
                int newSecondary = this.secondaryPointerId;

                this.reset();
                this.prevEvent = MotionEvent.obtain(event);
                // Example: A primary, B secondary, flag false; when C goes down, B becomes primary
                // and C secondary.
                this.primaryPointerId = this.isFirstPointerPrimary ? newPrimary : newSecondary;
                this.secondaryPointerId = event.getPointerId(event.getActionIndex());
                this.isFirstPointerPrimary = false;
                if (event.findPointerIndex(this.primaryPointerId) < 0 || this.primaryPointerId == this.secondaryPointerId) {
                    this.primaryPointerId = event.getPointerId(this.findNewPointerIndex(event, this.secondaryPointerId, -1));
                }

                this.updateVectors(view, event);
                this.inProgress = this.listener.onMultiTouchBegin(view, this);
                return;
            // getPointerCount still counts the lifting pointer.
            case MotionEvent.ACTION_POINTER_UP:
                newPrimary = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                int actionId = event.getPointerId(actionIndex);
                boolean isFoundNewPointer = false;
                // With more than two pointers, losing a pair member brings in a replacement and
                // restarts the gesture; lifting any other pointer only rebuilds the baseline.
                if (newPrimary > 2) {
                    int newIndex;

                    if (actionId == this.primaryPointerId) {
                        // Example: pair A and B with C also down; when A lifts, C's index is found
                        // and the pair becomes C and B.
                        newIndex = this.findNewPointerIndex(event, this.secondaryPointerId, actionIndex);
                        if (newIndex >= 0) {
                            this.listener.onMultiTouchEnd(view, this);
                            this.primaryPointerId = event.getPointerId(newIndex);
                            this.isFirstPointerPrimary = true;
                            this.prevEvent.recycle();
                            this.prevEvent = MotionEvent.obtain(event);
                            this.updateVectors(view, event);
                            this.inProgress = this.listener.onMultiTouchBegin(view, this);
                        } else {
                            // isFoundNewPointer set to true means no replacement index exists,
                            // which sends control on to the ending path below.
                            isFoundNewPointer = true;
                        }
                    } else if (actionId == this.secondaryPointerId) {
                        newIndex = this.findNewPointerIndex(event, this.primaryPointerId, actionIndex);
                        if (newIndex >= 0) {
                            this.listener.onMultiTouchEnd(view, this);
                            this.secondaryPointerId = event.getPointerId(newIndex);
                            this.isFirstPointerPrimary = false;
                            this.prevEvent.recycle();
                            this.prevEvent = MotionEvent.obtain(event);
                            this.updateVectors(view, event);
                            this.inProgress = this.listener.onMultiTouchBegin(view, this);
                        } else {
                            isFoundNewPointer = true;
                        }
                    }

                    MotionEvent oldEvent = this.prevEvent;

                    oldEvent.recycle();
                    this.prevEvent = MotionEvent.obtain(event);
                    this.updateVectors(view, event);
                    if (!isFoundNewPointer) {
                        return;
                    }
                }

                // Ending path: the pair shrinks to one pointer, whose position becomes the focus
                // that onMultiTouchEnd sees. That pointer then stays primary, so a later pointer
                // down can begin again.
                this.updateVectors(view, event);
                newPrimary = actionId == this.primaryPointerId ? this.secondaryPointerId : this.primaryPointerId;
                int mainIndex = event.findPointerIndex(newPrimary);

                this.focusX = event.getX(mainIndex);
                this.focusY = event.getY(mainIndex);
                this.listener.onMultiTouchEnd(view, this);
                this.reset();
                this.primaryPointerId = newPrimary;
                this.isFirstPointerPrimary = true;
                return;
        }
    }

    /**
     * The second argument is a pointer id and the third an index; returns the lowest index that
     * matches neither, or -1. Example: three pointers, the id at index 1 and excluded index 0 give
     * 2.
     */
    private final int findNewPointerIndex(MotionEvent event, int currPtrIndex, int prevPtrIndex) {
        int pointerCount = event.getPointerCount();
        int currPtrLocalIndex = event.findPointerIndex(currPtrIndex);

        for (int i = 0; i < pointerCount; ++i) {
            if (i != prevPtrIndex && i != currPtrLocalIndex) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Only deltaVector is created here; events are obtained as they arrive.
     */
    public TwoFingerGestureDetector(TwoFingerListener listener) {
        this.listener = listener;
        this.deltaVector = new Vector2D();
    }

    static {
        Companion = new TwoFingerCompanion();
    }

    public interface TwoFingerListener {

        boolean onMultiTouchBegin(View view, TwoFingerGestureDetector detector);

        boolean onMultiTouchMove(View view, TwoFingerGestureDetector detector);

        void onMultiTouchEnd(View view, TwoFingerGestureDetector detector);
    }

    public static final class TwoFingerCompanion {
        public TwoFingerCompanion() {
        }
    }
}
