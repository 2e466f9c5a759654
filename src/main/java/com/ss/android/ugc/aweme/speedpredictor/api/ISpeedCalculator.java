package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Estimates the network speed from download samples.
 */
public interface ISpeedCalculator {
    void pause();

    void resume();

    int getCurrentSpeed();

    int getAverageSpeed();

    void setSpeed(int speed);

    void setSpeedValue(double speed);

    void addSample(SpeedSample sample);
}
