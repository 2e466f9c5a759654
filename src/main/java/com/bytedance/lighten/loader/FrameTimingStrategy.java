/*
 * Picks which animation frame to show and when to redraw next, using per-frame durations from an
 * animation backend and snapping redraw times to a fixed grid of frameDurationMs. a(long, long)
 * updates the shared state (current index, its start time, last update time, loop count), and
 * a(long) reads that state to time the next render, while c(long) sets the grid's offset. When the
 * caller's last drawn time differs from the recorded update, the frame is resynced from time
 * alone.
 */
package com.bytedance.lighten.loader;

public class FrameTimingStrategy implements com.facebook.fresco.animation.c.c_2 {

    public final com.facebook.fresco.animation.a.a_2 animationBackend;
    public int loopBehavior;
    public int loopCount;
    public long cachedTotalDuration = -1;
    /**
     * A currentFrameIndex of -1 forces the next a(long, long) call to resync from time; the other
     * -1 values mean not yet set.
     */
    public int currentFrameIndex = -1;
    public long frameStartTime = -1;
    public long lastUpdateTime = -1;
    public long startTimeOffset = -1;
    // default 30 frame per second.
    public long frameDurationMs = 1000 / 30;

    public FrameTimingStrategy(com.facebook.fresco.animation.a.a_2 animationBackend, int loopBehavior) {
        this.animationBackend = animationBackend;
        this.loopBehavior = loopBehavior;
    }

    public FrameTimingStrategy(com.facebook.fresco.animation.a.a_2 animationBackend, int loopBehavior, long frameDuration) {
        this.animationBackend = animationBackend;
        this.loopBehavior = loopBehavior;
        // A non-positive duration keeps the default 1000 / 30 = 33 ms.
        frameDurationMs = frameDuration > 0 ? frameDuration : frameDurationMs;
    }

    /**
     * Returns the frame index to draw at frameStartTimeMs, or -1 when the frames sum to zero
     * duration or finite loops are used up; otherwise it holds the current frame until its
     * duration passes, then steps forward one.
     */
    @Override
    public int a(long frameStartTimeMs, long lastDrawnFrameStartTimeMs) {
        if (getTotalDuration() == 0) {
            return -1;
        }

        // With a 300 ms total and a loop count of 2, at 600 ms 600 / 300 = 2 >= 2, so -1 ends the
        // animation.
        if (!isLoopInfinite() && frameStartTimeMs / getTotalDuration() >= animationBackend.e()) {
            return -1;
        }

        // With three 100 ms frames, 450 ms gives 450 % 300 = 150, which falls in frame 1.
        int newFrameIndex = getFrameIndexAtTime(frameStartTimeMs % getTotalDuration());
        if (this.currentFrameIndex == -1 || lastDrawnFrameStartTimeMs != this.lastUpdateTime) {
            this.frameStartTime = frameStartTimeMs;
            this.lastUpdateTime = frameStartTimeMs;
            this.currentFrameIndex = newFrameIndex;
            this.loopCount = 0;
            return newFrameIndex;
        }

        this.lastUpdateTime = frameStartTimeMs;
        long frameDuration = this.animationBackend.c(this.currentFrameIndex);
        long endTime = this.frameStartTime + frameDuration;
        if (endTime > frameStartTimeMs) {
            return this.currentFrameIndex;
        } else {
            this.frameStartTime = frameStartTimeMs;
            int newFrameIndex2 = this.currentFrameIndex + 1;
            if (newFrameIndex2 >= this.animationBackend.d()) {
                // At the last frame, loop behaviors 0 and 3 wrap to frame 0 and count a loop; any
                // other value stays on the last frame.
                if (loopBehavior != 0 && loopBehavior != 3) {
                    newFrameIndex2--;
                } else {
                    newFrameIndex2 = 0;
                    this.loopCount++;
                }
            }

            // When the backend's b rejects the next index, the current frame is repeated and
            // currentFrameIndex is not advanced, though frameStartTime already was.
            if (!this.animationBackend.b(newFrameIndex2)) {
                return this.currentFrameIndex;
            } else {
                this.currentFrameIndex = newFrameIndex2;
                return this.currentFrameIndex;
            }
        }
    }

    /**
     * Takes the current frame's end, or timeFromStartMs plus its duration if that end has passed,
     * then rounds up to the next grid step counted from startTimeOffset; with offset 0, 33 ms
     * steps and an end of 100, this returns (100 / 33 + 1) * 33 = 132.
     */
    @Override
    public long a(long timeFromStartMs) {
        if (getTotalDuration() == 0) {
            return -1;
        }

        if (!isLoopInfinite() && loopCount >= animationBackend.e()) {
            return -1;
        }

        long frameDuration = animationBackend.c(currentFrameIndex);
        long endTime = frameStartTime + frameDuration;
        long frameNewStartTimeMs = endTime < timeFromStartMs ? timeFromStartMs + frameDuration : endTime;
        return ((frameNewStartTimeMs + startTimeOffset) / frameDurationMs + 1) * frameDurationMs - startTimeOffset;
    }

    /**
     * Carries over frame index, last update time, loop count and frame start time from a previous
     * FrameTimingStrategy; any other strategy type gives null.
     */
    @Override
    public com.facebook.fresco.animation.c.c_2 a(com.facebook.fresco.animation.c.c_2 previousAnimationStrategy) {
        if (previousAnimationStrategy instanceof FrameTimingStrategy) {
            FrameTimingStrategy previousTimingStrategy = (FrameTimingStrategy) previousAnimationStrategy;
            FrameTimingStrategy newTimingStrategy = new FrameTimingStrategy(previousTimingStrategy.animationBackend, previousTimingStrategy.loopBehavior);
            newTimingStrategy.currentFrameIndex = previousTimingStrategy.currentFrameIndex;
            newTimingStrategy.lastUpdateTime = previousTimingStrategy.lastUpdateTime;
            newTimingStrategy.loopCount = previousTimingStrategy.loopCount;
            newTimingStrategy.frameStartTime = previousTimingStrategy.frameStartTime;
            return newTimingStrategy;
        }
        return null;
    }

    /**
     * Stored as the offset of the frameDurationMs grid used by a(long).
     */
    @Override
    public void c(long startTimeMs) {
        this.startTimeOffset = startTimeMs;
    }

    /**
     * Sums every frame's duration once; later changes to the backend's frames are not seen. Zero
     * frames give 0, which makes both a methods return -1.
     */
    public long getTotalDuration() {
        if (cachedTotalDuration != -1) {
            return cachedTotalDuration;
        }
        cachedTotalDuration = 0;
        for (int i = 0, numFrames = animationBackend.d(); i < numFrames; i++) {
            cachedTotalDuration += animationBackend.c(i);
        }
        return cachedTotalDuration;
    }

    public boolean isLoopInfinite() {
        return animationBackend.e() == 0;
    }

    /**
     * Walks cumulative durations until they pass timeMs; the caller keeps timeMs below the total
     * by taking the modulo, since a larger value would run past the last frame.
     */
    public int getFrameIndexAtTime(long timeMs) {
        long totalDuration = 0;
        int frameIndex = 0;
        do {
            totalDuration += animationBackend.c(frameIndex);
            frameIndex++;
        } while (timeMs >= totalDuration);
        return frameIndex - 1;
    }
}
