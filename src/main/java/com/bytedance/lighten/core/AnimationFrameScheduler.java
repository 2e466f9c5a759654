package com.bytedance.lighten.core;

/**
 * Paces the frames of animated images: an id an image can ask for, a name, and the frame pattern
 * it plays.
 */
public class AnimationFrameScheduler {
    public final int id;
    public final String name;
    public final int[] framePattern;

    public AnimationFrameScheduler(int id, String name, int[] framePattern) {
        this.id = id;
        this.name = name;
        this.framePattern = framePattern;
    }

    public int getId() {
        return id;
    }
}
