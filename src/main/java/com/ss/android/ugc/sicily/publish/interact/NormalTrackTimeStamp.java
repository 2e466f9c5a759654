package com.ss.android.ugc.sicily.publish.interact;

/**
 * One tracked position of an interaction sticker, kept as JSON in the sticker's track list.
 * Position and size are fractions of the video (or screen) size, x and y being the sticker's
 * center; rotation is in degrees. A stamp whose start and end time are both 0 holds for the whole
 * video.
 */
public class NormalTrackTimeStamp {
    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;
    private float scale;
    private float startTime;
    private float endTime;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public boolean isWholeDuration() {
        return startTime == 0 && endTime == 0;
    }

    /** A time range that starts at or after 0 and does not end before it starts. */
    public boolean timeIsValid() {
        return startTime >= 0 && endTime >= startTime;
    }
}
