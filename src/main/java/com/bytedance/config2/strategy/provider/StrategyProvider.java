package com.bytedance.config2.strategy.provider;

import com.google.gson.JsonObject;

/**
 * A source of rule strategies, by strategy set name. When two sources name the same set, the one
 * of higher priority wins.
 */
public interface StrategyProvider {
    int getPriority();

    /** The strategy sets of this source, or null when it has none. */
    JsonObject getStrategies();
}
