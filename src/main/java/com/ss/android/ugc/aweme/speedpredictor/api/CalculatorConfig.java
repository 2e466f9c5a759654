package com.ss.android.ugc.aweme.speedpredictor.api;

/**
 * Config values of the speed calculator.
 */
public class CalculatorConfig {
    /** How the speed is estimated from the samples. */
    public enum CalculatorType {
        MEDIAN,
        AVERAGE,
        INTELLIGENT
    }
}
