package com.bytedance.bdturing;

/**
 * Process-wide state of the verify SDK: the host's region callback.
 */
public final class BdTuringConfig {
    private static final BdTuringConfig INSTANCE = new BdTuringConfig();

    public RegionCallback regionCallback;

    public static BdTuringConfig getInstance() {
        return INSTANCE;
    }
}
