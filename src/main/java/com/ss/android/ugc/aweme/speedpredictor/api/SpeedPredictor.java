package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Predicts the network speed.
 */
public interface SpeedPredictor {
    /** How the speed is predicted. */
    enum Strategy {
        DEFAULT
    }
}
