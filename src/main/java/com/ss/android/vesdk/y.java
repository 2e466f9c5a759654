package com.ss.android.vesdk;

/**
 * Stands for the VE SDK's native image editor (its callers name it y), which can't be had here.
 * One editor loads and renders still images: it keeps the options and the canvas size it is given
 * until it is destroyed. Nothing is decoded or rendered.
 */
public class y {
    /** The options set with a, b and c before init. */
    public boolean optionA;
    public boolean optionB;
    public boolean optionC;
    public int width;
    public int height;
    public boolean hardware;
    public boolean secondFlag;
    public boolean initialized;
    public boolean destroyed;

    /**
     * The form with default arguments; the three arguments are optional and unused here.
     */
    public y(Object first, Object second, Object third, int mask, Object marker) {
    }

    public void a(boolean enabled) {
        this.optionA = enabled;
    }

    public void b(boolean enabled) {
        this.optionB = enabled;
    }

    public void c(boolean enabled) {
        this.optionC = enabled;
    }

    /**
     * Sets the editor up for a canvas of at most width x height.
     */
    public void a(int width, int height, boolean hardware, boolean secondFlag) {
        this.width = width;
        this.height = height;
        this.hardware = hardware;
        this.secondFlag = secondFlag;
        this.initialized = true;
        this.destroyed = false;
    }

    /**
     * The init form with default arguments: mask bit 4 leaves hardware off, bit 8 the second flag.
     */
    public static void a(y editor, int width, int height, boolean hardware, boolean secondFlag, int mask, Object marker) {
        editor.a(width, height, (mask & 4) == 0 && hardware, (mask & 8) == 0 && secondFlag);
    }

    /**
     * Destroys the editor; it must be set up again before further use.
     */
    public void a() {
        this.initialized = false;
        this.destroyed = true;
    }
}
