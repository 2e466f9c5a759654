package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Estimates the network speed from download samples.
 */
public interface ISpeedCalculator {
    /** The kind of estimator in use. */
    int getType();

    /** The estimated speed, or -1 while there is no estimate. */
    double getSpeed();

    void reset();

    /** The estimated speed in kbit/s, or -1 while there is no estimate. */
    int getSpeedKbps();

    void setSpeed(double speed);

    void setSampleCount(int count);

    /** Applies the config: default speed, sample count and how the speed is estimated. */
    void setConfig(ISpeedCalculatorConfig config);

    void addRecord(SpeedSample sample);

    /** The calculator keeps sampling across pauses of the preloader. */
    default void pause() {}

    default void resume() {}

    default int getCurrentSpeed() {
        return (int) getSpeed();
    }

    default int getAverageSpeed() {
        return (int) getSpeed();
    }

    default void setSpeedValue(double speed) {
        setSpeed(speed);
    }

    default void addSample(SpeedSample sample) {
        addRecord(sample);
    }
}
