package com.ss.android.vesdk;

/**
 * One pointer of a touch as the editor engine takes it: its state in the gesture, id, position,
 * pressure and size.
 */
public class TouchPoint {

    public enum State {
        BEGAN,
        MOVED,
        ENDED,
        CANCELED
    }

    public State state;
    public int pointerId;
    public float x;
    public float y;
    public float pressure;
    public float size;
}
