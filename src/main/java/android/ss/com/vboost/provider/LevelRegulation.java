/*
 * Maps one performance level to a provider value, a timeout limit and its source, and decides when
 * an over-limit request drops to a fallback level.
 */
package android.ss.com.vboost.provider;

import android.ss.com.vboost.PerformanceLevel;

public class LevelRegulation {
    public Source source;
    public int value;
    public int limit;
    public PerformanceLevel fallbackLevel;

    public static final int DEFAULT_LEVEL = PerformanceLevel.LEVEL_6.ordinal();
    public int threshold = 1000;
    public int minLevel = DEFAULT_LEVEL;

    public LevelRegulation(int value, int limit, Source source, PerformanceLevel fallback) {
        this.value = value;
        this.source = source;
        this.limit = limit;
        this.fallbackLevel = fallback;
    }

    /**
     * Needs both conditions: timeout 3500 against limit 2000 exceeds by 1500, more than 1000, and
     * the level's ordinal must be above LEVEL_6's.
     */
    public boolean shouldFallback(PerformanceLevel level, int timeout) {
        return (timeout - limit) > threshold
                && (level.ordinal() > minLevel);
    }
}
