/*
 * Supplies a list of strategy configs; by default this is a one-element list holding a
 * StrategyConfig with the stock limits.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import java.util.ArrayList;
import java.util.List;

public interface PreloadStrategy {

    public static class StrategyConfig {
        public int maxBytes;
        public int maxCount;
        public int priority;
        public int retryCount;

        public StrategyConfig() {
            this.maxCount = 100;
            this.retryCount = 5;
            this.maxBytes = 819200;
        }

        /**
         * The arguments are maxCount, priority, retryCount and maxBytes, in that order; each
         * overrides the stock value assigned just before it.
         */
        public StrategyConfig(int i, int i2, int i3, int i4) {
            this.maxCount = 100;
            this.retryCount = 5;
            this.maxBytes = 819200;
            this.maxCount = i;
            this.priority = i2;
            this.retryCount = i3;
            this.maxBytes = i4;
        }
    }

    static List<StrategyConfig> createDefault() {
        // Builds a new mutable list on each call, so callers may modify it freely.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new StrategyConfig());
        return arrayList;
    }

    default List<StrategyConfig> getStrategies() {
        return createDefault();
    }
}
