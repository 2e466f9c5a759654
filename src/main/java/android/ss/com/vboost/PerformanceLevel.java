package android.ss.com.vboost;

/**
 * Requested boost strength, from LEVEL_0 (least) to LEVEL_9 (most); the ordinal is the level.
 */
public enum PerformanceLevel {
    LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9;

    public static PerformanceLevel valueOf(int level) {
        return values()[level];
    }
}
