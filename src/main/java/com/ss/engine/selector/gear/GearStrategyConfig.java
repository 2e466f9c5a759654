package com.ss.engine.selector.gear;

/**
 * The gear (bitrate) strategy the engines choose streams with.
 */
public class GearStrategyConfig {
    public int strategyType;

    @Override
    public String toString() {
        return "GearStrategyConfig{strategyType=" + strategyType + "}";
    }
}
