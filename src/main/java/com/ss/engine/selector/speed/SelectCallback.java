package com.ss.engine.selector.speed;

import com.ss.engine.Resolution;

/**
 * Told which resolution a speed-based selection picked, and at what speed.
 */
public interface SelectCallback {
    void onSelected(Resolution resolution, double speed);
}
